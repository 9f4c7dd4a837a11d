package app.infowindow;

import bl.y_2;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import nl.b_2;

import ol.m_2;

// Forwards a click on the notes row to the info view's notes callback
public final class EditNotesAction extends m_2 implements b_2 {
   public final ProjectInfoExtendedView view;

   public EditNotesAction(ProjectInfoExtendedView view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      ProjectInfoExtended.EditableNotes notes = (ProjectInfoExtended.EditableNotes)item;
      r_2.m(notes, "it");
      this.view.getOnEditNotesClicked().invoke(notes.getNotes());
      return y_2.a;
   }
}
