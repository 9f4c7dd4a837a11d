/*
 * Resume state for MediaLibraryInteractor.load. It records the resumed value, flags the label and
 * calls load again with itself so the suspended call picks up where it left off.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
   public Object value;
   public int label;
   public final MediaLibraryInteractor this$0;

   public ContinuationB(MediaLibraryInteractor mediaLibraryInteractor, Continuation continuation) {
      super(continuation);
      this.this$0 = mediaLibraryInteractor;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      // The argument is null because the resumed call takes its state from this object, not from
      // parameters.
      return this.this$0.load(null, this);
   }
}
