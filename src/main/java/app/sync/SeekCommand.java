/*
 * Continuation for ProxyRenderedRepository.loadProxyRendered; it keeps a mapper in session and
 * re-enters that method with itself once resumed.
 */
package app.sync;

import app.mapping2.ProxyRenderedVideoMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeekCommand extends ContinuationImpl {
    public ProxyRenderedVideoMapper session;
    public Object result;
    public int state;
    public final ProxyRenderedRepository owner;

    public SeekCommand(ProxyRenderedRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadProxyRendered(this);
    }
}
