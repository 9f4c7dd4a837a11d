package app.proxy;

import bl.Unit;

import com.pelnodor.luma.domain.entity.MediaAsset;

import nl.Function1;
import nl.Function2;
import ol.LambdaBase;

/**
 * Like VideoNameAdapter, it passes the video name together with the incoming count to the
 * callback.
 */
public final class VideoNameRelay extends LambdaBase implements Function1 {
   public final Function2 $callback;
   public final MediaAsset.Video $video;

   public VideoNameRelay(Function2 callback, MediaAsset.Video video) {
      super(1);
      this.$callback = callback;
      this.$video = video;
   }

   public Object invoke(Object value) {
      // Any Number is accepted and truncated to int; a non-Number argument throws
      // ClassCastException.
      int total = ((Number)value).intValue();
      this.$callback.invoke(this.$video.getName(), total);
      return Unit.INSTANCE;
   }
}
