/*
 * Resume state for LibraryInteractor.syncByKey. It keeps the owner and key across a suspension
 * and, on resume, stores the result and calls syncByKey again with itself.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ extends ContinuationImpl {
   public LibraryInteractor owner;
   public String key;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationJ(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resume; syncByKey then restores key from this object, which
      // is why null is passed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncByKey(null, this);
   }
}
