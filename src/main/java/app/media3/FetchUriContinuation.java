/*
 * Carries one suspended LutCache.addPresetLut call: invokeSuspend records the resumed value and
 * re-enters addPresetLut with this object so it resumes at label. The uri, text, intValue and
 * longValue fields are not set here; they hold the call's values across the suspension.
 */
package app.media3;

import java.io.IOException;
import java.net.URI;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUriContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LutCache receiver;
    public URI uri;
    public String text;
    public int intValue;
    public long longValue;
    public final LutCache owner;

    public FetchUriContinuation(LutCache lutCache, Continuation continuation) {
        super(continuation);
        this.owner = lutCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        try {
            return this.owner.addPresetLut(null, null, 0, null, this);
        } catch (IOException e) {
            // addPresetLut declares IOException but invokeSuspend cannot, so the same exception is
            // rethrown unchecked and reaches the resumer unwrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The erased cast to T lets a checked exception escape without a throws clause; the method
     * never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
