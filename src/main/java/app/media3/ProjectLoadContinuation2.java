/*
 * Carries one suspended ImportSourceRepository.loadImportSources call; invokeSuspend stores the
 * resumed value and re-enters the method with this object so it resumes at label, with the
 * ImportSourceConverter field, not set here, holding state across the suspension.
 */
package app.media3;

import com.pelnodor.luma.data.cache.converter.ImportSourceConverter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectLoadContinuation2 extends ContinuationImpl {
    public ImportSourceConverter converter;
    public Object result;
    public int label;
    public final ImportSourceRepository owner;

    public ProjectLoadContinuation2(ImportSourceRepository importSourceRepository, Continuation continuation) {
        super(continuation);
        this.owner = importSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.loadImportSources(null, this);
    }
}
