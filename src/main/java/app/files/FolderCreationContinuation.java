/*
 * Holds the suspended state of LocalFileManager.findFile and re-enters that method when the
 * coroutine resumes.
 */
package app.files;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

import kotlinx.coroutines.sync.Mutex;

public final class FolderCreationContinuation extends ContinuationImpl {
   /**
    * These fields keep values across the suspension; label records where findFile should continue.
    */
   public Mutex store;
   public File file;
   public Object result;
   public int label;
   public final LocalFileManager owner;

   public FolderCreationContinuation(LocalFileManager owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended lookup
      this.label |= Integer.MIN_VALUE;
      // Resumption calls findFile again with this continuation rather than with fresh arguments.
      return this.owner.findFile(null, null, this);
   }
}
