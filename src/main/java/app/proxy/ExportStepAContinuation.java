/*
 * Continuation for the proxy asset rebuild. Between suspensions it keeps the manager, a list, a
 * flow source, a shared object box, two iterators with their current track and asset, two
 * collections, an extra object, one int and the progress label. When resumed, it re-enters the
 * rebuild.
 */
package app.proxy;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.settings.FlowSource;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExportStepAContinuation extends ContinuationImpl {
   public ProxyVideoManager L$0;
   public List L$1;
   public FlowSource L$2;
   public ObjectRef L$3;
   public Iterator L$4;
   public LumaTrack L$5;
   public Collection L$6;
   public Iterator L$7;
   public MediaAsset L$8;
   public Collection L$9;
   public Object L$10;
   public int I$0;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepAContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit marks the label, so the re-entered method can tell this resumption
      // apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      // Passes null and 0 for the ordinary parameters, which leaves the fields above as the only
      // carrier of saved state.
      return ProxyVideoManager.access$rebuildProxyAssets(this.owner, null, null, 0, this);
   }
}
