/*
 * Acts as the one-argument Kotlin function for the notes row: invoke casts its argument to
 * EditableNotes and passes only the notes text to the view's notes callback.
 */
package app.infowindow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Forwards a click on the notes row to the info view's notes callback
public final class EditNotesAction extends Lambda implements Function1 {
   public final ProjectInfoExtendedView view;

   public EditNotesAction(ProjectInfoExtendedView view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      // Any other item type makes this cast throw ClassCastException before the null check runs.
      ProjectInfoExtended.EditableNotes notes = (ProjectInfoExtended.EditableNotes)item;
      Intrinsics.checkNotNullParameter(notes, "it");
      this.view.getOnEditNotesClicked().invoke(notes.getNotes());
      return Unit.INSTANCE;
   }
}
