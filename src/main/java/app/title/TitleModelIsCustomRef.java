/*
 * Kotlin property reference to TitleModel.isCustom, shared as a single INSTANCE; get casts its
 * receiver to TitleModel and returns the flag boxed as a Boolean, and throws ClassCastException
 * for any other type.
 */
package app.title;

import com.pelnodor.luma.domain.entity.title.TitleModel;

public final class TitleModelIsCustomRef extends kotlin.jvm.internal.PropertyReference1Impl {
   public static final TitleModelIsCustomRef INSTANCE = new TitleModelIsCustomRef();

   public TitleModelIsCustomRef() {
      super(TitleModel.class, "isCustom", "isCustom()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TitleModel) receiver).isCustom();
   }
}
