/*
 * When called with no arguments, resumes a waiting coroutine with a fixed ExportTarget. Every
 * branch of the nested switch on caseIndex makes the same resumeWith call, so caseIndex has no
 * effect on the outcome.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.ExportTarget;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExportTargetLambda extends Lambda implements Function0 {

    /**
     * This is the coroutine waiting for a target; each invoke resumes it once.
     */
    public final Continuation continuation;
    public final ExportTarget target;
    public final int caseIndex;

    public ExportTargetLambda(Continuation continuation, ExportTarget exportTarget, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.continuation = continuation;
        this.target = exportTarget;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = this.continuation;
        ExportTarget exportTarget = this.target;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                switch (caseIndex) {
                    case 0:
                        // The target goes to resumeWith as a plain value, so the waiting coroutine
                        // receives it as a successful result.
                        continuation.resumeWith(exportTarget);
                        break;
                    default:
                        continuation.resumeWith(exportTarget);
                        break;
                }
                break;
            default:
                switch (caseIndex) {
                    case 0:
                        continuation.resumeWith(exportTarget);
                        break;
                    default:
                        continuation.resumeWith(exportTarget);
                        break;
                }
                break;
        }
        // Unit is returned after the resume call comes back.
        return unit;
    }
}
