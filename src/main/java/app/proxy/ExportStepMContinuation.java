/*
 * Continuation for renderProxyForAsset. Across a suspension it keeps the manager, two objects, a
 * serializable value, a two-argument and a one-argument callback, a string, a URI and two ints.
 */
package app.proxy;

import java.io.Serializable;
import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExportStepMContinuation extends ContinuationImpl {
   public ProxyVideoManager L$0;
   public Object L$1;
   public Object L$2;
   public Serializable L$3;
   public Function2 L$4;
   /**
    * The callbacks are saved here so they can still be invoked after the method resumes.
    */
   public Function1 L$5;
   public String L$6;
   public URI L$7;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepMContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Passes null for each of the five ordinary parameters, leaving this object as the carrier
      // of everything the call needs.
      return this.owner.renderProxyForAsset(null, null, null, null, null, this);
   }
}
