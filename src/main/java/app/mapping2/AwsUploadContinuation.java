/*
 * Resumes a suspended coroutine with a fixed value chosen by $surfaceId, so one class serves as
 * the completion callback for many suspension points. invoke, the Function0 entry point, hands
 * every id to resume and returns Unit. resume picks the value, which may be Unit, an upload
 * result, a state singleton, null or an empty list. Each run resumes the stored continuation once,
 * so invoking the same instance again resumes it a second time.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.AWSUploadResult;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.editor.state.InitialState;
import app.effects.state.Cancelled;
import kotlin.jvm.functions.Function0;
import app.media3.SingletonHolder;
import app.player.dispatch.CancelledState;
import app.player.handler.FinishedState;
import kotlin.jvm.internal.Lambda;
import app.waveform.Idle;

public final class AwsUploadContinuation extends Lambda implements Function0 {
   /**
    * Selects the resume value; ids outside 0 to 21, negatives included, fall to the default branch
    * and resume with FinishedState.
    */
   public final int $surfaceId;
   /**
    * Captured at construction and resumed by resume; nothing here clears it after use.
    */
   public final Continuation continuation;

   public AwsUploadContinuation(int surfaceId, Continuation continuation) {
      super(0);
      this.$surfaceId = surfaceId;
      this.continuation = continuation;
   }

   // resumes the continuation with the result that belongs to this case
   public final void resume() {
      // All singletons are read before the switch, so their classes are initialized on every call
      // even when the chosen branch uses none of them.
      Idle idle = Idle.INSTANCE;
      Cancelled cancelled = Cancelled.INSTANCE;
      SingletonHolder holder = SingletonHolder.INSTANCE_A;
      InitialState initialState = InitialState.DEFAULT;
      Unit unit = Unit.INSTANCE;
      int $surfaceId = this.$surfaceId;
      Continuation continuation = this.continuation;
      // Ids map to values as follows. 0, 1 and 4 to 7 give Unit. 2 and 3 give an AWSUploadResult
      // with true or false first and null second. 8 and 9 give the holder, and 10 and 11 give
      // null. 12 and 14 give Cancelled, and 13, 15, 16 and 19 give InitialState.DEFAULT. 17 gives
      // EmptyList, 18 and 21 give Idle, and 20 gives CancelledState.
      switch($surfaceId) {
         case 0:
            // Each value goes to resumeWith as is, which a Kotlin continuation reads as a
            // successful result, so no branch resumes with an exception.
            continuation.resumeWith(unit);
            return;
         case 1:
            continuation.resumeWith(unit);
            return;
         case 2:
            continuation.resumeWith(new AWSUploadResult(true, null));
            return;
         case 3:
            continuation.resumeWith(new AWSUploadResult(false, null));
            return;
         case 4:
            continuation.resumeWith(unit);
            return;
         case 5:
            continuation.resumeWith(unit);
            return;
         case 6:
            continuation.resumeWith(unit);
            return;
         case 7:
            continuation.resumeWith(unit);
            return;
         case 8:
            continuation.resumeWith(holder);
            return;
         case 9:
            continuation.resumeWith(holder);
            return;
         case 10:
            continuation.resumeWith(null);
            return;
         case 11:
            continuation.resumeWith(null);
            return;
         case 12:
            continuation.resumeWith(cancelled);
            return;
         case 13:
            continuation.resumeWith(initialState);
            return;
         case 14:
            continuation.resumeWith(cancelled);
            return;
         case 15:
            continuation.resumeWith(initialState);
            return;
         case 16:
            continuation.resumeWith(initialState);
            return;
         case 17:
            continuation.resumeWith(EmptyList.INSTANCE);
            return;
         case 18:
            continuation.resumeWith(idle);
            return;
         case 19:
            continuation.resumeWith(initialState);
            return;
         case 20:
            continuation.resumeWith(CancelledState.INSTANCE);
            return;
         case 21:
            continuation.resumeWith(idle);
            return;
         default:
            continuation.resumeWith(FinishedState.INSTANCE);
            return;
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      // Every branch, default included, does the same thing, so the result is always Unit and the
      // id only matters inside resume.
      switch(this.$surfaceId) {
         case 0:
            resume();
            return unit;
         case 1:
            resume();
            return unit;
         case 2:
            resume();
            return unit;
         case 3:
            resume();
            return unit;
         case 4:
            resume();
            return unit;
         case 5:
            resume();
            return unit;
         case 6:
            resume();
            return unit;
         case 7:
            resume();
            return unit;
         case 8:
            resume();
            return unit;
         case 9:
            resume();
            return unit;
         case 10:
            resume();
            return unit;
         case 11:
            resume();
            return unit;
         case 12:
            resume();
            return unit;
         case 13:
            resume();
            return unit;
         case 14:
            resume();
            return unit;
         case 15:
            resume();
            return unit;
         case 16:
            resume();
            return unit;
         case 17:
            resume();
            return unit;
         case 18:
            resume();
            return unit;
         case 19:
            resume();
            return unit;
         case 20:
            resume();
            return unit;
         case 21:
            resume();
            return unit;
         default:
            resume();
            return unit;
      }
   }
}
