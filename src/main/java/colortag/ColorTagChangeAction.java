package colortag;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Forwards a click on a color tag button to the info view's color callback, with the tag's id
public final class ColorTagChangeAction extends Lambda implements Function1 {
   public final ProjectInfoExtendedView view;

   public ColorTagChangeAction(ProjectInfoExtendedView view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object item) {
      ColorTag colorTag = (ColorTag)item;
      this.view.getOnChangeColorTagClicked().invoke(colorTag.getId());
      return Unit.INSTANCE;
   }
}
