/*
 * Adapts an integer progress listener to a three-argument callback by adding the project's
 * duration and frame rate to each progress value.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

/** Forwards a progress value together with the project's duration and frame rate. */
public final class FrameRateCallback extends Lambda implements Function1 {
    public final Function3 callback;
    public final Project project;

    public FrameRateCallback(Function3 callback, Project project) {
        super(1);
        this.callback = callback;
        this.project = project;
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates non-integer numbers, so a Double 42.9 arrives as 42; a non-Number
        // argument throws ClassCastException.
        int progress = ((Number) obj).intValue();
        Project p = project;
        // Duration and frame rate are read from the project on every call, not captured once.
        callback.invoke(Integer.valueOf(progress), p.getDuration(), p.getFrameRateType().getFrameRate());
        return Unit.INSTANCE;
    }
}
