/*
 * Works out the filter settings for one playback time, for a filter asset that animates from a
 * start effect to an end effect. filterAt turns the time into a fraction of the asset's local time
 * range and stores it in the shared progress field. It then matches the start effect's runtime
 * subtype and copies it, running each animated parameter through FloatHashUtil.interpolate
 * (directly or through lerp) together with the end effect's matching value. Parameters taken
 * through toFloat() go through CommonUtils.scaleAndRound, or through lerp followed by roundToInt,
 * and the two key filters pick their reverseKey flag instead of blending it. A time outside the
 * widened range, or a start effect of a subtype with no branch, yields null.
 */
package app.videofilter

import app.filters.animation.CommonUtils
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import kotlin.math.roundToInt
import jo.FloatHashUtil

/**
 * A singleton, so progress is one field shared by every caller of filterAt and lerp, and each
 * in-range filterAt call overwrites it.
 */
object FilterInterpolator {
  /**
   * Holds the fraction last stored by filterAt, and 0 before the first in-range call. An
   * out-of-range call returns before writing it, so it then still holds the previous call's value.
   */
  var progress: Float = 0.0f

  /**
   * Takes start first and end second, then reorders them into the pattern every direct call in
   * filterAt uses: end, start, progress, start. A branch can therefore mix lerp with direct
   * interpolate calls, as the Bulge branch does, and pass the same arguments either way. It reads
   * progress rather than taking a fraction, so filterAt must store the current fraction before
   * calling it.
   */
  fun lerp(start: Float, end: Float): Float {
    return FloatHashUtil.interpolate(end, start, this.progress, start)
  }

