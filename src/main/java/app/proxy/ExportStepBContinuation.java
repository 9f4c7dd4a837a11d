/*
 * Continuation for finishProxyUpdate. It records the resumed result, the label and a saved manager
 * reference. When resumed, it calls finishProxyUpdate again with itself.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepBContinuation extends ContinuationImpl {
   public final ProxyVideoManager owner;
   public Object result;
   public int label;
   public ProxyVideoManager savedOwner;

   public ExportStepBContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit flags the label as a resumption rather than a first entry.
      this.label |= Integer.MIN_VALUE;
      return this.owner.finishProxyUpdate(this);
   }
}
