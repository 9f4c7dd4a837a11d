/*
 * Continuation for getMaxPlayerCount that holds only the resumed result and the label. Resuming it
 * stores the value, flags the label's sign bit and calls getMaxPlayerCount again with itself.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepDContinuation extends ContinuationImpl {
   public final ProxyVideoManager owner;
   public Object result;
   public int label;

   public ExportStepDContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getMaxPlayerCount(this);
   }
}
