/*
 * Resume state for LibraryInteractor.deleteByKey. owner and key hold the call's values across a
 * suspension, and invokeSuspend re-enters deleteByKey with this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
   public LibraryInteractor owner;
   public String key;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationL(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks a resume with the sign bit, so deleteByKey uses the saved key and ignores the null
      // argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteByKey(null, this);
   }
}
