/*
 * Resume state for CacheMappingCollector.emit. On resume it stores the result, flags the label and
 * calls emit again with itself so emission continues from the saved step.
 */
package app.continuation;

import app.sync.CacheMappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationX extends ContinuationImpl {
   public Object result;
   public int label;
   public final CacheMappingCollector this$0;

   public ContinuationX(CacheMappingCollector cacheMappingCollector, Continuation continuation) {
      super(continuation);
      this.this$0 = cacheMappingCollector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so emit reads its state from this object and the null value
      // argument goes unused.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
