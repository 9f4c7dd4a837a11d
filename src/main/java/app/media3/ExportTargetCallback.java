package app.media3;

import com.pelnodor.luma.domain.entity.ExportTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A finished export (ExportLauncher 0: a movie, ExportCoroutine 1: audio only) resumes the waiting export with
 * the target it wrote.
 */
public final class ExportTargetCallback extends Lambda implements Function0 {
    public final Continuation continuation;
    public final ExportTarget target;
    public final int kind;

    public ExportTargetCallback(Continuation continuation, ExportTarget target, int kind) {
        super(0);
        this.continuation = continuation;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        continuation.resumeWith(target);
        return Unit.INSTANCE;
    }
}
