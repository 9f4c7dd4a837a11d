/*
 * Resumption frame for StoryblocksRepository.downloadAsset, with seven Object slots and one
 * Serializable slot that hold the call's locals across suspension points.
 */
package app.media3;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectSaveContinuation3 extends ContinuationImpl {
    /**
     * The slots carry no meaning of their own; each is whatever downloadAsset saved there before
     * suspending, so their number and order must match that function.
     */
    public Serializable serializedValue;
    public Object fifthValue;
    public Object sixthValue;
    public Object seventhValue;
    public Object result;
    public int label;
    public StoryblocksRepository repository;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public final StoryblocksRepository owner;

    public ProjectSaveContinuation3(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, so downloadAsset reads its state back from
        // these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAsset(null, null, null, this);
    }
}
