/*
 * Resume state for LibraryInteractor.loadByKey. The key and owner fields keep the call's values
 * across a suspension, and invokeSuspend re-enters loadByKey with this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
   public LibraryInteractor owner;
   public String key;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationH(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so loadByKey reads the saved key rather than the null
      // argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadByKey(null, this);
   }
}
