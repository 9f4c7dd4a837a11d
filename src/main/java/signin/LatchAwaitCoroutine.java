/*
 * Coroutine body that blocks its thread on a latch passed in at construction and finishes with
 * Unit once the count reaches zero; create hands the same latch to each new instance.
 */
package signin;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CountDownLatch;

public final class LatchAwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CountDownLatch latch;

   public LatchAwaitCoroutine(CountDownLatch latch, Continuation completion) {
      super(2, completion);
      this.latch = latch;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LatchAwaitCoroutine(this.latch, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LatchAwaitCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // This is a blocking wait, not a suspension: the thread stays occupied until countDown
         // has been called enough times, and a null latch fails here with NullPointerException.
         this.latch.await();
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Rethrows the same Throwable, checked or not, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
