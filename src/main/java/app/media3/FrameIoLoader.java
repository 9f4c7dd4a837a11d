/*
 * Writes the ordinal of a captured ViewTypeDirectionType into a MutablePreferences under
 * MediaRepository.frameioViewTypeKey, as a two-argument suspend block. create makes a fresh
 * instance holding the same type and binds the preferences object to scope. invoke builds that
 * instance and runs invokeSuspend once, which reads scope back and stores the value.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jo.FloatHashUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block that stores the ordinal of type under MediaRepository.frameioViewTypeKey (the Frame.io source);
 * SourceLoadCoroutine runs it.
 */
public final class FrameIoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewTypeDirectionType type;
    /**
     * Holds the MutablePreferences bound by create; invokeSuspend casts it, so it must be set
     * before running.
     */
    public Object scope;
    
    public FrameIoLoader(ViewTypeDirectionType viewTypeDirectionType, Continuation completion) {
        super(2, completion);
        this.type = viewTypeDirectionType;
    }
    @Override

    public final Continuation create(Object object, Continuation completion) {
        FrameIoLoader lambda = new FrameIoLoader(this.type, completion);
        lambda.scope = object;
        return lambda;
    }
    @Override

    public final Object invoke(Object object, Object object2) {
        // An argument that is not MutablePreferences throws ClassCastException here.
        FrameIoLoader lambda = (FrameIoLoader)this.create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so its result is dropped and invoke returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }
    @Override

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences)this.scope;
        Preferences.Key flowKey = MediaRepository.frameioViewTypeKey;
        // The stored int follows enum declaration order: the second constant stores 1, so
        // reordering constants changes what saved values mean.
        int n = this.type.ordinal();
        FloatHashUtil.putIntValue(n, mutablePreferences, flowKey);
        return Unit.INSTANCE;
    }
}
