package app.infowindow;

import bl.y_2;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import nl.b_2;

import ol.m_2;

// Forwards a click on a title layer row to the info view's layer text callback
public final class EditLayerTextAction extends m_2 implements b_2 {
   public final ProjectInfoExtendedView view;

   public EditLayerTextAction(ProjectInfoExtendedView view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      ProjectInfoExtended.EditableTitleLayer layer = (ProjectInfoExtended.EditableTitleLayer)item;
      r_2.m(layer, "it");
      this.view.getOnEditLayerTextClicked().c(layer.getAssetId(), layer.getLayerNumber(), layer.getText());
      return y_2.a;
   }
}
