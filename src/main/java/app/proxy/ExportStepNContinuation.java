/*
 * Continuation for renderProxiesForTracks. Across a suspension it keeps ten general references, an
 * iterator, two strings and a URI, along with the label.
 */
package app.proxy;

import java.net.URI;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepNContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   /**
    * Storing the Iterator itself keeps its position, so an iteration that was interrupted
    * continues from where it stopped.
    */
   public Iterator L$7;
   public String L$8;
   public Object L$9;
   public String L$10;
   public URI L$11;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepNContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Passes null for each of the five ordinary parameters, so on resumption the state comes
      // from the fields above.
      return this.owner.renderProxiesForTracks(null, null, null, null, null, this);
   }
}
