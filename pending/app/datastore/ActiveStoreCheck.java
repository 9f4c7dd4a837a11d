/*
 * Checks, as a two-argument suspend lambda, whether a StoreState passed in is the very instance
 * captured at construction, and that the captured state is neither an ActiveMarker nor a
 * RemovedMarker. invoke builds a fresh copy through create, which keeps the first argument in
 * value, then runs invokeSuspend on it. That call returns the Boolean at once and never suspends.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.CoroutineUtils;

public final class ActiveStoreCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument and compared to store by reference, so an equal
     * but distinct state gives false.
     */
    public Object value;
    public final StoreState store;

    public ActiveStoreCheck(StoreState storeState, Continuation continuation) {
        super(2, continuation);
        this.store = storeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActiveStoreCheck ActiveStoreCheck = new ActiveStoreCheck(this.store, continuation);
        ActiveStoreCheck.value = obj;
        return ActiveStoreCheck;
    }

    @Override
    public final Object invoke(Object storeState, Object continuation) {
        return ((ActiveStoreCheck) create((StoreState) storeState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        StoreState storeState = (StoreState) this.value;
        StoreState storeState2 = this.store;
        // True when the captured state is still the given one and is neither marker state.
        return Boolean.valueOf(!(storeState2 instanceof ActiveMarker) && !(storeState2 instanceof RemovedMarker) && storeState == storeState2);
    }
}
