/*
 * Carries one suspended StoryblocksRepository.getStoryblocksForContent call; invokeSuspend stores
 * the resumed value and re-enters that method with this object so it continues at label, with
 * receiver, not set here, holding state across the suspension.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewStateContinuationT extends ContinuationImpl {
    public StoryblocksRepository receiver;
    public Object result;
    public int label;
    public final StoryblocksRepository owner;

    public ViewStateContinuationT(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.getStoryblocksForContent(null, this);
    }
}
