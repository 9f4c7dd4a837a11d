/*
 * Gathers stand-alone helpers and small implementations of many library callback interfaces into
 * one stateless class. The companion's static functions are independent of each other. They cover
 * audio meter levels, colour lookup table bytes, rotation fit scales, bitrate and output-size
 * estimates, reading back the GL framebuffer, a PCM header, a UTF-8 check, restoring a
 * SavedStateHandle, and building Kotlin reflection types. Among the type builders,
 * createSimpleType and createSimpleTypeWithScope attach the two refinement classes at the end of
 * the file, and those classes call back into the same builders when a type is refined. The
 * instance members mostly do nothing, or return empty collections, null or their input. The
 * Crashlytics-tagged logging helpers all pass through canLog.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.opengl.GLES20
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import app.sonic.PlayerAudioLevels
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.c_2
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.z6_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as BaseClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import androidx.profileinstaller.ProfileInstaller
import com.google.firebase.encoders.config.EncoderConfig
import engine.EngineFactory
import com.bumptech.glide.load.engine.Resource
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors as NeighborProvider
import com.bumptech.glide.RequestManager as GlideRequests
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope.Companion as IntersectionScopes
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaPropertyInitializerEvaluator
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf as JvmProtoExtensions
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.bumptech.glide.load.Options
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock as Lockable
import app.player.lut.Custom as CustomLutFilter
import lut.LutFilter
import app.player.lut.SignalVariant
import app.player.lut.LutBlendType
import mapping.Mapper
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Modality as ModalityProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import model.Entry
import kotlin.reflect.jvm.internal.impl.name.Name
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default as DefaultTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeSourceElementFactory.RuntimeSourceElement
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import scroll.ScrollCallback
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import render.transform.GlobalTransformation2
import render.transform.RotateMode2
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import luma.media.VideoCodec
import java.io.BufferedInputStream
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds no fields, so every instance behaves the same and any of them can be handed to any of the
 * interfaces it implements.
 */
