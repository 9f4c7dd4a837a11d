/*
 * Continuation for getExcessProxyUris that keeps one int, one object and the label across a
 * suspension.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepHContinuation extends ContinuationImpl {
   public int I$0;
   public Object L$0;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepHContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null first argument, so the saved fields and the result carry what the
      // method needs.
      return this.owner.getExcessProxyUris(null, this);
   }
}
