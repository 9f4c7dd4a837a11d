package app.continuation;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes loadMediaForAllSources (loadAll); element and collection keep the loop position across suspensions.
 */
public final class ContinuationI extends ContinuationImpl {
   public Object element;
   public Collection collection;
   public Object result;
   public int label;
   public final LibraryInteractor this$0;

   public ContinuationI(LibraryInteractor libraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = libraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resume so loadMediaForAllSources (its loop over the sources) reads its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadMediaForAllSources(this);
   }
}
