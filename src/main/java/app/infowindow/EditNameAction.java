/*
 * Acts as the one-argument Kotlin function for the name row: invoke casts its argument to an
 * EditableName and passes only its project name to the view's name callback.
 */
package app.infowindow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Forwards a click on the project name row to the info view's name callback
public final class EditNameAction extends Lambda implements Function1 {
   public final ProjectInfoExtendedView view;

   public EditNameAction(ProjectInfoExtendedView view) {
      // super(1) sets the Kotlin lambda's arity to one, matching Function1.
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      ProjectInfoExtended.EditableName name = (ProjectInfoExtended.EditableName)item;
      Intrinsics.checkNotNullParameter(name, "it");
      this.view.getOnEditNameClicked().invoke(name.getProjectName());
      return Unit.INSTANCE;
   }
}
