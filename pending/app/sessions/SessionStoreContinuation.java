/*
 * Keeps the progress of a suspended SessionDataStore.loadConfigs call. On resume it records the
 * result and re-enters loadConfigs, passing itself as the continuation to continue from.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStoreContinuation extends ContinuationImpl {

    public SessionDataStore store;

    public Object result;

    public int label;

    public final SessionDataStore dataStore;

    public SessionStoreContinuation(SessionDataStore sessionDataStore, Continuation continuation) {
        super(continuation);
        this.dataStore = sessionDataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.loadConfigs(this);
    }
}
