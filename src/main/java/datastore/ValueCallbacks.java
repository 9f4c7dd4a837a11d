package datastore;

import app.sync.RemoteConfigValueLoader;
import confighandlers.ParameterGetter;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the remote config value lookup chosen by kind; 1: once fetch-and-activate succeeded,
 * resume the lookup with the key's value, read again from the activated values, then the defaults ("" when
 * neither has it).
 */
public final class ValueCallbacks extends Lambda implements Function1 {
    public final SafeContinuation continuation;
    public final RemoteConfigValueLoader loader;
    public final String key;
    public final int kind;

    public ValueCallbacks(SafeContinuation continuation, RemoteConfigValueLoader loader, String key, int kind) {
        super(1);
        this.continuation = continuation;
        this.loader = loader;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object activated) {
        ParameterGetter getHandler = loader.config.getHandler;
        String value = ParameterGetter.getString(getHandler.activatedCache, key);
        if (value == null) {
            value = ParameterGetter.getString(getHandler.defaultsCache, key);
        }
        continuation.resumeWith(value != null ? value : "");
        return Unit.INSTANCE;
    }
}
