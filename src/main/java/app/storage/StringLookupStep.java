/*
 * Continuation for MediaUriRepository.ensureLumaFolder that also keeps a String in text. On
 * resume, invokeSuspend records the value in result and calls ensureLumaFolder again with this
 * object as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringLookupStep extends ContinuationImpl
{
    public final MediaUriRepository repository;
    public MediaUriRepository cachedRepository;
    public String text;
    public Object result;
    public int label;

    public StringLookupStep(MediaUriRepository repository, Continuation continuation)
    {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Sets the sign bit only, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.repository.ensureLumaFolder(this);
    }
}
