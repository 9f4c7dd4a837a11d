/*
 * Runs as a coroutine body in a CoroutineScope and hands three loader objects, each built with the
 * dialog, to l3.R0 together with that scope, then finishes. create() builds a fresh instance for
 * the same dialog and records the scope argument. invoke() calls create() and runs the new
 * instance's body with Unit. The loaders are passed in a fixed order: tabs, list, then data.
 */
package ui.shortcuts;

import com.google.android.gms.internal.measurement.l3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShortcutsCollectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create(); invokeSuspend reads it as the CoroutineScope, so an instance must come
     * from create() before its body runs.
     */
    public Object scope;
    public final ShortcutsInfoDialog fragment;

    public ShortcutsCollectionCoroutine(ShortcutsInfoDialog shortcutsInfoDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = shortcutsInfoDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShortcutsCollectionCoroutine shortcutsCollectionCoroutine = new ShortcutsCollectionCoroutine(this.fragment, continuation);
        shortcutsCollectionCoroutine.scope = obj;
        return shortcutsCollectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShortcutsCollectionCoroutine shortcutsCollectionCoroutine = (ShortcutsCollectionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shortcutsCollectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any loader is passed on.
        kotlin.ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        final ShortcutsInfoDialog shortcutsInfoDialog = this.fragment;
        l3.R0(coroutineScope, null, null, new StorylineTabsLoader(shortcutsInfoDialog, null), 3);
        l3.R0(coroutineScope, null, null, new StorylineListLoader(shortcutsInfoDialog, null), 3);
        l3.R0(coroutineScope, null, null, new StorylineDataLoader(shortcutsInfoDialog, null), 3);
        // Returns right after the three calls; the body itself never suspends.
        return Unit.INSTANCE;
    }
}
