/*
 * Adapts the info list's title layer row click to a Kotlin Function1. invoke casts its argument to
 * an EditableTitleLayer and calls the view's three-argument callback.
 */
package app.infowindow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Forwards a click on a title layer row to the info view's layer text callback
public final class EditLayerTextAction extends Lambda implements Function1 {
   public final ProjectInfoExtendedView view;

   public EditLayerTextAction(ProjectInfoExtendedView view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      ProjectInfoExtended.EditableTitleLayer layer = (ProjectInfoExtended.EditableTitleLayer)item;
      Intrinsics.checkNotNullParameter(layer, "it");
      // The getter runs on each call, so a callback replaced on the view later is the one used.
      // Text, id and number go in that order.
      this.view.getOnEditLayerTextClicked().invoke(layer.getText(), layer.getId(), layer.getNumber());
      return Unit.INSTANCE;
   }
}
