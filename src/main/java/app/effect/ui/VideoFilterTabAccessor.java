/*
 * Shared property reference to videoFilterTab of VideoFilterViewState; get casts the receiver and
 * returns the field, throwing ClassCastException for any other receiver type.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class VideoFilterTabAccessor extends runtime.PropertyReference2 {
   public static final VideoFilterTabAccessor instance = new VideoFilterTabAccessor();

   public VideoFilterTabAccessor() {
      super(VideoFilterViewState.class, "videoFilterTab", "getVideoFilterTab()Lcom/pelnodor/luma/ui/screens/effects/video/core/VideoFilterTab;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).videoFilterTab;
   }
}
