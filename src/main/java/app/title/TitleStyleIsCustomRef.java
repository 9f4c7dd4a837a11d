/*
 * Kotlin property reference to TitleStyle.isCustom, shared as a single INSTANCE; get casts its
 * receiver to TitleStyle and returns the flag boxed as a Boolean, and throws ClassCastException
 * for any other type.
 */
package app.title;

import com.pelnodor.luma.domain.entity.title.TitleStyle;

public final class TitleStyleIsCustomRef extends kotlin.jvm.internal.PropertyReference1Impl {
   public static final TitleStyleIsCustomRef INSTANCE = new TitleStyleIsCustomRef();

   public TitleStyleIsCustomRef() {
      super(TitleStyle.class, "isCustom", "isCustom()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TitleStyle) receiver).isCustom();
   }
}
