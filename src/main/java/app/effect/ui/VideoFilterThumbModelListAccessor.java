/*
 * Shared property reference to the videoFilterThumbModelList field of VideoFilterViewState; get
 * returns the list stored on the cast receiver.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class VideoFilterThumbModelListAccessor extends runtime.PropertyReference2 {
   public static final VideoFilterThumbModelListAccessor instance = new VideoFilterThumbModelListAccessor();

   public VideoFilterThumbModelListAccessor() {
      super(VideoFilterViewState.class, "videoFilterThumbModelList", "getVideoFilterThumbModelList()Ljava/util/List;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).videoFilterThumbModelList;
   }
}
