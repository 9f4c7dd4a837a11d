/*
 * Turns a filter asset's start and end effect settings into the settings for one playback instant.
 * Each interpolate method first clamps the time into a 0..1 fraction of the asset's local
 * start..end window with computeProgress and stores that fraction in the shared progress field. It
 * then casts both effects to one filter type and returns a copy of the start effect, with its
 * animated fields blended toward the end effect by lerpF or lerpI. Fields not named in a copy keep
 * the start effect's values for the whole window. Every interpolate call overwrites progress, so
 * the field holds only the latest call's fraction and must be read right after the call whose
 * value is wanted.
 */
package app.filters.animation

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import kotlin.math.roundToInt

/**
 * Interpolates animated filter parameters based on playback time.
 */
object FilterInterpolator {

    // Progress (0..1) computed by the most recent interpolation call
    @JvmField
    var progress = 0f

    @JvmStatic
    fun computeProgress(startMs: Long, endMs: Long, timeMs: Long): Float {
        // Both clamping branches are tested before the division, so the division runs only when
        // startMs < timeMs < endMs and its divisor is positive. A zero-length window (startMs ==
        // endMs) yields 0 at or before that instant and 1 after it, with no division by zero. A
        // window with endMs before startMs yields 1 for any time after startMs.
        return when {
            // This test comes first, so a time equal to both bounds of a zero-length window gives
            // 0, not 1.
            timeMs <= startMs -> 0f
            timeMs >= endMs -> 1f
            else -> (timeMs - startMs).toFloat() / (endMs - startMs).toFloat()
        }
    }

    /**
     * Linear blend from start toward end. The argument order is end first, then start, and every
     * call below keeps that order. Example: start 2, end 10 and progress 0.25 give 8 * 0.25 + 2 =
     * 4. Progress 0 returns start, and progress 1 returns end up to float rounding. Values outside
     * 0..1 are not clamped here, but computeProgress never produces them.
     */
    private fun lerpF(end: Float, start: Float, progress: Float): Float {
        return (end - start) * progress + start
    }

    /**
     * Same blend for Int fields, computed in Float and rounded by roundToInt, where a tie rounds
     * up. Example: start 3, end 8 and progress 0.5 give 5 * 0.5 + 3 = 5.5, which becomes 6. The
     * result moves in whole steps, holding each value until the blended Float crosses the next
     * half.
     */
    private fun lerpI(end: Int, start: Int, progress: Float): Int {
        return ((end - start) * progress + start).roundToInt()
    }

