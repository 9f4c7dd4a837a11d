/*
 * Shared property reference to shareUserPresetState of VideoFilterViewState, built once with the
 * owner class, property name and getter signature; get reads the field of the cast receiver.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class ShareUserPresetStateAccessor extends runtime.PropertyReference2 {
   public static final ShareUserPresetStateAccessor instance = new ShareUserPresetStateAccessor();

   public ShareUserPresetStateAccessor() {
      super(VideoFilterViewState.class, "shareUserPresetState", "getShareUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ShareUserPresetState;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).shareUserPresetState;
   }
}
