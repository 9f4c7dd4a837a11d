/*
 * Continuation for hasProxyOverflow that keeps one int, a manager reference and the label across a
 * suspension.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepJContinuation extends ContinuationImpl {
   public int I$0;
   public ProxyVideoManager L$0;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepJContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null first argument, so this continuation alone supplies the saved state.
      return this.owner.hasProxyOverflow(null, this);
   }
}
