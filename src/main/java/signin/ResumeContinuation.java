/*
 * Holds a suspended call's result and label. When resumed, it sets the sign bit of label and
 * re-enters owner.execute with itself as the continuation.
 */
package signin;

import license.LicenseClient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public LicenseClient savedOwner;
   public Object result;
   public int label;
   public final LicenseClient owner;

   public ResumeContinuation(LicenseClient owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
