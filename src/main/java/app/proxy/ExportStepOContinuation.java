/*
 * Continuation for renderAllProxies. Across a suspension it keeps the manager, four objects, a
 * no-argument callback, a list and one int.
 */
package app.proxy;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepOContinuation extends ContinuationImpl {
   public ProxyVideoManager L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Function0 L$4;
   public Object L$5;
   public List L$6;
   public int I$0;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepOContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Passes null for all five ordinary parameters, so the re-entered method works from the
      // saved fields and the result.
      return this.owner.renderAllProxies(null, null, null, null, null, this);
   }
}
