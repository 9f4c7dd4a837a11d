/*
 * Keeps the progress of a suspended SessionConfigRepository.updateConfigValue call. On resume it
 * stores the result and calls updateConfigValue again with null key and value, passing itself so
 * the call continues from this state.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SessionConfigRepository repository;

    public RepositoryContinuation(SessionConfigRepository sessionConfigRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateConfigValue(null, null, this);
    }
}
