/*
 * Resume state for LibraryInteractor.reload. It stores the resumed result, marks the label and
 * calls reload again so the method continues from its saved step.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationN extends ContinuationImpl {
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationN(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit makes reload treat the call as a resume, not a fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.reload(this);
   }
}
