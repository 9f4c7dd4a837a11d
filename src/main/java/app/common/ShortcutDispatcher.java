/*
 * Starts a keyboard-shortcut run as a coroutine on the IO dispatcher, at most one at a time.
 * launch checks the stored Job. When none is active, it resets the flags, records the shortcut and
 * starts a PeriodicCheckLambda built from this dispatcher and the given task. Calls made while a
 * run is active are dropped.
 */
package app.common;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut;

import app.async.ContextScope;

import app.diagnostics.MainActivityTask;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.JobKt;

public final class ShortcutDispatcher {
   /**
    * Fixed at 100 ms by the constructor.
    */
   public final long debounceMillis;
   /**
    * Fixed at 300 ms by the constructor.
    */
   public final long delayMillis;
   public Job job;
   public boolean pending;
   public final ContextScope scope;
   public CommonKeyboardShortcut shortcut;
   public boolean busy;

   public ShortcutDispatcher() {
      // The scope gets its own Job with no parent, combined with the IO dispatcher.
      this.scope = new ContextScope(JobKt.Job(null).plus(Dispatchers.getIO()));
      this.delayMillis = 300L;
      this.debounceMillis = 100L;
   }

   public final void launch(CommonKeyboardShortcut shortcut, MainActivityTask task) {
      Job current = this.job;
      // Only start a new run when no previous one is still active
      if(current == null || !current.isActive()) {
         this.busy = false;
         this.pending = true;
         this.shortcut = shortcut;
         // The lambda receives this dispatcher and the task. The returned job is kept so the next
         // launch can test whether it is still active.
         PeriodicCheckLambda lambda = new PeriodicCheckLambda(this, task, null);
         this.job = l3.R0(this.scope, null, null, lambda, 3);
      }

   }
}