open class AnalyticsModule() : ScrollCallback, BitmapPool, RequestManagerRetriever.RequestManagerFactory,
    NeighborProvider<CallableMemberDescriptor>, DiagnosticsCallback, AdditionalClassPartsProvider, JavaResolverCache,
    TypeParameterResolver, JavaSourceElementFactory, JavaPropertyInitializerEvaluator, SamConversionResolver,
    ErrorReporter, CacheKeyUpdater<Any>, PlatformDependentDeclarationFilter, Mapper, ResourceTranscoder<Any, Any>,
    Lockable, FlexibleTypeDeserializer {

    /**
     * The flag argument is ignored; this constructor differs from the no-argument one only by the
     * field read below.
     */
    constructor(flag: Int) : this() {
        // Reading the field forces loading of its class
        r3_2.f
    }

    /**
     * The value argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(value: Any?) : this()

    companion object {
        // These instances share no state, so choosing one over another changes nothing but object
        // identity.
        @JvmField val INSTANCE_Q = AnalyticsModule()
        @JvmField val INSTANCE_W = AnalyticsModule()
        @JvmField val INSTANCE_X = AnalyticsModule()
        @JvmField val INSTANCE_Y = AnalyticsModule()
        @JvmField val INSTANCE_Z = AnalyticsModule()
        @JvmField val INSTANCE_A = AnalyticsModule()
        @JvmField val INSTANCE_B = AnalyticsModule()
        // Unlike its neighbours, this field holds an EngineFactory built with 17, not an
        // AnalyticsModule.
        @JvmField val FLAG_SEVENTEEN = EngineFactory(17)
        @JvmField val INSTANCE_D = AnalyticsModule()
        @JvmField val INSTANCE_E = AnalyticsModule()
        @JvmField val INSTANCE_F = AnalyticsModule()
        @JvmField val INSTANCE_G = AnalyticsModule()
        @JvmField val INSTANCE_H = AnalyticsModule()
        @JvmField val INSTANCE_I = AnalyticsModule()
        @JvmField val INSTANCE_J = AnalyticsModule()
        @JvmField val INSTANCE_K = AnalyticsModule()
        @JvmField val INSTANCE_L = AnalyticsModule()

        // Worked values, traced through the formula: -90 dB gives about -90, because the cube-root
        // term shrinks to about 2.03 and the final constant cancels it. 0 dB gives about -26.6.
        // The output is meant to be read back by createFilterParams as (level + 90) / 102.
        @JvmStatic
        fun computeLogCurve(db: Float): Float {
            // Maps a dB value onto the level meter's scale
            return 102f * (10f.pow(((db - -90f) / 0.9945864f + -90f) / 20f) / 4f).pow(0.33333334f) + -90f - 2.031952f
        }

        // value1 and value2 pass straight through to PlayerAudioLevels. value5 and value6 set the
        // two curve levels, and value3 and value4 scale the left and right outputs.
        @JvmStatic
        fun createFilterParams(value1: Int, value2: Int, value3: Float, value4: Float, value5: Float, value6: Float, factor: Float): PlayerAudioLevels {
            val mixLeft: Float
            val mixRight: Float
            // factor pans the mix: a negative factor attenuates only the left side, a positive one
            // only the right. For example, -0.25 gives mixLeft 0.75 and mixRight 1, and 0 leaves
            // both at 1.
            if (factor < 0f) {
                mixLeft = 1f + factor
                mixRight = 1f
            } else {
                mixRight = 1f - factor
                mixLeft = 1f
            }
            // A value5 of 0 gives negative infinity dB here. With value5 = 1, db1 is 0.
            val db1 = log10(value5) * 20f
            // value6 above 1 counts only by its square root. For value5 = 1 and value6 = 4, db2 =
            // 20·log10(2), about 6.02 dB.
            val db2 = log10((if (value6 > 1f) sqrt(value6) else value6) * value5) * 20f

            val level1 = computeLogCurve(db1)
            val level2 = computeLogCurve(db2)
            // This normalises a curve level back towards 0..1. The 0 dB level of about -26.6
            // becomes about 0.62.
            val linear1 = (level1 - -90f) / 102f
            val linear2 = (level2 - -90f) / 102f

            // Each output is clamped to 0..1, and a non-positive input yields 0. Example: value3 =
            // 1 gives (log10(102) + 1) ≈ 3.009, times 0.51 ≈ 1.53; with a mix of 1 and a linear
            // level of 0.62 that is about 0.95.
            val left1 = if (value3 > 0f) min(1f, max(0f, (log10(value3 * 102f) + 1f) * (mixLeft * linear1) * 0.51f)) else 0f
            val right1 = if (value4 > 0f) min(1f, max(0f, (log10(value4 * 102f) + 1f) * (mixRight * linear1) * 0.51f)) else 0f
            val left2 = if (value3 > 0f) min(1f, max(0f, (log10(value3 * 102f) + 1f) * (mixLeft * linear2) * 0.51f)) else 0f
            val right2 = if (value4 > 0f) min(1f, max(0f, (log10(value4 * 102f) + 1f) * (mixRight * linear2) * 0.51f)) else 0f

            return PlayerAudioLevels(value1, value2, left1, right1, left2, right2)
        }

        // This returns raw table bytes. Custom filters are built in memory, and named filters are
        // read from the app's assets.
        @JvmStatic
        fun loadLutData(context: Context, filter: LutBlendType): ByteArray? {
            // Custom filters are serialised from their float array, so no asset is touched and
            // this branch never returns null.
            if (filter is CustomLutFilter) {
                val floats = filter.floatArray
                val buffer = ByteArray(floats.size * 4)
                var index = 0
                for (value in floats) {
                    val bytes = ByteArray(4)
                    // The raw bits are split low byte first, so the output is little-endian
                    // whatever the device's native order. For example, 1.0f (bits 0x3F800000)
                    // becomes 00 00 80 3F.
                    val intBits = java.lang.Float.floatToRawIntBits(value)
                    for (i in 0..3) {
                        // Masking with 255 keeps one byte per shift; the shifts 0, 8, 16 and 24
                        // cover all four bytes.
                        bytes[i] = (intBits shr (8 * i) and 255).toByte()
                    }
                    for (i in 0..3) {
                        buffer[i + index * 4] = bytes[i]
                    }
                    index++
                }
                return buffer
            } else {
                // Filters not matched in the list get a path with no file name after the
                // separator.
                val lutType = "lut${File.separator}${when (filter) {
                    LutFilter.ACTION_CONTRAST -> "action_contrast.data"
                    LutFilter.ACTION_GREEN -> "action_green.data"
                    LutFilter.BATTLE -> "battle.data"
                    LutFilter.BETTER_SEPIA -> "better_sepia.data"
                    LutFilter.COLOR_POP -> "color_pop.data"
                    LutFilter.COLOR_PUNCH_COOL -> "color_punch_cool.data"
                    LutFilter.COLOR_PUNCH_WARM -> "color_punch_warm.data"
                    LutFilter.CONTRASTY_COLOR -> "contrasty_color.data"
                    LutFilter.EARTHY -> "earthy.data"
                    LutFilter.EDGY -> "edgy.data"
                    LutFilter.FILMIC_DEFLAT -> "filmic_deflat.data"
                    LutFilter.FILMIC_DEFLAT_V2 -> "filmic_deflat_v2.data"
                    LutFilter.FILMIC_DELOG -> "filmic_delog.data"
                    LutFilter.FILMIC_DELOG_V2 -> "filmic_delog_v2.data"
                    LutFilter.FILMIC_DELOG_V3 -> "filmic_delog_v3.data"
                    LutFilter.GOLDEN -> "golden.data"
                    LutFilter.HIPSTAGRAM -> "hipstagram.data"
                    LutFilter.HIPSTAWASH -> "hipstawash.data"
                    LutFilter.KEEP_RED -> "keep_red.data"
                    LutFilter.MODERN_VINTAGE -> "modern_vintage.data"
                    LutFilter.RED_PINK -> "red_pink.data"
                    LutFilter.TWO_STRIPY_SOFT -> "2stripy_soft.data"
                    LutFilter.SUNNY_AFTERNOON -> "sunny_afternoon.data"
                    LutFilter.TRENDY_FILM -> "trendy_film.data"
                    else -> ""
                }}"
                // Any exception from opening or reading the asset, including a missing file, is
                // printed and turned into a null result.
                return try {
                    // A 512 KiB buffer is used; use closes the stream even when reading throws.
                    BufferedInputStream(context.assets.open(lutType), 512 * 1024).use { it.readBytes() }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        // The rectangles are one unit tall, so only the widths and the angle matter. The result is
        // the inverse of the uniform scale that fits the rotated rectangle inside the original
        // one.
        @JvmStatic
        fun computeRotatedScaleX(originalWidth: Float, rotatedWidth: Float, userRotationAngle: Float): Float {
            // Create rectangles with normalized dimensions (1.0 as base unit)
            val originalRect = RectF(0f, 0f, originalWidth * 1f, 1f)
            val rotatedRect = RectF(0f, 0f, rotatedWidth * 1f, 1f)

            // Calculate the rotated bounds
            val rotationMatrix = Matrix().apply {
                // The rotation turns about the origin, not the rectangle's centre; only the size
                // of the bounds is used afterwards, so the offset has no effect.
                postRotate(userRotationAngle)
            }
            val rotatedPath = Path().apply {
                addRect(rotatedRect, Path.Direction.CW)
                transform(rotationMatrix)
            }
            val rotatedBounds = RectF()
            // Passing true asks for exact bounds of the rotated corners, not the control-point
            // approximation.
            rotatedPath.computeBounds(rotatedBounds, true)

            // Calculate the scale that fits the rotated bounds into the original rect
            val scaleMatrix = Matrix().apply {
                reset()
                // With CENTER the aspect ratio is kept, so MSCALE_X equals the single scale used
                // on both axes. Example: widths 2 and 2 at 90 degrees give bounds 1 by 2 fitted
                // into 2 by 1, a scale of 0.5, and the method returns 2.
                setRectToRect(rotatedBounds, originalRect, Matrix.ScaleToFit.CENTER)
            }

            // Extract the horizontal scale factor
            val scaleMatrixValues = FloatArray(9)
            scaleMatrix.getValues(scaleMatrixValues)

            // Return the inverse of that scale
            val scaleXFactor = scaleMatrixValues[Matrix.MSCALE_X]

            // At angle 0 with an original width of 2 and a rotated width of 1, the fit scale is
            // min(2/1, 1/1) = 1, so this returns 1.
            return 1f / scaleXFactor
        }

        // Mirrors the X variant with the roles swapped. Here the original rectangle is rotated and
        // fitted into the rotated one, and the fit scale is returned as it stands, not inverted.
        @JvmStatic
        fun computeRotatedScaleY(originalHeight: Float, rotatedHeight: Float, userRotationAngle: Float): Float {
            // Create rectangles with normalized dimensions
            val originalRect = RectF(0f, 0f, originalHeight * 1f, 1f)
            val rotatedRect = RectF(0f, 0f, rotatedHeight * 1f, 1f)

            // Calculate the rotated bounds
            val rotationMatrix = Matrix().apply {
                postRotate(userRotationAngle)
            }
            val rotatedPath = Path().apply {
                // The original rectangle, not the rotated one, is turned here, which is the
                // reverse of computeRotatedScaleX.
                addRect(originalRect, Path.Direction.CW)
                transform(rotationMatrix)
            }
            val rotatedBounds = RectF()
            rotatedPath.computeBounds(rotatedBounds, true)

            // Calculate scale to fit
            val scaleMatrix = Matrix().apply {
                reset()
                // Example: heights 2 and 2 at 90 degrees give bounds 1 by 2 fitted into 2 by 1, so
                // the scale is min(2/1, 1/2) = 0.5.
                setRectToRect(rotatedBounds, rotatedRect, Matrix.ScaleToFit.CENTER)
            }

            val scaleMatrixValues = FloatArray(9)
            scaleMatrix.getValues(scaleMatrixValues)

            // The scale matrix values give us the scale needed to fit
            val scaleXFactor = scaleMatrixValues[Matrix.MSCALE_X]

            // The fit is uniform, so the X entry also stands for the Y scale.
            return scaleXFactor
        }

        // The result depends only on the pixel count and the codec; frame rate is not considered.
        @JvmStatic
        fun getUniversalBitrate(mimeType: VideoCodec, width: Int, height: Int): Int {
            // Example: 1920 × 1080 = 2,073,600 pixels, which is within the third tier, so the base
            // is 15,000,000 and H.265 gives 7,500,000.
            val totalPixels = width * height
            // Base bitrate determination based on resolution
            var baseBitrate = when {
                totalPixels <= 640 * 480   -> 8_000_000   // ~SD resolution
                totalPixels <= 1280 * 720  -> 10_000_000  // ~HD resolution
                totalPixels <= 1920 * 1080 -> 15_000_000  // ~Full HD resolution
                else                       -> 20_000_000  // above Full HD
            }

            // Adjust bitrate based on codec
            when (mimeType) {
                // Integer halving is exact for every tier above. Codecs not listed in this when
                // keep the base value.
                VideoCodec.h265 -> {
                    // H.265 (HEVC) uses half the bitrate
                    baseBitrate = ((baseBitrate / 2).toInt())
                }

                VideoCodec.h264 -> {
                    // H.264 uses the base bitrate
                }
            }
            return baseBitrate
        }

        // Maps a point through the global transform, then shifts it from the -1..1 range into 0..1
        // for the swivel. The axes are swapped at the end for quarter turns.
        @JvmStatic
        fun mapPointForOrientation(point: PointF, swivelDegrees: Float, isReversed: Boolean, transform: GlobalTransformation2): PointF {
            val alignMatrix = Matrix()
            // Rotate modes other than the three listed leave the matrix as identity.
            when (transform.rotateMode) {
                RotateMode2.ANGLE_90 -> {
                    val angle = transform.rotateMode.angle
                    alignMatrix.postRotate(angle)
                }

                RotateMode2.ANGLE_270 -> {
                    val angle = transform.rotateMode.angle
                    // Scaling by -1 on both axes is a half turn, applied before the mode's own
                    // angle. The 180 branch below does the same steps.
                    alignMatrix.postScale(-1f, -1f)
                    alignMatrix.postRotate(angle)
                }

                RotateMode2.ANGLE_180 -> {
                    val angle = transform.rotateMode.angle
                    alignMatrix.postScale(-1f, -1f)
                    alignMatrix.postRotate(angle)
                }

                else -> {}
            }

            // Mirroring is applied after the rotation, so it flips X in the rotated frame.
            if (transform.mirrored) {
                alignMatrix.postScale(-1f, 1f)
            }

            val coords = floatArrayOf(point.x, point.y)
            alignMatrix.mapPoints(coords)

            val outCoord = PointF(coords[0], coords[1])

            // Sign applied to one mapped axis when reversed
            val flipFactor = if (isReversed) -1f else 1f

            // Convert from the -1..1 range to 0..1, depending on the swivel angle
            val finalCoord = when (swivelDegrees) {
                // swivelDegrees is compared exactly, so only 90, 180 and 270 select these
                // branches; any other value, such as -90 or 45, falls to the default. Example with
                // swivel 0 and no reversal: (0,0) maps to (0.5,0.5), and (1,1) maps to (1,0), so Y
                // is flipped.
                90f -> PointF(
                    (1f - flipFactor * outCoord.x) / 2f,
                    (1f - outCoord.y) / 2f
                )

                180f -> PointF(
                    (1f - outCoord.x) / 2f,
                    (flipFactor * outCoord.y + 1f) / 2f,
                )

                270f -> PointF(
                    (flipFactor * outCoord.x + 1f) / 2f,
                    (outCoord.y + 1f) / 2f
                )

                else -> PointF(
                    (outCoord.x + 1f) / 2f,
                    (1f - flipFactor * outCoord.y) / 2f
                )
            }

            // For quarter turns the two axes are exchanged, so the X computed above ends up as Y.
            return when (swivelDegrees) {
                90f, 270f -> PointF(finalCoord.y, finalCoord.x)
                else -> PointF(finalCoord.x, finalCoord.y)
            }
        }

        // Example: baseAngle 30, swivel 90, flipH true and no global rotation give -30 - 90 =
        // -120; a mirrored transform turns that into 120.
        @JvmStatic
        fun computeRotationAngle(baseAngle: Float, swivelAngle: Float, flipH: Boolean, transform: GlobalTransformation2, applyGlobalRotation: Boolean): Float {
            // Negate the base angle when flipped
            val multiplier = if (flipH) -1f else 1f

            // Optionally also subtract the global rotation angle
            val swivelCorrection = if (applyGlobalRotation) transform.rotateMode.angle else 0f

            // Subtract the swivel angle and the optional correction
            val rawAngle = multiplier * baseAngle - swivelAngle - swivelCorrection

            // Negate when the global transformation is mirrored
            return if (transform.mirrored) {
                -(rawAngle)
            } else {
                rawAngle
            }
        }

        @JvmStatic
        fun estimateOutputSize(frameRate: Float, bitrate: Int, durationUs: Long): Long {
            // The integer division runs first, so the duration is cut to whole seconds and
            // anything under one second gives 0. Example: 30 fps, 10,000,000 bps and 10 s give a
            // factor of 0.025 + 0.7 = 0.725, then 8,000,000 × 0.725 = 5,800,000, then 10 ×
            // 5,800,000 / 8 = 7,250,000 bytes.
            return durationUs / 1_000_000 * (bitrate * 0.8 * (frameRate * 0.2f / 240 + 0.7f)).toLong() / 8
        }

        // Reads the currently bound framebuffer, so the GL context must be current on the calling
        // thread. Example: flags = 12 sets both bits, so the image is flipped and its alpha is
        // kept.
        @JvmStatic
        fun readFramebufferBitmap(width: Int, height: Int, flags: Int): Bitmap {
            // Flag 4 flips the image vertically; without flag 8 the image is drawn onto black
            val flipVertically = (flags and 4) != 0
            val keepTransparency = (flags and 8) != 0
            // Four bytes per pixel match the GL_RGBA and GL_UNSIGNED_BYTE read below. The direct
            // buffer is not limited by the Java heap.
            val buffer = ByteBuffer.allocateDirect(width * height * 4)
            (buffer.order(ByteOrder.nativeOrder()) as Buffer).clear()
            // GL rows start at the bottom-left corner, which is why a vertical flip is offered.
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
            var outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            outBitmap.copyPixelsFromBuffer(buffer)
            if (flipVertically) {
                val matrix = Matrix()
                // The flip pivots on the centre, so the image stays within the same width and
                // height.
                matrix.postScale(1f, -1f, width / 2f, height / 2f)
                outBitmap = Bitmap.createBitmap(outBitmap, 0, 0, width, height, matrix, true)
            }
            // Drawing onto a black-filled copy composites the pixels over black. The intermediate
            // bitmap is then recycled, and only the new one is returned.
            if (!keepTransparency) {
                val opaqueBitmap = Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config)
                opaqueBitmap.eraseColor(Color.BLACK)
                Canvas(opaqueBitmap).drawBitmap(outBitmap, 0f, 0f, null)
                outBitmap.recycle()
                outBitmap = opaqueBitmap
            }
            return outBitmap
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // The backticks quote the name as an SQL identifier. Example: ("user", "INSERT") gives
            // `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        // Each Long field is written as four bytes, low byte first, so bits above 32 are dropped.
        // channels and 2 × channels are each truncated to a single byte.
        @JvmStatic
        fun createWavHeader(audioLength: Long, riffLength: Long, sampleRate: Long, channels: Int, byteRate: Long): ByteArray {
            // 44-byte header for 16-bit PCM
            return byteArrayOf(
                82, 73, 70, 70,
                (riffLength and 0xffL).toByte(), (riffLength shr 8 and 0xffL).toByte(),
                (riffLength shr 16 and 0xffL).toByte(), (riffLength shr 24 and 0xffL).toByte(),
                87, 65, 86, 69, 102, 109, 116, 32, 16,
                0, 0, 0, 1, 0, channels.toByte(), 0,
                (sampleRate and 0xffL).toByte(), (sampleRate shr 8 and 0xffL).toByte(),
                (sampleRate shr 16 and 0xffL).toByte(), (sampleRate shr 24 and 0xffL).toByte(),
                (byteRate and 0xffL).toByte(), (byteRate shr 8 and 0xffL).toByte(),
                (byteRate shr 16 and 0xffL).toByte(), (byteRate shr 24 and 0xffL).toByte(),
                (2 * channels).toByte(), 0, 16, 0, 100, 97, 116, 97,
                (audioLength and 0xffL).toByte(), (audioLength shr 8 and 0xffL).toByte(),
                (audioLength shr 16 and 0xffL).toByte(), (audioLength shr 24 and 0xffL).toByte()
            )
        }

        // The result has no type arguments and is not nullable. Its member scope is an error
        // scope, so member lookups on it resolve to errors.
        @JvmStatic
        fun createIntegerLiteralType(attributes: TypeAttributes, constructor: IntegerLiteralTypeConstructor): SimpleType {
            return createSimpleTypeWithScope(
                emptyList(),
                ErrorUtils.createErrorScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"),
                attributes, constructor, false
            )
        }

        // A null proto value, or one not listed, maps to FINAL.
        @JvmStatic
        fun mapModality(modality: ModalityProto?): Modality {
            return when (modality) {
                ModalityProto.FINAL -> Modality.FINAL
                ModalityProto.OPEN -> Modality.OPEN
                ModalityProto.ABSTRACT -> Modality.ABSTRACT
                ModalityProto.SEALED -> Modality.SEALED
                else -> Modality.FINAL
            }
        }

        // This is always the non-null form, and it passes no refiner, so createSimpleType falls
        // back to the default one.
        @JvmStatic
        fun createSimpleNotNullType(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<TypeProjection>): SimpleType {
            val typeConstructor = descriptor.typeConstructor
            return createSimpleType(attributes, typeConstructor, arguments, false, null)
        }

        // Builds a type for the constructor. The member scope is chosen by the kind of its
        // declaration, and a refinement factory is attached so the type can be rebuilt through
        // SimpleTypeRefinement.
        @JvmStatic
        fun createSimpleType(attributes: TypeAttributes, constructor: TypeConstructor, arguments: List<TypeProjection>, nullable: Boolean, refiner: KotlinTypeRefiner?): SimpleType {
            // Shortcut: with nothing to add, the declaration's own default type is returned, and
            // no new object is built.
            if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.declarationDescriptor != null) {
                return constructor.declarationDescriptor!!.defaultType
            }
            val descriptor = constructor.declarationDescriptor
            val memberScope: MemberScope
            if (descriptor is TypeParameterDescriptor) {
                memberScope = descriptor.defaultType.memberScope
            } else if (descriptor is ClassDescriptor) {
                var typeRefiner = refiner
                if (typeRefiner == null) {
                    // The module's refiner is looked up, but the value used below is the default
                    // instance.
                    DescriptorUtilsKt.getKotlinTypeRefiner(DescriptorUtils.getContainingModule(descriptor))
                    typeRefiner = DefaultTypeRefiner.INSTANCE
                }
                // Without arguments the unsubstituted scope is used. With arguments, a
                // substitution built from the constructor's parameters and those arguments is
                // applied.
                memberScope = if (arguments.isEmpty()) {
                    (descriptor as? ModuleAwareClassDescriptor)?.getUnsubstitutedMemberScope(typeRefiner)
                        ?: descriptor.unsubstitutedMemberScope
                } else {
                    val substitution = TypeConstructorSubstitution.create(constructor, arguments)
                    (descriptor as? ModuleAwareClassDescriptor)?.getMemberScope(substitution, typeRefiner)
                        ?: descriptor.getMemberScope(substitution)
                }
            } else if (descriptor is TypeAliasDescriptor) {
                // Alias declarations get an error scope named after the alias.
                memberScope = ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ABBREVIATION_TYPE, true, descriptor.name.toString())
            } else {
                // Only an intersection constructor is accepted without a known descriptor kind;
                // anything else throws IllegalStateException.
                if (constructor !is IntersectionTypeConstructor) {
                    throw IllegalStateException("Unsupported classifier: $descriptor for constructor: $constructor")
                }
                memberScope = IntersectionScopes.create("member scope for intersection type", constructor.intersectedTypes)
            }
            // The factory keeps the original arguments, attributes and nullability, so refining
            // changes only the constructor.
            return createSimpleTypeWithFactory(
                attributes, constructor, arguments, nullable, memberScope,
                SimpleTypeRefinement(arguments, attributes, constructor, nullable)
            )
        }

        // The same scope object is kept through refinement, unlike createSimpleType, which
        // recomputes the scope.
        @JvmStatic
        fun createSimpleTypeWithScope(arguments: List<TypeProjection>, memberScope: MemberScope, attributes: TypeAttributes, constructor: TypeConstructor, nullable: Boolean): SimpleType {
            val simpleType: SimpleType = SimpleTypeImpl(
                constructor, arguments, nullable, memberScope,
                ScopedTypeRefinement(arguments, memberScope, attributes, constructor, nullable)
            )
            // The attribute wrapper is added only when there are attributes, so an empty set
            // yields the bare SimpleTypeImpl.
            return if (!attributes.isEmpty()) SimpleTypeWithAttributes(simpleType, attributes) else simpleType
        }

        @JvmStatic
        fun createSimpleTypeWithFactory(
            attributes: TypeAttributes,
            constructor: TypeConstructor,
            arguments: List<TypeProjection>,
            nullable: Boolean,
            memberScope: MemberScope,
            refinedTypeFactory: (KotlinTypeRefiner) -> SimpleType?
        ): SimpleType {
            val simpleType: SimpleType = SimpleTypeImpl(constructor, arguments, nullable, memberScope, refinedTypeFactory)
            return if (!attributes.isEmpty()) SimpleTypeWithAttributes(simpleType, attributes) else simpleType
        }

        // Checks the bytes from start (inclusive) to end (exclusive), using Kotlin's signed byte
        // values. Continuation bytes are -128..-65, that is 0x80..0xBF.
        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, start: Int, end: Int): Boolean {
            var index = start
            // Skip the leading ASCII bytes
            while (index < end && bytes[index] >= 0) {
                index++
            }
            // ASCII bytes after the first multi-byte sequence are skipped one by one by the check
            // below.
            while (index < end) {
                val lead = bytes[index++].toInt()
                if (lead >= 0) {
                    continue
                }
                // Leads below -32 (0x80..0xDF) start two-byte sequences. Of those, -128..-63 are
                // rejected by the next test: they are either stray continuation bytes or the
                // overlong leads 0xC0 and 0xC1.
                if (lead < -32) {
                    // Two-byte sequence
                    if (index >= end) {
                        return false
                    }
                    // A lead in the last position fails the check above, and a second byte above
                    // -65 is not a continuation byte.
                    if (lead < -62 || bytes[index++] > -65) {
                        return false
                    }
                } else if (lead < -16) {
                    // Three-byte sequence
                    if (index >= end - 1) {
                        // When fewer bytes remain than the sequence needs, the result is whatever
                        // z6_2.a reports, and 0 counts as valid.
                        return z6_2.a(bytes, index, end) == 0
                    }
                    val second = bytes[index++].toInt()
                    // This rejects 0xE0 followed by a second byte below 0xA0, and 0xED followed by
                    // a second byte of 0xA0 or more, per the UTF-8 rules against overlong forms
                    // and surrogates.
                    if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96) ||
                        bytes[index++] > -65
                    ) {
                        return false
                    }
                } else {
                    // Four-byte sequence
                    if (index >= end - 2) {
                        return z6_2.a(bytes, index, end) == 0
                    }
                    val second = bytes[index++].toInt()
                    // The shift test keeps the sum within 0..2^30. This allows 0xF0 only with a
                    // second byte of 0x90 or more, 0xF4 only with 0x8F or less, and rejects leads
                    // from 0xF5 upward.
                    if (second > -65 || ((second + 112) + (lead shl 28)) shr 30 != 0 ||
                        bytes[index++] > -65 || bytes[index++] > -65
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        // Always throws. Example: index 2 gives "Argument for @NotNull parameter 'descriptor' of
        // …ErrorReporter$1.reportCannotInferVisibility must not be null".
        @JvmStatic
        fun throwNullParameterException(index: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            // Only index 1 names the second parameter; 0 and 2 both name descriptor.
            if (index != 1) {
                args[0] = "descriptor"
            } else {
                args[0] = "unresolvedSuperClasses"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1"
            // Every index except 2 names reportIncompleteHierarchy.
            if (index != 2) {
                args[2] = "reportIncompleteHierarchy"
            } else {
                args[2] = "reportCannotInferVisibility"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        // The default bundle is used only when there is no restored state; otherwise it is ignored
        // entirely.
        @JvmStatic
        fun createSavedStateHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Defaults are copied into a HashMap, so their order is not kept.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The restored state is two parallel lists whose entries at the same index form one
            // pair.
            val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values = restoredState.getParcelableArrayList<Parcelable>("values")
            // A missing list or a size mismatch throws IllegalStateException with this message.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // A LinkedHashMap keeps the keys in list order. A key that is not a String fails the
            // cast with ClassCastException.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        // Equal strings match directly. Otherwise current matches only if it is wrapped in exactly
        // one outer pair of parentheses whose trimmed inside equals other. other itself is never
        // trimmed.
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            // Whole value wrapped in one balanced pair of parentheses
            var hasSurroundingParentheses = false
            // An empty current leaves the flag false.
            if (current.isNotEmpty()) {
                var depth = 0
                var balanced = true
                for ((index, c) in current.withIndex()) {
                    if (index == 0 && c != '(') {
                        balanced = false
                        break
                    }
                    // The depth must first return to 0 only at the last character. Examples:
                    // "(a)(b)" closes at index 2, so it fails; "((a)" ends at depth 1, so it
                    // fails.
                    if (c == '(') {
                        depth++
                    } else if (c == ')') {
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            balanced = false
                            break
                        }
                    }
                }
                // Example: "( 0 )" passes here, and its inside trims to "0". "((0))" against "0"
                // still fails, because only one pair is removed.
                hasSurroundingParentheses = balanced && depth == 0
            }
            if (hasSurroundingParentheses) {
                return current.substring(1, current.length - 1).trim() == other
            }
            return false
        }

        @JvmStatic
        fun marshallList(list: List<*>): ByteArray {
            // The parcelable list goes under the bundle key "c".
            val parcelables = c_2.T(list)
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", parcelables)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            // The returned byte array stays valid after the parcel is recycled.
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun createFlexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType {
            // Equal bounds collapse to a single simple type; otherwise the pair is kept as a
            // flexible type.
            return if (lowerBound == upperBound) lowerBound else FlexibleTypeImpl(lowerBound, upperBound)
        }
    }

    fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and those not listed log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors, with data cast to Throwable. A non-null data
        // value that is not a Throwable therefore throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
    }

    /**
     * Returns the listener unchanged, adding no key handling.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    /**
     * Returns the connection unchanged; info is not touched.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    fun setEnabled(enabled: Boolean) {}

    fun createSourceElement(javaElement: JavaElement): RuntimeSourceElement {
        // Only reflection-backed elements are accepted; any other JavaElement fails the cast.
        return RuntimeSourceElement(javaElement as ReflectJavaElement)
    }

    fun logVerbose(text: String?) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", text, null)
        }
    }

    /**
     * Bitmaps are recycled at once and never pooled, so callers must not use one after putting it.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun logWarning(text: String?, exception: Exception?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", text, exception)
        }
    }

    /**
     * Always allocates new, so the bitmap is cleared, never dirty, and nothing comes from a pool.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> {
        return emptyList()
    }

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

    /**
     * The parameter is declared non-null, so only a null from a caller that bypasses Kotlin's null
     * checks reaches the throw, with index 2.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        if (descriptor == null) {
            throwNullParameterException(2)
        }
    }

    /**
     * Provides the graph edges for a DFS: each member leads to the members its original overrides.
     */
    override fun getNeighbors(current: CallableMemberDescriptor): Iterable<CallableMemberDescriptor> {
        return current.original.overriddenDescriptors
    }

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> {
        return emptyList()
    }

    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any>? {
        return resource
    }

    override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name> {
        return emptyList()
    }

    /**
     * Only the platform-type id is turned into a real type; any other id becomes an error type
     * that lists both bounds.
     */
    override fun create(proto: TypeProto, flexibleId: String, lowerBound: SimpleType, upperBound: SimpleType): KotlinType {
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }
        // The raw-type extension takes priority over a plain flexible type.
        if (proto.hasExtension(JvmProtoExtensions.isRaw)) {
            return RawTypeImpl(lowerBound, upperBound)
        }
        return createFlexibleType(lowerBound, upperBound)
    }

    override fun lock() {}

    override fun onScrollViewChanged(view: NestedScrollView?) {}

    /**
     * Builds a fresh RequestManager on every call, with no caching.
     */
    override fun build(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> {
        return emptyList()
    }

    /**
     * As in reportCannotInferVisibility, only a null that bypasses Kotlin's checks reaches the
     * throw, here with index 0.
     */
    override fun reportIncompleteHierarchy(descriptor: BaseClassDescriptor, unresolvedSuperClasses: List<String>) {
        if (descriptor == null) {
            throwNullParameterException(0)
        }
    }

    override fun trimMemory(level: Int) {}

    /**
     * Null passes through; a value that is not an Entry throws ClassCastException.
     */
    override fun map(value: Any?): Any? {
        return value as Entry?
    }

    override fun clearMemory() {}

    /**
     * Levels at or above 4 (Android's INFO) always pass, while verbose (2) and debug (3) depend on
     * Log.isLoggable for this tag.
     */
    fun canLog(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    override fun unlock() {}

    fun configure(config: EncoderConfig<*>) {
        // The config must be a JsonDataEncoderBuilder. Each encoder is registered for both the interface and
        // its implementation class (transport-backend-cct's AutoBatchedLogRequestEncoder does exactly this).
        AutoBatchedLogRequestEncoder.CONFIG.configure(config as JsonDataEncoderBuilder)
    }

    fun logDebug(text: String?) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", text, null)
        }
    }

    /**
     * Only the compressed-profile diagnostic produces a log line; other diagnostic codes are
     * ignored.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onProfileCompressed()
        }
    }

    /** Nothing is pooled, so the pool holds nothing and its size is 0. */
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {}

    override fun source(javaElement: JavaElement): JavaSourceElement = createSourceElement(javaElement)

    /** As JavaResolverCache.EMPTY: nothing is cached. */
    override fun getClassResolvedFromSource(fqName: FqName): ClassDescriptor? = null

    override fun recordMethod(member: JavaMember, descriptor: SimpleFunctionDescriptor) {}

    override fun recordConstructor(element: JavaElement, descriptor: ConstructorDescriptor) {}

    override fun recordField(field: JavaField, descriptor: PropertyDescriptor) {}

    override fun recordClass(javaClass: JavaClass, descriptor: ClassDescriptor) {}

    /** As JavaPropertyInitializerEvaluator.DoNothing: no constant initializer is evaluated. */
    override fun getInitializerConstant(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>? = null

    /** As PlatformDependentDeclarationFilter.All: every function is available. */
    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
}

