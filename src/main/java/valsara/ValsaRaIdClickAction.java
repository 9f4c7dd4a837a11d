package valsara;

import kotlin.Unit;

import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

// Forwards a click on the stock clip's id row to the info view's callback. The row hands over the
// id and the title (ViewClickListener kind 14).
public final class ValsaRaIdClickAction extends Lambda implements Function2 {
   public final ProjectInfoExtendedView view;

   public ValsaRaIdClickAction(ProjectInfoExtendedView view) {
      super(2);
      this.view = view;
   }

   @Override
   public final Object invoke(Object id, Object title) {
      this.view.getOnValsaRaIdClicked().invoke((Integer)id, (String)title);
      return Unit.INSTANCE;
   }
}
