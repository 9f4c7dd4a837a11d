/*
 * Wraps a callback taking a name and an int as a one-argument function. Each call forwards the
 * captured video's name, read at that moment, along with the received count.
 */
package app.proxy;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoNameRelay extends Lambda implements Function1 {
   public final Function2 $callback;
   public final MediaAsset.Video $video;

   public VideoNameRelay(Function2 callback, MediaAsset.Video video) {
      super(1);
      this.$callback = callback;
      this.$video = video;
   }

   public Object invoke(Object value) {
      // Casting to Number accepts any numeric type. Non-numbers throw ClassCastException, and
      // intValue truncates fractions, for example 7.5 becomes 7.
      int total = ((Number)value).intValue();
      this.$callback.invoke(this.$video.getName(), total);
      // Returns Unit after the callback finishes, so any return value from the callback is
      // discarded.
      return Unit.INSTANCE;
   }
}
