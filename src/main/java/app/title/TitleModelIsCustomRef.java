package app.title;

import com.pelnodor.luma.domain.entity.title.TitleModel;

/**
 * Property reference to TitleModel.isCustom, read through get on a TitleModel receiver.
 */
public final class TitleModelIsCustomRef extends ol.t_2 {
   public static final TitleModelIsCustomRef INSTANCE = new TitleModelIsCustomRef();

   public TitleModelIsCustomRef() {
      super(TitleModel.class, "isCustom", "isCustom()Z");
   }

   @Override
   public final Object get(Object receiver) {
      return ((TitleModel) receiver).isCustom();
   }
}
