/*
 * Resumes ProjectInteractor.updateVideoExtractor, using the same field layout as
 * ExtractDomainContinuation. invokeSuspend stores the awaited outcome, sets the sign bit of label
 * and re-enters updateVideoExtractor with three null arguments and this object.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.DomainExtractorType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ExtractDomainRetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public DomainExtractorType domainType;
    public String domainName;
    public Mutex domainSource;
    public Object spilledA;
    public String spilledB;
    public final ProjectInteractor repository;

    public ExtractDomainRetryContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are null, so the interactor and this object are the only
        // state this call supplies.
        return this.repository.updateVideoExtractor(null, null, null, this);
    }
}
