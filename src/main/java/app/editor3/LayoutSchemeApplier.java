/*
 * Coroutine block that hands one LayoutSchemeSize to a callback. create clones it with the same
 * callback and size for a new continuation, invoke runs that clone, and invokeSuspend does the
 * work without ever suspending.
 */
package app.editor3;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LayoutSchemeApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final LayoutSchemeSize layoutSize;

    /**
     * The arity of 2 passed up matches the Function2 shape of scope plus continuation.
     */
    public LayoutSchemeApplier(Function1 function1, LayoutSchemeSize layoutSize, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.layoutSize = layoutSize;
    }

    /** The block as LayoutLoadCoroutine builds it, to be run once with [run]. */
    public LayoutSchemeApplier(Function1 function1, LayoutSchemeSize layoutSize) {
        this(function1, layoutSize, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayoutSchemeApplier(callback, layoutSize, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Works on a fresh copy, so this instance keeps no per-run continuation; whatever
        // invokeSuspend returns is dropped, and Unit comes back instead.
        LayoutSchemeApplier continuationImpl = (LayoutSchemeApplier) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        continuationImpl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failed Result, so the callback is skipped after an
        // error.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.layoutSize);
        return Unit.INSTANCE;
    }

    /** Runs the body once (it never suspends): the callback gets layoutSize. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
