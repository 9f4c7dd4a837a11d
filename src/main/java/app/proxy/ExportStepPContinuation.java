/*
 * Continuation for renderProxiesBatch. Across a suspension it keeps two manager references,
 * several objects and a serializable value, a no-argument callback, a collection, an iterator with
 * the video it is currently on, a URI and three ints.
 */
package app.proxy;

import com.pelnodor.luma.domain.entity.MediaAsset;

import java.io.Serializable;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepPContinuation extends ContinuationImpl {
   public ProxyVideoManager L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Function0 L$4;
   public Object L$5;
   public Serializable L$6;
   public Collection L$7;
   public ProxyVideoManager L$8;
   /**
    * The iterator and the current video are saved together, so resuming continues with the same
    * element rather than starting over.
    */
   public Iterator L$9;
   public MediaAsset.Video L$10;
   public Object L$11;
   public URI L$12;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepPContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Passes null for the object parameters and 0 for the int parameter, so the saved fields
      // alone carry the state.
      return this.owner.renderProxiesBatch(null, null, null, 0, null, null, this);
   }
}
