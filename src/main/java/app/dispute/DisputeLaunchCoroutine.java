/*
 * Coroutine body for the claim dispute popup. create makes a copy that remembers its scope
 * argument, and invoke builds that copy and runs invokeSuspend on it with Unit. invokeSuspend then
 * passes seven further coroutine objects to l3.R0 together with that scope; each is built from the
 * shared popup, and five of them also take its binding. All seven are constructed fresh, with a
 * null continuation, on every run, and the body returns Unit without suspending.
 */
package app.dispute;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;

import app.ui.binding.ClaimDisputeBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DisputeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClaimDisputeBinding binding;
    public final ClaimDisputePopup owner;

    /**
     * Set by create; invokeSuspend casts it to CoroutineScope, so it has to be assigned before the
     * body runs.
     */
    public Object scope;

    public DisputeLaunchCoroutine(ClaimDisputePopup claimDisputePopup, ClaimDisputeBinding claimDisputeBinding, Continuation continuation) {
        super(2, continuation);
        this.owner = claimDisputePopup;
        this.binding = claimDisputeBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DisputeLaunchCoroutine disputeLaunchCoroutine = new DisputeLaunchCoroutine(owner, binding, continuation);
        disputeLaunchCoroutine.scope = obj;
        return disputeLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never reuses this instance: each call runs a new copy, so the same lambda can be
        // started more than once.
        DisputeLaunchCoroutine disputeLaunchCoroutine = (DisputeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        disputeLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any coroutine is handed on.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ClaimDisputePopup claimDisputePopup = this.owner;
        l3.R0(coroutineScope, null, null, new LoadFirstTabCoroutine(claimDisputePopup, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadSecondTabCoroutine(claimDisputePopup, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadThirdTabCoroutine(claimDisputePopup, this.binding, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadFourthTabCoroutine(claimDisputePopup, this.binding, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadFifthTabCoroutine(claimDisputePopup, this.binding, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadSixthTabCoroutine(claimDisputePopup, this.binding, (Continuation) null), 3);
        l3.R0(coroutineScope, null, null, new LoadSeventhTabCoroutine(claimDisputePopup, this.binding, (Continuation) null), 3);
        return Unit.INSTANCE;
    }

}
