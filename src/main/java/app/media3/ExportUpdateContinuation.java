/*
 * Carries BoxRepository.fetchTokens's state across suspensions; the code string and two
 * BoxFileRepository references are kept in these fields while it waits.
 */
package app.media3;

import app.sync.BoxFileRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.repository.BoxRepository;

public final class ExportUpdateContinuation extends ContinuationImpl {
    public BoxFileRepository backupRepository;
    public String code;
    public BoxFileRepository fileRepository;
    public int label;
    public final BoxRepository repository;
    public Object result;

    public ExportUpdateContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);
        this.repository = boxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchTokens it is resumed, so the null argument is not used.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTokens(null, this);
    }
}
