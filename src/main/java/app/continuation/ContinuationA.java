/*
 * Resume state for MediaSourcesStateLoader.loadAllMediaSources. It stores the resumed result,
 * marks the label as resumed and calls the method again with itself, so the method continues from
 * the state saved here.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
   public MediaSourcesStateLoader owner;
   public Object result;
   public int label;
   public final MediaSourcesStateLoader this$0;

   public ContinuationA(MediaSourcesStateLoader mediaSourcesStateLoader, Continuation continuation) {
      super(continuation);
      this.this$0 = mediaSourcesStateLoader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells loadAllMediaSources this is a resume, not a fresh call, so it
      // reads its saved fields instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadAllMediaSources(this);
   }
}
