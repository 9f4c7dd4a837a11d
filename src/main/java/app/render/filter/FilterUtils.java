/*
 * Static helpers that other classes call by name. They wrap factories in Dagger single-instance
 * providers or Kotlin lazies, clamp a ratio, join strings and combine hash values. No static state
 * is kept: each call works only on its arguments, apart from the random UUID that uniqueId draws.
 */
package app.render.filter;

import app.async.ExportImportPathLabels;
import app.di.AssetCache;
import app.di.DatabaseDaoFactory;
import kotlin.LazyKt;
import shader.ShaderSourceLoader;
import com.google.android.gms.internal.play_billing.ExportRequest2;
import com.pelnodor.luma.domain.entity.Project;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;
import kotlin.Lazy;
import dagger.internal.DoubleCheck;
import text.StringConcat;

public abstract class FilterUtils {
   /**
    * DoubleCheck caches the first object the DatabaseDaoFactory produces and hands that same
    * object to every later get(); each call of wrapSource builds a separate cache.
    */
   public static Provider wrapSource(AssetCache cache, Provider block, int index) {
      return DoubleCheck.provider(new DatabaseDaoFactory(cache, block, index));
   }

   /**
    * The number comes from hashCode() of a new random UUID, so it is 32 bits wide rather than 128.
    */
   public static String uniqueId(String prefix) {
      return StringConcat.concat(UUID.randomUUID().hashCode(), prefix);
   }

   /**
    * Nothing is loaded here: the ImageLoader runs on the first getValue(), and the Lazy caches its
    * result for later reads.
    */
   public static Lazy lazyFromIndices(int program, int index) {
      return LazyKt.lazy(new ImageLoader(program, index));
   }

   public static Lazy lazyFromMap(Map map, int index) {
      return LazyKt.lazy(new ShaderSourceLoader(map, index));
   }

   // The name ShaderKeys calls lazyFromMap by.
   public static Lazy mapShaderId(Map map, int index) {
      return lazyFromMap(map, index);
   }

   /**
    * Divides first, then clamps the quotient to [min, max]. Example: value 250, divisor 100, min
    * 0, max 1 gives 2.5, clamped to 1. A zero divisor with a nonzero value gives an infinity,
    * which clamps to an end, but 0/0 is NaN and passes straight through.
    */
   public static float clamp(float value, float divisor, float min, float max) {
      return Math.min(Math.max(min, value / divisor), max);
   }

   // The name ProjectFragment calls clamp by.
   public static float clampFraction(float value, float divisor, float min, float max) {
      return clamp(value, divisor, min, max);
   }

   /**
    * Adds in long arithmetic, which wraps on overflow, then boxes the sum.
    */
   public static Long sumLongs(long first, long second, long third) {
      return first + second + third;
   }

   public static String concat(String first, String second) {
      return (new StringBuilder(first)).append(second).toString();
   }

   /**
    * Appends to the caller's builder, so the builder keeps the list text and suffix afterwards.
    * The returned string also includes whatever the builder already held.
    */
   public static String appendListAndString(StringBuilder builder, List list, String suffix) {
      builder.append(list);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * A null project throws NullPointerException here; otherwise the frame rate of its frame-rate
    * type goes with the time to adjustForFrameRate.
    */
   public static long convertFrameTime(Project project, long time) {
      return ExportImportPathLabels.adjustForFrameRate(project.getFrameRateType().getFrameRate(), time);
   }

   /**
    * Int arithmetic, so the sum and the product wrap silently; e.g. a list hash of 10, offset 1
    * and multiplier 31 gives 341.
    */
   public static int combineHash(List points, int offset, int multiplier) {
      return (points.hashCode() + offset) * multiplier;
   }

   // Always fails; the argument is never used.
   public static void throwCastError(ExportRequest2 value) {
      throw new ClassCastException();
   }
}
