package app.title;

import com.pelnodor.luma.domain.entity.title.TitleStyle;

/**
 * Property reference to TitleStyle.isCustom, read through get on a TitleStyle receiver.
 */
public final class TitleStyleIsCustomRef extends ol.t_2 {
   public static final TitleStyleIsCustomRef INSTANCE = new TitleStyleIsCustomRef();

   public TitleStyleIsCustomRef() {
      super(TitleStyle.class, "isCustom", "isCustom()Z");
   }

   @Override
   public final Object get(Object receiver) {
      return ((TitleStyle) receiver).isCustom();
   }
}
