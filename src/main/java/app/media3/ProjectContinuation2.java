/*
 * Keeps the suspended state of InfoWindowProvider.getProjectInfoState as a Kotlin continuation.
 * The project and provider fields hold locals between suspensions. invokeSuspend stores the resume
 * value, then calls getProjectInfoState on the fixed provider with this object.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectContinuation2 extends ContinuationImpl {
    /**
     * State label; its sign bit is set on each resume.
     */
    public int alerts$1;
    public Object googleMapUi$1;
    public final InfoWindowProvider infoWindowProvider$1;
    public Project pointerIndices$1;
    public InfoWindowProvider webViewClient$1;

    public ProjectContinuation2(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$1 = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$1.getProjectInfoState(null, this);
    }
}
