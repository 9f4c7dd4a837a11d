/*
 * Holds the suspended state of a call to FlowOperator.emit: when that call resumes, invokeSuspend
 * stores the result and calls emit again with this object as its continuation.
 */
package app.title;

import app.flow.FlowOperator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TitleLoadContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FlowOperator owner;

   public TitleLoadContinuation(FlowOperator owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
