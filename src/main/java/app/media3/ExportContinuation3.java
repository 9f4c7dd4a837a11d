/*
 * Carries BoxRepository.logout's state between suspensions, keeping a BoxFileRepository in
 * fileRepository.
 */
package app.media3;

import app.sync.BoxFileRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.repository.BoxRepository;

public final class ExportContinuation3 extends ContinuationImpl {
    public BoxFileRepository fileRepository;
    public int label;
    public final BoxRepository repository;
    public Object result;

    public ExportContinuation3(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);
        this.repository = boxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in label's sign bit, after which logout is re-entered with this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.logout(this);
    }
}
