/*
 * Each resumption records the awaited value or failure in result and re-enters
 * deleteUserVeldaDexFilter with this object, which by the Kotlin continuation convention continues
 * from label; the method's return value goes straight back to the resumer.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for deleteUserVeldaDexFilter on the presets repository.
 */
public final class LoadIndexContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; kept for the resumed method alongside result and label.
     */
    public PresetsRepositoryImpl receiver;
    public Object result;
    public int label;
    public final PresetsRepositoryImpl owner;

    public LoadIndexContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.deleteUserVeldaDexFilter(0, this);
    }
}
