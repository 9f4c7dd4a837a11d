/*
 * Coroutine body that blocks its running thread until the owner's latch reaches zero, then
 * finishes with Unit. create copies the owner into a fresh instance for each launch, and invoke
 * builds one and runs it at once.
 */
package signin;

import license.LicenseClient;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CountDownLatch;

public final class AwaitLatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LicenseClient owner;

   public AwaitLatchCoroutine(LicenseClient owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AwaitLatchCoroutine(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AwaitLatchCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         CountDownLatch latch = this.owner.latch;
         // If the owner has no latch, the body ends at once with null instead of Unit.
         if (latch != null) {
            // await blocks the thread instead of suspending, so the running thread is held until
            // countDown brings the count to zero.
            latch.await();
            return Unit.INSTANCE;
         }

         return null;
      } catch (Throwable thrown) {
         // Any Throwable, including InterruptedException from await, is rethrown as the same
         // object and left undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
