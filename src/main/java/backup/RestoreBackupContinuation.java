/*
 * Holds the suspended state of BackupRestorer.restoreBackup and re-enters that method with the
 * resumed result.
 */
package backup;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

public final class RestoreBackupContinuation extends ContinuationImpl {
   /**
    * The target, the URIs and the second owner reference are kept here so they survive while
    * restoreBackup is suspended.
    */
   public Object target;
   public URI uri;
   public Object result;
   public int label;
   public BackupRestorer owner2;
   public final BackupRestorer owner;
   public URI redirectUri;
   public URI resolvedUri;

   public RestoreBackupContinuation(BackupRestorer owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended restore
      this.label |= Integer.MIN_VALUE;
      // The only argument passed back is this continuation, carrying the stored result and flagged
      // label.
      return this.owner.restoreBackup(this);
   }
}
