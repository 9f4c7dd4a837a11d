/*
 * Waits for a Task to finish, logs whether it succeeded and what exception it holds, then counts
 * down the given latch.
 */
package signin;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

public final class ClearDataListener implements OnCompleteListener {
   public final CountDownLatch countDownLatch;

   public ClearDataListener(CountDownLatch countDownLatch) {
      this.countDownLatch = countDownLatch;
   }

   @Override
   public final void onComplete(Task task) {
      CountDownLatch latch = this.countDownLatch;
      Intrinsics.checkNotNullParameter(latch, "$countDownLatch");
      Intrinsics.checkNotNullParameter(task, "task");
      Log.e("Tobin", "clearData = " + task.isSuccessful());
      Log.e("Tobin", "exception = " + task.getException());
      // Counted down on success and failure alike, so a thread waiting on this latch is released
      // either way.
      latch.countDown();
   }
}
