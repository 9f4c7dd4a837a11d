/*
 * Resumes ProjectInteractor.updateAssetExtractor. The coroutine runtime hands the awaited outcome
 * to invokeSuspend, which stores it, sets the sign bit of label and calls updateAssetExtractor
 * again with three null arguments plus this object.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.DomainExtractorType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ExtractDomainContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public DomainExtractorType domainType;
    public String domainName;
    public Mutex domainSource;
    public Object spilledA;
    public String spilledB;
    public final ProjectInteractor repository;

    /**
     * The caller's continuation goes to the superclass, which receives the final result once
     * updateAssetExtractor finishes.
     */
    public ExtractDomainContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateAssetExtractor(null, null, null, this);
    }
}
