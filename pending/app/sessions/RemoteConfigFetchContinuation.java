/*
 * Keeps the progress of a suspended RemoteConfigFetcher.refreshConfigs call: the resume result, a
 * label marking where it stopped, a mutex and a state slot. On resume it re-enters refreshConfigs,
 * passing itself.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class RemoteConfigFetchContinuation extends ContinuationImpl {

    public Object state;

    public Mutex mutex;

    public Object result;

    public int label;

    public final RemoteConfigFetcher fetcher;

    public RemoteConfigFetchContinuation(RemoteConfigFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.refreshConfigs(this);
    }
}