  /**
   * Returns a copy of startEffect whose animated parameters are blended toward endEffect by how
   * far timeMs lies through the asset's local range. It returns null when timeMs is more than 7 ms
   * outside that range, or when startEffect matches none of the branches below. endEffect must be
   * the same subtype as startEffect, because every branch casts it with as, which throws
   * ClassCastException otherwise. Fields a copy call does not name keep startEffect's values.
   */
  public fun filterAt(timeMs: Long, videoFilterAsset: VideoFilterAsset): VideoFilter? {
    // Stays null for an out-of-range time, which also skips the whole subtype chain.
    val fraction: Float?
    var videoFilter: VideoFilter? = null
    // Read once into locals for the fraction. The ChromaKey and LumaKey branches read
    // localEndTimeMs from the asset again for their flag choice.
    val localStartTimeMs = videoFilterAsset.localStartTimeMs
    val localEndTimeMs = videoFilterAsset.localEndTimeMs
    // tolerance in ms around the filter's local time range
    val toleranceMs: Long = 7
    // Cases are tried in order: the out-of-range test first, then the two exact endpoints, then
    // the proportional case.
    when {
      // Rejects only times beyond the 7 ms margin. With start 1000 and end 3000, 992 and 3008 give
      // null, while 993 and 3007 fall through to the later cases.
      timeMs < localStartTimeMs - toleranceMs || timeMs > toleranceMs + localEndTimeMs -> {
        fraction = null
      }
      // An exact start hit gives 0 without any division. This check comes before the end check, so
      // when start and end are equal, a time on them yields 0.
      localStartTimeMs == timeMs -> {
        fraction = 0.0f
      }
      // Reached only when timeMs differs from the start, so an exact end hit yields exactly 1
      // rather than a division result.
      localEndTimeMs == timeMs -> {
        fraction = 1.0f
      }
      else -> {
        // Elapsed time over total duration, both as Long before conversion. With start 1000, end
        // 3000 and timeMs 1500 this gives 500 / 2000 = 0.25. Times inside the 7 ms margin but
        // outside the range also land here: 995 gives -5 / 2000 = -0.0025 and 3005 gives 2005 /
        // 2000 = 1.0025, and no step below clamps them.
        fraction = (timeMs - localStartTimeMs).toFloat() / (localEndTimeMs - localStartTimeMs).toFloat()
      }
    }
    // Only an in-range time reaches the subtype matching; otherwise videoFilter stays null and is
    // returned unchanged.
    if (fraction != null) {
      // Must be written before any branch runs, because every interpolate and lerp call below
      // reads this.progress rather than the local fraction.
      progress = fraction.toFloat()
      // Opens a single if-else chain on startEffect's runtime type, so at most one branch builds a
      // copy. A subtype with no branch leaves videoFilter null even for an in-range time. Each
      // branch casts endEffect again for every field it blends.
      if (videoFilterAsset.startEffect is VideoFilter.ColorFilter) {
        // start supplies both the object that copy is called on and the start value of every
        // blended field.
        val start = videoFilterAsset.startEffect as VideoFilter.ColorFilter
        // Blends twenty colour parameters, from the five level values through the three tint
        // channels. Each call passes the end value first, the start value second, progress third
        // and the start value again fourth. Any ColorFilter field not named here is carried over
        // from start.
        videoFilter = start.copy(
          levelMinOut = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).levelMinOut,
            start.levelMinOut,
            this.progress,
            start.levelMinOut
          ),
          levelMin = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).levelMin,
            start.levelMin,
            this.progress,
            start.levelMin
          ),
          levelMiddle = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).levelMiddle,
            start.levelMiddle,
            this.progress,
            start.levelMiddle
          ),
          levelMax = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).levelMax,
            start.levelMax,
            this.progress,
            start.levelMax
          ),
          levelMaxOut = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).levelMaxOut,
            start.levelMaxOut,
            this.progress,
            start.levelMaxOut
          ),
          brightness = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).brightness,
            start.brightness,
            this.progress,
            start.brightness
          ),
          contrast = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).contrast,
            start.contrast,
            this.progress,
            start.contrast
          ),
          saturation = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).saturation,
            start.saturation,
            this.progress,
            start.saturation
          ),
          vibrance = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).vibrance,
            start.vibrance,
            this.progress,
            start.vibrance
          ),
          highlightShadowRadius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).highlightShadowRadius,
            start.highlightShadowRadius,
            this.progress,
            start.highlightShadowRadius
          ),
          highlight = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).highlight,
            start.highlight,
            this.progress,
            start.highlight
          ),
          shadow = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).shadow,
            start.shadow,
            this.progress,
            start.shadow
          ),
          red = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).red,
            start.red,
            this.progress,
            start.red
          ),
          green = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).green,
            start.green,
            this.progress,
            start.green
          ),
          blue = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).blue,
            start.blue,
            this.progress,
            start.blue
          ),
          gamma = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).gamma,
            start.gamma,
            this.progress,
            start.gamma
          ),
          hue = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).hue,
            start.hue,
            this.progress,
            start.hue
          ),
          tintR = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).tintR,
            start.tintR,
            this.progress,
            start.tintR
          ),
          tintG = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).tintG,
            start.tintG,
            this.progress,
            start.tintG
          ),
          tintB = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.ColorFilter).tintB,
            start.tintB,
            this.progress,
            start.tintB
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.LutFilter) {
        // Only blend is animated for a LutFilter; any other field comes from startEffect, even
        // when the fraction is 1.
        val start = videoFilterAsset.startEffect as VideoFilter.LutFilter
        videoFilter = start.copy(
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.LutFilter).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.GaussianBlur) {
        // radius is converted with toFloat() on both sides and passed to CommonUtils.scaleAndRound
        // in the same argument order used for FloatHashUtil.interpolate, and the result goes
        // straight into radius. The BoxBlur, UnsharpMask, Kaleidoscope and Pointillize branches
        // use this same route.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.GaussianBlur
        videoFilter = start.copy(
          radius = CommonUtils.scaleAndRound(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.GaussianBlur).radius.toFloat(),
            start.radius.toFloat(),
            this.progress,
            start.radius.toFloat()
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.MotionBlur) {
        // Unlike the GaussianBlur radius, radius and angle here are passed as they are, without
        // toFloat(), and each is blended separately through FloatHashUtil.interpolate.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.MotionBlur
        videoFilter = start.copy(
          radius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.MotionBlur).radius,
            start.radius,
            this.progress,
            start.radius
          ),
          angle = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.MotionBlur).angle,
            start.angle,
            this.progress,
            start.angle
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.ZoomBlur) {
        // The centre coordinates and amount are each blended from their own start and end values,
        // independently of one another.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.ZoomBlur
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.ZoomBlur).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.ZoomBlur).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          amount = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.ZoomBlur).amount,
            start.amount,
            this.progress,
            start.amount
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.BoxBlur) {
        // Handles radius the same way as the GaussianBlur branch: converted with toFloat() and
        // blended through CommonUtils.scaleAndRound.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.BoxBlur
        videoFilter = start.copy(
          radius = CommonUtils.scaleAndRound(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.BoxBlur).radius.toFloat(),
            start.radius.toFloat(),
            this.progress,
            start.radius.toFloat()
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.Sharpen) {
        // sharpness is the only field blended; the rest of the Sharpen copy matches startEffect.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.Sharpen
        videoFilter = start.copy(
          sharpness = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.Sharpen).sharpness,
            start.sharpness,
            this.progress,
            start.sharpness
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.BlurFilter.UnsharpMask) {
        // Mixes both routes in one copy: radius goes through CommonUtils.scaleAndRound from
        // toFloat() copies, while intensity goes through FloatHashUtil.interpolate directly.
        val start = videoFilterAsset.startEffect as VideoFilter.BlurFilter.UnsharpMask
        videoFilter = start.copy(
          radius = CommonUtils.scaleAndRound(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.UnsharpMask).radius.toFloat(),
            start.radius.toFloat(),
            this.progress,
            start.radius.toFloat()
          ),
          intensity = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.BlurFilter.UnsharpMask).intensity,
            start.intensity,
            this.progress,
            start.intensity
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Crystallize) {
        // Here radius is passed without toFloat() and through FloatHashUtil.interpolate, unlike
        // the Pointillize radius further down, which uses scaleAndRound. If a field's type changes
        // in one of these classes, the matching route has to be chosen here.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Crystallize
        videoFilter = start.copy(
          radius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Crystallize).radius,
            start.radius,
            this.progress,
            start.radius
          ),
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Crystallize).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Crystallize).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Crystallize).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.OpArtTiles) {
        // Six parameters are blended, each independently; the position, scale, angle, width and
        // blend values of the end effect are all required to be present on the cast result.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.OpArtTiles
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          scale = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).scale,
            start.scale,
            this.progress,
            start.scale
          ),
          angle = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).angle,
            start.angle,
            this.progress,
            start.angle
          ),
          width = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).width,
            start.width,
            this.progress,
            start.width
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.OpArtTiles).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Kaleidoscope) {
        // count is the only field here taken through toFloat() and CommonUtils.scaleAndRound; the
        // centre, angle and blend go straight through FloatHashUtil.interpolate.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Kaleidoscope
        videoFilter = start.copy(
          count = CommonUtils.scaleAndRound(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope).count.toFloat(),
            start.count.toFloat(),
            this.progress,
            start.count.toFloat()
          ),
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          angle = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope).angle,
            start.angle,
            this.progress,
            start.angle
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Pointillize) {
        // Same field set as Crystallize, except that radius takes the toFloat() and scaleAndRound
        // route rather than a direct interpolate call.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Pointillize
        videoFilter = start.copy(
          radius = CommonUtils.scaleAndRound(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pointillize).radius.toFloat(),
            start.radius.toFloat(),
            this.progress,
            start.radius.toFloat()
          ),
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pointillize).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pointillize).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pointillize).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Pixellate) {
        // centre, scale and blend are blended directly; HexPixellate below repeats this exact
        // field set.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Pixellate
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pixellate).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pixellate).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          scale = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pixellate).scale,
            start.scale,
            this.progress,
            start.scale
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pixellate).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.HexPixellate) {
        // Identical field handling to the Pixellate branch, kept as its own check so this subtype
        // is matched and copied as itself.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.HexPixellate
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.HexPixellate).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.HexPixellate).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          scale = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.HexPixellate).scale,
            start.scale,
            this.progress,
            start.scale
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.HexPixellate).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Twirl) {
        // All five parameters, including angle, are blended as independent values through direct
        // interpolate calls.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Twirl
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Twirl).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Twirl).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          radius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Twirl).radius,
            start.radius,
            this.progress,
            start.radius
          ),
          angle = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Twirl).angle,
            start.angle,
            this.progress,
            start.angle
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Twirl).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.LightTunnel) {
        // Blends rotation and radius along with the centre and blend, each from its own start and
        // end values.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.LightTunnel
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.LightTunnel).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.LightTunnel).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          rotation = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.LightTunnel).rotation,
            start.rotation,
            this.progress,
            start.rotation
          ),
          radius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.LightTunnel).radius,
            start.radius,
            this.progress,
            start.radius
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.LightTunnel).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Pinch) {
        // Blends centre, radius, scale and blend; this is the last branch that uses only direct
        // interpolate calls.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Pinch
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pinch).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pinch).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          radius = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pinch).radius,
            start.radius,
            this.progress,
            start.radius
          ),
          scale = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pinch).scale,
            start.scale,
            this.progress,
            start.scale
          ),
          blend = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Pinch).blend,
            start.blend,
            this.progress,
            start.blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Bulge) {
        // centerX and centerY use direct FloatHashUtil.interpolate calls while radius, scale and
        // blend use lerp. Because lerp forwards the same arguments in the same order, both styles
        // give the same value for the same inputs and progress.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Bulge
        videoFilter = start.copy(
          centerX = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bulge).centerX,
            start.centerX,
            this.progress,
            start.centerX
          ),
          centerY = FloatHashUtil.interpolate(
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bulge).centerY,
            start.centerY,
            this.progress,
            start.centerY
          ),
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bulge).radius
          ),
          scale = lerp(
            start.scale,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bulge).scale
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bulge).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Bump) {
        // From this branch on, every blended field goes through lerp, so each one depends on the
        // progress value stored at the top of the method.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Bump
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).centerY
          ),
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).radius
          ),
          angle = lerp(
            start.angle,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).angle
          ),
          scale = lerp(
            start.scale,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).scale
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Bump).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Hole) {
        // Blends centre, radius and blend through lerp.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Hole
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Hole).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Hole).centerY
          ),
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Hole).radius
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Hole).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.DistortionFilter.Lens) {
        // Six parameters, including refraction and width, are each blended through lerp from their
        // own start and end values.
        val start = videoFilterAsset.startEffect as VideoFilter.DistortionFilter.Lens
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).centerY
          ),
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).radius
          ),
          width = lerp(
            start.width,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).width
          ),
          refraction = lerp(
            start.refraction,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).refraction
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.DistortionFilter.Lens).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.NewFor17.Thermal) {
        // Only blend is animated for Thermal; the two branches that follow for the same nested
        // group work the same way.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.NewFor17.Thermal
        videoFilter = start.copy(
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.NewFor17.Thermal).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.NewFor17.XRay) {
        // Like Thermal, only blend changes between the start and end effects.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.NewFor17.XRay
        videoFilter = start.copy(
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.NewFor17.XRay).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.NewFor17.ColorEdges) {
        // Blends intensity and blend independently.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.NewFor17.ColorEdges
        videoFilter = start.copy(
          intensity = lerp(
            start.intensity,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.NewFor17.ColorEdges).intensity
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.NewFor17.ColorEdges).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Vignettes) {
        // Blends intensity and radius; radius here is passed to lerp directly, without the
        // roundToInt step that Bloom's radius gets.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Vignettes
        videoFilter = start.copy(
          intensity = lerp(
            start.intensity,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Vignettes).intensity
          ),
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Vignettes).radius
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Invert) {
        // Only blend is animated.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Invert
        videoFilter = start.copy(
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Invert).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Comic) {
        // Only blend is animated, as with Invert.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Comic
        videoFilter = start.copy(
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Comic).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.EdgeWork) {
        // radius goes straight through lerp as a float value, unlike the Bloom and Gloom radius.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.EdgeWork
        videoFilter = start.copy(
          radius = lerp(
            start.radius,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.EdgeWork).radius
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.EdgeWork).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.FalseColor) {
        // Blends the dark and light tints channel by channel, six separate lerp calls, plus blend,
        // so each colour channel moves on its own.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.FalseColor
        videoFilter = start.copy(
          darkTintR = lerp(
            start.darkTintR,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).darkTintR
          ),
          darkTintG = lerp(
            start.darkTintG,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).darkTintG
          ),
          darkTintB = lerp(
            start.darkTintB,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).darkTintB
          ),
          lightTintR = lerp(
            start.lightTintR,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).lightTintR
          ),
          lightTintG = lerp(
            start.lightTintG,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).lightTintG
          ),
          lightTintB = lerp(
            start.lightTintB,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).lightTintB
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.FalseColor).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Bloom) {
        // The radius is an integer, so the float blend from lerp is rounded back with
        // roundToInt().
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Bloom
        // roundToInt rounds to the nearest whole number, with halves going up, so a blended 4.5
        // becomes 5 and -2.5 becomes -2. It throws IllegalArgumentException if the blended value
        // is NaN.
        videoFilter = start.copy(
          radius = (
            lerp(
              start.radius.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Bloom).radius.toFloat()
            )
          ).roundToInt(),
          intensity = lerp(
            start.intensity,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Bloom).intensity
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Gloom) {
        // Same handling as Bloom: radius makes a Float round trip through lerp and roundToInt, and
        // intensity stays a float blend.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Gloom
        videoFilter = start.copy(
          radius = (
            lerp(
              start.radius.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Gloom).radius.toFloat()
            )
          ).roundToInt(),
          intensity = lerp(
            start.intensity,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Gloom).intensity
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.Posterize) {
        // levels takes the same Float round trip as Bloom's radius, so intermediate frames only
        // carry whole level counts; blend stays a float.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.Posterize
        videoFilter = start.copy(
          levels = (
            lerp(
              start.levels.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Posterize).levels.toFloat()
            )
          ).roundToInt(),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.Posterize).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.DotScreen) {
        // Six parameters are blended through lerp; HatchScreen below uses the same set.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.DotScreen
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).centerY
          ),
          angle = lerp(
            start.angle,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).angle
          ),
          width = lerp(
            start.width,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).width
          ),
          sharpness = lerp(
            start.sharpness,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).sharpness
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.DotScreen).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.HatchScreen) {
        // Same field set and handling as DotScreen.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.HatchScreen
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).centerY
          ),
          angle = lerp(
            start.angle,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).angle
          ),
          width = lerp(
            start.width,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).width
          ),
          sharpness = lerp(
            start.sharpness,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).sharpness
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.HatchScreen).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.StyleFilter.CircleScreen) {
        // Like DotScreen but without angle, so only the centre, width, sharpness and blend move.
        val start = videoFilterAsset.startEffect as VideoFilter.StyleFilter.CircleScreen
        videoFilter = start.copy(
          centerX = lerp(
            start.centerX,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.CircleScreen).centerX
          ),
          centerY = lerp(
            start.centerY,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.CircleScreen).centerY
          ),
          width = lerp(
            start.width,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.CircleScreen).width
          ),
          sharpness = lerp(
            start.sharpness,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.CircleScreen).sharpness
          ),
          blend = lerp(
            start.blend,
            (videoFilterAsset.endEffect as VideoFilter.StyleFilter.CircleScreen).blend
          )
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.KeyFilter.ChromaKey) {
        // Blends the key colour, the three ranges and the edge settings. The Boolean reverseKey is
        // chosen rather than blended.
        val start = videoFilterAsset.startEffect as VideoFilter.KeyFilter.ChromaKey
        // Read into a local only for the flag choice; the blended fields below read endEffect from
        // the asset again.
        val endEffect = videoFilterAsset.endEffect
        // A Boolean cannot be blended, so reverseKey switches from the start flag to the end flag
        // exactly at localEndTimeMs. With an end of 3000, timeMs 2999 keeps the start flag, while
        // 3000 and the margin times up to 3007 take the end flag. The cast in the else arm runs
        // only then.
        val reverseKey: Boolean = if (timeMs < videoFilterAsset.localEndTimeMs) {
          start.reverseKey
        } else {
          (endEffect as VideoFilter.KeyFilter.ChromaKey).reverseKey
        }
        // erosionDistance and spillSuppression take the Float round trip through lerp and
        // roundToInt. The other parameters are blended as floats, and reverseKey takes the flag
        // chosen above.
        videoFilter = start.copy(
          keyColorR = lerp(
            start.keyColorR,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).keyColorR
          ),
          keyColorG = lerp(
            start.keyColorG,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).keyColorG
          ),
          keyColorB = lerp(
            start.keyColorB,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).keyColorB
          ),
          hueRange = lerp(
            start.hueRange,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).hueRange
          ),
          saturationRange = lerp(
            start.saturationRange,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).saturationRange
          ),
          brightnessRange = lerp(
            start.brightnessRange,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).brightnessRange
          ),
          erosionDistance = (
            lerp(
              start.erosionDistance.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).erosionDistance.toFloat()
            )
          ).roundToInt(),
          edgeBlurRadius = lerp(
            start.edgeBlurRadius,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).edgeBlurRadius
          ),
          spillSuppression = (
            lerp(
              start.spillSuppression.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.KeyFilter.ChromaKey).spillSuppression.toFloat()
            )
          ).roundToInt(),
          reverseKey = reverseKey
        )
      } else if (videoFilterAsset.startEffect is VideoFilter.KeyFilter.LumaKey) {
        // Mirrors the ChromaKey branch with the luma range fields, including the same flag switch
        // at the end time.
        val start = videoFilterAsset.startEffect as VideoFilter.KeyFilter.LumaKey
        val endEffect = videoFilterAsset.endEffect
        // Same rule as ChromaKey: the start flag applies before localEndTimeMs, and the end flag
        // applies from that time through the 7 ms margin.
        val reverseKey: Boolean = if (timeMs < videoFilterAsset.localEndTimeMs) {
          start.reverseKey
        } else {
          (endEffect as VideoFilter.KeyFilter.LumaKey).reverseKey
        }
        // rolloff and erosionDistance are rounded back with roundToInt after lerp. The two luma
        // ranges and edgeBlurRadius stay float blends.
        videoFilter = start.copy(
          lumaRangeWhite = lerp(
            start.lumaRangeWhite,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.LumaKey).lumaRangeWhite
          ),
          lumaRangeBlack = lerp(
            start.lumaRangeBlack,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.LumaKey).lumaRangeBlack
          ),
          rolloff = (
            lerp(
              start.rolloff.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.KeyFilter.LumaKey).rolloff.toFloat()
            )
          ).roundToInt(),
          erosionDistance = (
            lerp(
              start.erosionDistance.toFloat(),
              (videoFilterAsset.endEffect as VideoFilter.KeyFilter.LumaKey).erosionDistance.toFloat()
            )
          ).roundToInt(),
          edgeBlurRadius = lerp(
            start.edgeBlurRadius,
            (videoFilterAsset.endEffect as VideoFilter.KeyFilter.LumaKey).edgeBlurRadius
          ),
          reverseKey = reverseKey
        )
      }
    }
    // Returns null for an out-of-range time or for a startEffect subtype with no branch; otherwise
    // returns the copy built by the matching branch.
    return videoFilter
  }
}
