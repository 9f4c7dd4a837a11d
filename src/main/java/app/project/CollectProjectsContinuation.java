/*
 * Holds the resumption state for ProjectViewModel.collectProjects. When the awaited step finishes,
 * invokeSuspend records the outcome, flags the call as resumed and re-enters collectProjects with
 * this object as its continuation and nulls for the other two arguments. The remaining fields are
 * slots that keep values across suspension points.
 */
package app.project;

import android.graphics.Bitmap;

import com.pelnodor.luma.domain.entity.Project;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectProjectsContinuation extends ContinuationImpl {
   public Set seenIds;
   public Object current;
   public int labelBits;
   public ProjectViewModel viewModel;
   public Project project;
   public Bitmap thumbnail;
   public LinkedHashMap cache;
   public Set keys;
   public final ProjectViewModel owner;

   public CollectProjectsContinuation(ProjectViewModel viewModel, Continuation continuation) {
      super(continuation);
      this.owner = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The outcome is stored before re-entry because the re-entered method receives only this
      // object, not the result itself.
      this.current = result;
      // sign bit marks a resumed call
      this.labelBits |= 0x80000000;
      return this.owner.collectProjects(null, null, this);
   }
}
