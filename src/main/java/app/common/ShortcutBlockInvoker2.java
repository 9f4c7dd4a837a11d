/*
 * Two-argument suspend lambda that runs a stored Function0 once and returns Unit. invoke builds a
 * fresh copy through create and calls its invokeSuspend at once. The block thus runs synchronously
 * on the caller's thread, and the suspended marker is never returned.
 */
package app.common;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ShortcutBlockInvoker2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 block;

   public ShortcutBlockInvoker2(Function0 block, Continuation continuation) {
      super(2, continuation);
      this.block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShortcutBlockInvoker2(this.block, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ShortcutBlockInvoker2 invoker = (ShortcutBlockInvoker2) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      invoker.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before the block gets a chance to run.
      ResultKt.throwOnFailure(result);
      // Whatever the block returns is discarded, and Unit is returned whenever it completes
      // without throwing.
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