    /**
     * Every interpolate method follows this pattern: set progress, cast both of the asset's
     * effects to one filter type, then copy the start effect with blended fields. The casts throw
     * if startEffect or endEffect is null or another filter type, so the caller must choose the
     * method that matches the asset's filter. Pinch blends its centre, radius, scale and blend as
     * Floats.
     */
    @JvmStatic
    fun interpolatePinch(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Pinch {
        // progress is assigned before the casts, so it already holds this call's fraction even
        // when a cast below throws.
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Pinch
        val end = asset.endEffect as VideoFilter.DistortionFilter.Pinch
        // copy keeps every field of start not named here. At progress 1 the result therefore
        // matches the end effect only in the listed fields.
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            scale = lerpF(end.scale, start.scale, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Same as Pinch without a radius: the centre, scale and blend are blended as Floats.
     */
    @JvmStatic
    fun interpolatePixellate(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Pixellate {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Pixellate
        val end = asset.endEffect as VideoFilter.DistortionFilter.Pixellate
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            scale = lerpF(end.scale, start.scale, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * radius is an Int here and steps through lerpI. Example: radius 10 to 20 at progress 0.33
     * gives 10 * 0.33 + 10 = 13.3, which rounds to 13. The centre and blend move smoothly as
     * Floats.
     */
    @JvmStatic
    fun interpolatePointillize(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Pointillize {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Pointillize
        val end = asset.endEffect as VideoFilter.DistortionFilter.Pointillize
        return start.copy(
            radius = lerpI(end.radius, start.radius, progress),
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * levels is an Int and steps through lerpI. Example: levels 2 to 6 stays at 2 until progress
     * reaches 0.125, where 4 * 0.125 + 2 = 2.5 rounds up to 3. blend still moves smoothly.
     */
    @JvmStatic
    fun interpolatePosterize(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Posterize {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Posterize
        val end = asset.endEffect as VideoFilter.StyleFilter.Posterize
        return start.copy(
            levels = lerpI(end.levels, start.levels, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Only sharpness is blended. Every other Sharpen field comes from the start effect.
     */
    @JvmStatic
    fun interpolateSharpen(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.Sharpen {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.Sharpen
        val end = asset.endEffect as VideoFilter.BlurFilter.Sharpen
        return start.copy(sharpness = lerpF(end.sharpness, start.sharpness, progress))
    }

    /**
     * Only blend is blended. The end effect contributes nothing else, even at progress 1.
     */
    @JvmStatic
    fun interpolateThermal(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.NewFor17.Thermal {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.NewFor17.Thermal
        val end = asset.endEffect as VideoFilter.StyleFilter.NewFor17.Thermal
        return start.copy(blend = lerpF(end.blend, start.blend, progress))
    }

    /**
     * angle is blended as a plain number with no wrap-around. Example: start 350 and end 10 at
     * progress 0.5 give 180, not a value near 0. The centre, radius and blend move alongside it.
     */
    @JvmStatic
    fun interpolateTwirl(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Twirl {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Twirl
        val end = asset.endEffect as VideoFilter.DistortionFilter.Twirl
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            angle = lerpF(end.angle, start.angle, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * radius is an Int stepped by lerpI, while intensity is a Float that moves smoothly over the
     * same progress.
     */
    @JvmStatic
    fun interpolateUnsharpMask(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.UnsharpMask {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.UnsharpMask
        val end = asset.endEffect as VideoFilter.BlurFilter.UnsharpMask
        return start.copy(
            radius = lerpI(end.radius, start.radius, progress),
            intensity = lerpF(end.intensity, start.intensity, progress)
        )
    }

    /**
     * Both intensity and radius are Floats here, so neither moves in whole steps, unlike the Int
     * radius of Bloom or Gloom.
     */
    @JvmStatic
    fun interpolateVignettes(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Vignettes {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Vignettes
        val end = asset.endEffect as VideoFilter.StyleFilter.Vignettes
        return start.copy(
            intensity = lerpF(end.intensity, start.intensity, progress),
            radius = lerpF(end.radius, start.radius, progress)
        )
    }

    /**
     * Only blend is blended. All other XRay fields keep the start effect's values.
     */
    @JvmStatic
    fun interpolateXRay(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.NewFor17.XRay {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.NewFor17.XRay
        val end = asset.endEffect as VideoFilter.StyleFilter.NewFor17.XRay
        return start.copy(blend = lerpF(end.blend, start.blend, progress))
    }

    /**
     * The centre and amount are blended as Floats. The start effect supplies every other field.
     */
    @JvmStatic
    fun interpolateZoomBlur(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.ZoomBlur {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.ZoomBlur
        val end = asset.endEffect as VideoFilter.BlurFilter.ZoomBlur
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            amount = lerpF(end.amount, start.amount, progress)
        )
    }

    /**
     * radius is an Int. Example: radius 4 to 5 switches at progress 0.5, where 1 * 0.5 + 4 = 4.5
     * rounds up to 5. intensity blends smoothly.
     */
    @JvmStatic
    fun interpolateBloom(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Bloom {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Bloom
        val end = asset.endEffect as VideoFilter.StyleFilter.Bloom
        return start.copy(
            radius = lerpI(end.radius, start.radius, progress),
            intensity = lerpF(end.intensity, start.intensity, progress)
        )
    }

    /**
     * Only radius changes, as an Int through lerpI, so the blur size jumps in whole steps across
     * the window.
     */
    @JvmStatic
    fun interpolateBoxBlur(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.BoxBlur {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.BoxBlur
        val end = asset.endEffect as VideoFilter.BlurFilter.BoxBlur
        return start.copy(radius = lerpI(end.radius, start.radius, progress))
    }

    /**
     * Same field set as Pinch: the centre, radius, scale and blend are all blended as Floats.
     */
    @JvmStatic
    fun interpolateBulge(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Bulge {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Bulge
        val end = asset.endEffect as VideoFilter.DistortionFilter.Bulge
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            scale = lerpF(end.scale, start.scale, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Blends six Float fields, including both angle and scale. angle, like Twirl's, has no
     * wrap-around.
     */
    @JvmStatic
    fun interpolateBump(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Bump {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Bump
        val end = asset.endEffect as VideoFilter.DistortionFilter.Bump
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            angle = lerpF(end.angle, start.angle, progress),
            scale = lerpF(end.scale, start.scale, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Nine fields are blended: the key colour channels, three ranges and edgeBlurRadius as Floats,
     * and erosionDistance and spillSuppression as Ints through lerpI. reverseKey is taken whole
     * rather than blended.
     */
    @JvmStatic
    fun interpolateChromaKey(timeMs: Long, asset: VideoFilterAsset): VideoFilter.KeyFilter.ChromaKey {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.KeyFilter.ChromaKey
        val end = asset.endEffect as VideoFilter.KeyFilter.ChromaKey
        // reverseKey switches at the window's end. The start effect's value is used for any time
        // before localEndTimeMs, and the end effect's value from that instant on. Example: with a
        // 0..2000 window, time 1999 keeps start's value and time 2000 takes end's, the same
        // instant computeProgress first returns 1.
        val reverse = if (timeMs < asset.localEndTimeMs) start.reverseKey else end.reverseKey
        return start.copy(
            keyColorR = lerpF(end.keyColorR, start.keyColorR, progress),
            keyColorG = lerpF(end.keyColorG, start.keyColorG, progress),
            keyColorB = lerpF(end.keyColorB, start.keyColorB, progress),
            hueRange = lerpF(end.hueRange, start.hueRange, progress),
            saturationRange = lerpF(end.saturationRange, start.saturationRange, progress),
            brightnessRange = lerpF(end.brightnessRange, start.brightnessRange, progress),
            erosionDistance = lerpI(end.erosionDistance, start.erosionDistance, progress),
            edgeBlurRadius = lerpF(end.edgeBlurRadius, start.edgeBlurRadius, progress),
            spillSuppression = lerpI(end.spillSuppression, start.spillSuppression, progress),
            reverseKey = reverse
        )
    }

    /**
     * The centre, width, sharpness and blend are blended as Floats. No field here is an Int.
     */
    @JvmStatic
    fun interpolateCircleScreen(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.CircleScreen {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.CircleScreen
        val end = asset.endEffect as VideoFilter.StyleFilter.CircleScreen
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            width = lerpF(end.width, start.width, progress),
            sharpness = lerpF(end.sharpness, start.sharpness, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * intensity and blend are blended together over the same progress.
     */
    @JvmStatic
    fun interpolateColorEdges(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.NewFor17.ColorEdges {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.NewFor17.ColorEdges
        val end = asset.endEffect as VideoFilter.StyleFilter.NewFor17.ColorEdges
        return start.copy(
            intensity = lerpF(end.intensity, start.intensity, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Blends all twenty Float fields with one progress value, so levels, tone, channel gains,
     * gamma, hue and tint all move in lockstep. hue is blended as a plain number: start 0.9 and
     * end 0.1 at progress 0.5 give 0.5.
     */
    @JvmStatic
    fun interpolateColorFilter(timeMs: Long, asset: VideoFilterAsset): VideoFilter.ColorFilter {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.ColorFilter
        val end = asset.endEffect as VideoFilter.ColorFilter
        return start.copy(
            levelMinOut = lerpF(end.levelMinOut, start.levelMinOut, progress),
            levelMin = lerpF(end.levelMin, start.levelMin, progress),
            levelMiddle = lerpF(end.levelMiddle, start.levelMiddle, progress),
            levelMax = lerpF(end.levelMax, start.levelMax, progress),
            levelMaxOut = lerpF(end.levelMaxOut, start.levelMaxOut, progress),
            brightness = lerpF(end.brightness, start.brightness, progress),
            contrast = lerpF(end.contrast, start.contrast, progress),
            saturation = lerpF(end.saturation, start.saturation, progress),
            vibrance = lerpF(end.vibrance, start.vibrance, progress),
            highlightShadowRadius = lerpF(end.highlightShadowRadius, start.highlightShadowRadius, progress),
            highlight = lerpF(end.highlight, start.highlight, progress),
            shadow = lerpF(end.shadow, start.shadow, progress),
            red = lerpF(end.red, start.red, progress),
            green = lerpF(end.green, start.green, progress),
            blue = lerpF(end.blue, start.blue, progress),
            gamma = lerpF(end.gamma, start.gamma, progress),
            hue = lerpF(end.hue, start.hue, progress),
            tintR = lerpF(end.tintR, start.tintR, progress),
            tintG = lerpF(end.tintG, start.tintG, progress),
            tintB = lerpF(end.tintB, start.tintB, progress)
        )
    }

    /**
     * Only blend is blended. All other Comic fields come from the start effect.
     */
    @JvmStatic
    fun interpolateComic(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Comic {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Comic
        val end = asset.endEffect as VideoFilter.StyleFilter.Comic
        return start.copy(blend = lerpF(end.blend, start.blend, progress))
    }

    /**
     * radius is a Float here, so it moves smoothly, unlike Pointillize, where radius steps as an
     * Int.
     */
    @JvmStatic
    fun interpolateCrystallize(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Crystallize {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Crystallize
        val end = asset.endEffect as VideoFilter.DistortionFilter.Crystallize
        return start.copy(
            radius = lerpF(end.radius, start.radius, progress),
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Blends six Float fields. The angle has no wrap-around, and the centre, width, sharpness and
     * blend move together.
     */
    @JvmStatic
    fun interpolateDotScreen(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.DotScreen {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.DotScreen
        val end = asset.endEffect as VideoFilter.StyleFilter.DotScreen
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            angle = lerpF(end.angle, start.angle, progress),
            width = lerpF(end.width, start.width, progress),
            sharpness = lerpF(end.sharpness, start.sharpness, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * radius is a Float here and moves smoothly, together with blend.
     */
    @JvmStatic
    fun interpolateEdgeWork(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.EdgeWork {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.EdgeWork
        val end = asset.endEffect as VideoFilter.StyleFilter.EdgeWork
        return start.copy(
            radius = lerpF(end.radius, start.radius, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Each dark and light tint channel is blended on its own. Each tint colour therefore moves
     * along a straight line between its end colours, one channel at a time. blend moves with them.
     */
    @JvmStatic
    fun interpolateFalseColor(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.FalseColor {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.FalseColor
        val end = asset.endEffect as VideoFilter.StyleFilter.FalseColor
        return start.copy(
            darkTintR = lerpF(end.darkTintR, start.darkTintR, progress),
            darkTintG = lerpF(end.darkTintG, start.darkTintG, progress),
            darkTintB = lerpF(end.darkTintB, start.darkTintB, progress),
            lightTintR = lerpF(end.lightTintR, start.lightTintR, progress),
            lightTintG = lerpF(end.lightTintG, start.lightTintG, progress),
            lightTintB = lerpF(end.lightTintB, start.lightTintB, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Only radius changes, and as an Int it steps in whole units across the window.
     */
    @JvmStatic
    fun interpolateGaussianBlur(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.GaussianBlur {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.GaussianBlur
        val end = asset.endEffect as VideoFilter.BlurFilter.GaussianBlur
        return start.copy(radius = lerpI(end.radius, start.radius, progress))
    }

    /**
     * radius is an Int stepped by lerpI, while intensity blends smoothly, the same split as Bloom.
     */
    @JvmStatic
    fun interpolateGloom(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Gloom {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Gloom
        val end = asset.endEffect as VideoFilter.StyleFilter.Gloom
        return start.copy(
            radius = lerpI(end.radius, start.radius, progress),
            intensity = lerpF(end.intensity, start.intensity, progress)
        )
    }

    /**
     * Same field set as DotScreen: centre, angle, width, sharpness and blend, all blended as
     * Floats.
     */
    @JvmStatic
    fun interpolateHatchScreen(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.HatchScreen {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.HatchScreen
        val end = asset.endEffect as VideoFilter.StyleFilter.HatchScreen
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            angle = lerpF(end.angle, start.angle, progress),
            width = lerpF(end.width, start.width, progress),
            sharpness = lerpF(end.sharpness, start.sharpness, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Same field set as Pixellate: centre, scale and blend, blended as Floats.
     */
    @JvmStatic
    fun interpolateHexPixellate(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.HexPixellate {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.HexPixellate
        val end = asset.endEffect as VideoFilter.DistortionFilter.HexPixellate
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            scale = lerpF(end.scale, start.scale, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * The centre, radius and blend are blended as Floats.
     */
    @JvmStatic
    fun interpolateHole(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Hole {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Hole
        val end = asset.endEffect as VideoFilter.DistortionFilter.Hole
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Only blend is blended. All other Invert fields keep the start effect's values.
     */
    @JvmStatic
    fun interpolateInvert(timeMs: Long, asset: VideoFilterAsset): VideoFilter.StyleFilter.Invert {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.StyleFilter.Invert
        val end = asset.endEffect as VideoFilter.StyleFilter.Invert
        return start.copy(blend = lerpF(end.blend, start.blend, progress))
    }

    /**
     * count is an Int stepped by lerpI. Example: count 3 to 6 at progress 0.5 gives 3 * 0.5 + 3 =
     * 4.5, which rounds up to 5. The centre, angle and blend move smoothly.
     */
    @JvmStatic
    fun interpolateKaleidoscope(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Kaleidoscope {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Kaleidoscope
        val end = asset.endEffect as VideoFilter.DistortionFilter.Kaleidoscope
        return start.copy(
            count = lerpI(end.count, start.count, progress),
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            angle = lerpF(end.angle, start.angle, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Only blend is read from the end effect. Every other field, including whatever selects the
     * lookup data, stays the start effect's for the whole window.
     */
    @JvmStatic
    fun interpolateLut(timeMs: Long, asset: VideoFilterAsset): VideoFilter.LutFilter {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.LutFilter
        val end = asset.endEffect as VideoFilter.LutFilter
        return start.copy(blend = lerpF(end.blend, start.blend, progress))
    }

    /**
     * Blends six Float fields, including width and refraction, over one progress value.
     */
    @JvmStatic
    fun interpolateLens(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.Lens {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.Lens
        val end = asset.endEffect as VideoFilter.DistortionFilter.Lens
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            radius = lerpF(end.radius, start.radius, progress),
            width = lerpF(end.width, start.width, progress),
            refraction = lerpF(end.refraction, start.refraction, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * rotation is blended as a plain number, with no wrap-around, alongside the centre, radius and
     * blend.
     */
    @JvmStatic
    fun interpolateLightTunnel(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.LightTunnel {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.LightTunnel
        val end = asset.endEffect as VideoFilter.DistortionFilter.LightTunnel
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            rotation = lerpF(end.rotation, start.rotation, progress),
            radius = lerpF(end.radius, start.radius, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

    /**
     * Blends the luma range and rolloff as a group, blends erosionDistance and edgeBlurRadius
     * every time, and switches reverseKey at the window's end.
     */
    @JvmStatic
    fun interpolateLumaKey(timeMs: Long, asset: VideoFilterAsset): VideoFilter.KeyFilter.LumaKey {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.KeyFilter.LumaKey
        val end = asset.endEffect as VideoFilter.KeyFilter.LumaKey
        // Same rule as ChromaKey: the start effect's reverseKey is used before localEndTimeMs, and
        // the end effect's from that instant on.
        val reverse = if (timeMs < asset.localEndTimeMs) start.reverseKey else end.reverseKey

        // When white, black and rolloff all match on both ends, start's values pass straight
        // through. Otherwise all three are blended, even the ones that match. For a matching Float
        // field the blend yields the same number anyway, because 0 * progress + start equals
        // start.
        val luma = if (start.lumaRangeWhite == end.lumaRangeWhite &&
            start.lumaRangeBlack == end.lumaRangeBlack &&
            start.rolloff == end.rolloff
        ) {
            Triple(start.lumaRangeWhite, start.lumaRangeBlack, start.rolloff)
        } else {
            val newWhite = lerpF(end.lumaRangeWhite, start.lumaRangeWhite, progress)
            val newBlack = lerpF(end.lumaRangeBlack, start.lumaRangeBlack, progress)
            // rolloff is an Int, so it steps through lerpI while white and black move smoothly.
            val newRolloff = lerpI(end.rolloff, start.rolloff, progress)
            Triple(newWhite, newBlack, newRolloff)
        }

        // The Triple's first, second and third map to white, black and rolloff, in the order they
        // were built in both branches above.
        return start.copy(
            lumaRangeWhite = luma.first,
            lumaRangeBlack = luma.second,
            rolloff = luma.third,
            erosionDistance = lerpI(end.erosionDistance, start.erosionDistance, progress),
            edgeBlurRadius = lerpF(end.edgeBlurRadius, start.edgeBlurRadius, progress),
            reverseKey = reverse
        )
    }

    /**
     * radius and angle are both Floats here, so the radius moves smoothly, unlike GaussianBlur's
     * Int radius.
     */
    @JvmStatic
    fun interpolateMotionBlur(timeMs: Long, asset: VideoFilterAsset): VideoFilter.BlurFilter.MotionBlur {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.BlurFilter.MotionBlur
        val end = asset.endEffect as VideoFilter.BlurFilter.MotionBlur
        return start.copy(
            radius = lerpF(end.radius, start.radius, progress),
            angle = lerpF(end.angle, start.angle, progress)
        )
    }

    /**
     * Blends six Float fields: the centre, scale, angle, width and blend. angle has no
     * wrap-around.
     */
    @JvmStatic
    fun interpolateOpArtTiles(timeMs: Long, asset: VideoFilterAsset): VideoFilter.DistortionFilter.OpArtTiles {
        progress = computeProgress(asset.localStartTimeMs, asset.localEndTimeMs, timeMs)
        val start = asset.startEffect as VideoFilter.DistortionFilter.OpArtTiles
        val end = asset.endEffect as VideoFilter.DistortionFilter.OpArtTiles
        return start.copy(
            centerX = lerpF(end.centerX, start.centerX, progress),
            centerY = lerpF(end.centerY, start.centerY, progress),
            scale = lerpF(end.scale, start.scale, progress),
            angle = lerpF(end.angle, start.angle, progress),
            width = lerpF(end.width, start.width, progress),
            blend = lerpF(end.blend, start.blend, progress)
        )
    }

}
