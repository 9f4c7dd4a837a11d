/*
 * Continuation for isProxySynced. Across a suspension it keeps the manager, the project being
 * checked and a boolean box, along with the label.
 */
package app.proxy;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ExportStepKContinuation extends ContinuationImpl {
   public ProxyVideoManager L$0;
   public Project L$1;
   /**
    * BooleanRef is a mutable box, so a flag set before a suspension is still visible after the
    * method resumes.
    */
   public BooleanRef L$2;
   public Object result;
   public int label;
   public final ProxyVideoManager owner;

   public ExportStepKContinuation(ProxyVideoManager manager, Continuation completion) {
      super(completion);
      this.owner = manager;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null project argument and relies on the saved fields instead.
      return this.owner.isProxySynced(null, this);
   }
}
