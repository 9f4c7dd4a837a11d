/*
 * Carries one suspended PresetsRepositoryImpl.deleteUserVideoFilter call: invokeSuspend records
 * the resumed value and re-enters that method with this object so it resumes at label, and
 * receiver, never set here, holds state across the suspension.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadIndexContinuationX extends ContinuationImpl {
    public PresetsRepositoryImpl receiver;
    public Object result;
    public int label;
    public final PresetsRepositoryImpl owner;

    public LoadIndexContinuationX(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.deleteUserVideoFilter(0, this);
    }
}
