/*
 * Resume state for LibraryInteractor.saveAll. The items list and owner survive a suspension here,
 * and each resume stores the result and calls saveAll again with this object.
 */
package app.continuation;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM extends ContinuationImpl {
   public LibraryInteractor owner;
   public List items;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationM(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells saveAll this is a resume, so it takes items from this object rather
      // than from the null argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveAll(null, this);
   }
}
