/*
 * Continuation for getRenderedProxyUris that holds only the resumed result and the label. Resuming
 * it stores the value, flags the label's sign bit and calls getRenderedProxyUris again with
 * itself.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepGContinuation extends ContinuationImpl {
   public final ProxyVideoManager owner;
   public Object result;
   public int label;

   public ExportStepGContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getRenderedProxyUris(this);
   }
}
