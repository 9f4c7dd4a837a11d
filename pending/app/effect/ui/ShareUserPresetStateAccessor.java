package app.effect.ui;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference2;

/**
 * Property reference reading shareUserPresetState from a VideoFilterViewState, shared through the
 * single static instance.
 */
public final class ShareUserPresetStateAccessor extends PropertyReference2 {
   public static final ShareUserPresetStateAccessor instance = new ShareUserPresetStateAccessor();

   public ShareUserPresetStateAccessor() {
      super(VideoFilterViewState.class, "shareUserPresetState", "getShareUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ShareUserPresetState;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).shareUserPresetState;
   }
}