/** KotlinTypeFactory's refinement of a plain simple type: the constructor refined, the type built again with it. */
private class SimpleTypeRefinement(
    val arguments: List<TypeProjection>,
    val attributes: TypeAttributes,
    val constructor: TypeConstructor,
    val nullable: Boolean
) : (KotlinTypeRefiner) -> SimpleType? {
    /**
     * A null from refine means the constructor has nothing to refine, and null is returned.
     * Otherwise createSimpleType runs again, so the member scope is recomputed for the refined
     * constructor.
     */
    override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
        val refined = constructor.refine(refiner) ?: return null
        return AnalyticsModule.createSimpleType(attributes, refined, arguments, nullable, refiner)
    }
}

/** KotlinTypeFactory's refinement of a simple type with a given member scope: same scope, refined constructor. */
private class ScopedTypeRefinement(
    val arguments: List<TypeProjection>,
    val memberScope: MemberScope,
    val attributes: TypeAttributes,
    val constructor: TypeConstructor,
    val nullable: Boolean
) : (KotlinTypeRefiner) -> SimpleType? {
    /**
     * A null from refine is passed on as null. Otherwise the stored member scope is reused with
     * the refined constructor.
     */
    override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
        val refined = constructor.refine(refiner) ?: return null
        return AnalyticsModule.createSimpleTypeWithScope(arguments, memberScope, attributes, refined, nullable)
    }
}
