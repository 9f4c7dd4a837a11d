/*
 * Resume state for LibraryInteractor.refresh. It stores the resumed result, flags the label and
 * calls refresh again with itself so it continues after the suspension point.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
   public LibraryInteractor owner;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationK(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells refresh to continue from the saved label instead of starting a new run.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refresh(this);
   }
}
