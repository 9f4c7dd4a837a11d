/*
 * Adapts a callback taking a name and an int into a one-argument function. On each call, it passes
 * the captured video's current name together with the int value it receives.
 */
package app.proxy;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoNameAdapter extends Lambda implements Function1 {
   public final Function2 $callback;
   public final MediaAsset.Video $video;

   public VideoNameAdapter(Function2 callback, MediaAsset.Video video) {
      super(1);
      this.$callback = callback;
      this.$video = video;
   }

   public Object invoke(Object value) {
      // The argument must be a Number, or the cast throws ClassCastException. A fractional value
      // is truncated by intValue, so 3.9 becomes 3.
      int num = ((Number)value).intValue();
      this.$callback.invoke(this.$video.getName(), num);
      // Returns Unit, so callers receive no value from this function.
      return Unit.INSTANCE;
   }
}
