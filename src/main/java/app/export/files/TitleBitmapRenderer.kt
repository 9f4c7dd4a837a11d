/*
 * Renders title layers (text, shape and image) into ARGB_8888 bitmaps the size of a project frame
 * and stacks them into one picture. renderModel and renderLayers create the frame bitmap and draw
 * the result of renderLayer for each visible layer, in list order. renderLayer draws one layer
 * onto a cache bitmap sized by useMinimalScaleFactor and places it with getLayerBounds. Shapes and
 * images take pixel values from getRenderStyle, and the cache is then centered in a new frame-size
 * bitmap. Shape and image shadows go through drawBlurredShadow, which blurs a silhouette made by
 * renderShapeFill, renderShapeStroke or a recolored copy of the image. renderRotatedLayer is a
 * separate single-layer renderer, and fonts come from loadTypeface.
 */
package app.export.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Size
import android.util.SizeF
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.internal.r_2
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.ShapePath
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.VerticalAlignment
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import mathutils.roundTo
import util.ViewFinder

/**
 * Turns a layer's style into pixel values for a frame of the given height, with most lengths
 * authored against a 1080-pixel frame. Shape and image rendering in renderLayer read the result by
 * field name.
 */
fun getRenderStyle(layer: TitleLayer, projectFrameHeight: Int): TitleRenderAttributes {
	// For example, a 720-pixel frame gives 0.6667 and a 2160-pixel frame gives 2.0.
	val heightFactor = projectFrameHeight.toFloat() / 1080f

	// Face
	val faceColor = ColorUtils.setAlphaComponent(
		layer.style.faceAttributes.color,
		(layer.style.faceAttributes.opacity * 2.55f).roundToInt()
	)

	// Edge
	val edgeWidth = projectFrameHeight.toFloat() / 2160f * layer.style.edgeAttributes.width

	// Opacity is a 0–100 percentage, and multiplying by 2.55 maps it to 0–255 alpha; 50 gives
	// 127.5, which roundToInt turns into 128. The edge width above uses 2160 as its reference
	// height, so width 10 on a 1080 frame becomes 5 pixels.
	val edgeColor = ColorUtils.setAlphaComponent(
		layer.style.edgeAttributes.color,
		(layer.style.edgeAttributes.opacity * 2.55f).roundToInt()
	)

	// Shadow
	val shadowColor = ColorUtils.setAlphaComponent(
		layer.style.shadowAttributes.color,
		(layer.style.shadowAttributes.opacity * 2.55f).roundToInt()
	)

	// The angle is mirrored with 2π minus the angle, because canvas y grows downward; with this, a
	// positive angle moves the shadow upward.
	val shadowAngle = 2 * PI - Math.toRadians(layer.style.shadowAttributes.angleDegress.toDouble())
	// Worked case: angle 90, distance 10, height 1080 gives an angle of 3π/2, so cos is 0 and sin
	// is −1. That makes dx 0 and dy −10, ten pixels above the layer.
	val shadowDx = (layer.style.shadowAttributes.distance * heightFactor * cos(shadowAngle)).toFloat()
	val shadowDy = (layer.style.shadowAttributes.distance * heightFactor * sin(shadowAngle)).toFloat()
	// The blur is scaled with the frame and then halved, so blur 20 on a 1080 frame gives a radius
	// of 10.
	val shadowBlurRadius = layer.style.shadowAttributes.blur * heightFactor * 0.5f

	// The scale percentages also carry heightFactor, so 100% on a 2160 frame becomes 2.0; image
	// layers use these values as their matrix scale.
	val scaleX = layer.style.scaleAttributes.scaleXPercent * heightFactor / 100f
	val scaleY = layer.style.scaleAttributes.scaleYPercent * heightFactor / 100f

	// Canvas.rotate turns clockwise for positive degrees, so negating makes a positive
	// rotationDegress turn the layer counterclockwise.
	val rotation = -layer.style.scaleAttributes.rotationDegress

	// Arguments are positional, so their order must match the TitleRenderAttributes constructor.
	return TitleRenderAttributes(
		faceColor,
		edgeWidth,
		edgeColor,
		shadowColor,
		shadowDx,
		shadowDy,
		shadowBlurRadius,
		scaleX,
		scaleY,
		rotation
	)
}


/**
 * Shape elements hold coordinates as fractions of a box, and each is multiplied by width or
 * height. For example, LineTo(0.5, 1.0) in a 200×100 box becomes lineTo(100, 100).
 */
fun ShapePath.toAndroidPath(width: Int, height: Int): Path {
	// A new Path is built on each call from the elements in list order; nothing is kept between
	// calls.
	val path = Path()
	this.elements.forEach { el ->
		when (el) {
			is ShapePath.Element.ClosePath -> path.close()
			is ShapePath.Element.CubeCurveTo -> path.cubicTo(
				(el.x1 * width).toFloat(), (el.y1 * height).toFloat(), // point control 1
				(el.x2 * width).toFloat(), (el.y2 * height).toFloat(), // point control 2
				(el.x * width).toFloat(), (el.y * height).toFloat()  // finish point
			)

			is ShapePath.Element.LineTo -> path.lineTo((el.x * width).toFloat(), (el.y * height).toFloat())
			is ShapePath.Element.MoveTo -> path.moveTo((el.x * width).toFloat(), (el.y * height).toFloat())
			is ShapePath.Element.QuadraticCurveTo -> path.quadTo(
				(el.x1 * width).toFloat(), (el.y1 * height).toFloat(),
				(el.x * width).toFloat(), (el.y * height).toFloat()
			)
		}
	}
	return path
}

/**
 * Makes a frame-size bitmap, fills it with a background color chosen by canvasType, then draws
 * every visible layer over it.
 */
fun renderModel(
	model: TitleModel,
	applicationContext: Context,
	projectFrameWidth: Int,
	projectFrameHeight: Int,
	canvasType: GalleryMediaType = GalleryMediaType.Thumbnails,
	isThumbnail: Boolean = false
): Bitmap {

	val resultBitmap = Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888)
	val resultCanvas = Canvas(resultBitmap)

	// The color resource depends only on canvasType, with one branch for each of the two
	// GalleryMediaType values handled here.
	val colorId = when (canvasType) {
		GalleryMediaType.List -> R.color.sayward_pine
		GalleryMediaType.Thumbnails -> R.color.black
	}

	val color = ContextCompat.getColor(applicationContext, colorId)

	resultCanvas.drawColor(color)
	resultCanvas.drawBitmap(resultBitmap, 0f, 0f, null)

	// Hidden layers are skipped, and each later layer is drawn over the earlier ones, so list
	// order is stacking order.
	model.titleLayers.filter { !it.hidden }.forEach { layer ->

		renderLayer(
			layer,
			applicationContext,
			projectFrameWidth,
			projectFrameHeight,
			isThumbnail
		)?.also {
			// renderLayer returns a bitmap the size of the frame, so it is drawn at the origin
			// without any offset.
			resultCanvas.drawBitmap(it, 0f, 0f, null)
		}
	}

	return resultBitmap
}

/**
 * Same stacking as renderModel but with no background fill, so uncovered pixels stay transparent.
 * It uses renderLayer's default non-thumbnail sizing.
 */
fun renderLayers(
	layers: List<TitleLayer>,
	applicationContext: Context,
	projectFrameWidth: Int,
	projectFrameHeight: Int
): Bitmap {

	val resultBitmap = Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888)
	val resultCanvas = Canvas(resultBitmap)

	layers.filter { !it.hidden }.forEach { layer ->

		renderLayer(
			layer,
			applicationContext,
			projectFrameWidth,
			projectFrameHeight
		)?.also {
			resultCanvas.drawBitmap(it, 0f, 0f, null)
		}
	}

	return resultBitmap
}

/**
 * Draws a shadow silhouette with its top-left corner at rect's top-left, at the given alpha,
 * blurred with RenderScript when the radius is not zero.
 */
fun drawBlurredShadow(
	applicationContext: Context,
	rect: Rect,
	resultCanvas: Canvas,
	shadowShapeBitmap: Bitmap,
	shadowOpacity: Int,
	shadowBlurRaduis: Float,
) {
	val paint = Paint()
	// The paint alpha applies the shadow opacity to the whole silhouette when it is drawn onto
	// resultCanvas.
	paint.alpha = shadowOpacity

	// With no blur, the silhouette is drawn directly and no padded bitmap or RenderScript context
	// is created.
	if (shadowBlurRaduis==0f) {
		resultCanvas.drawBitmap(shadowShapeBitmap, rect.left.toFloat(), rect.top.toFloat(), paint)
	} else {
		// padded copy so the blur is not cut at the edges
		val blurBitmap = Bitmap.createBitmap(
			rect.width() + shadowBlurRaduis.roundToInt() * 2,
			rect.height() + shadowBlurRaduis.roundToInt() * 2,
			Bitmap.Config.ARGB_8888
		)
		// The silhouette sits at (radius, radius) inside the padded bitmap. For example, a 100×50
		// rect with radius 10 gives a 120×70 bitmap with the shape at (10, 10).
		Canvas(blurBitmap).drawBitmap(shadowShapeBitmap, shadowBlurRaduis, shadowBlurRaduis, null)

		// ScriptIntrinsicBlur accepts radii only above 0 and up to 25, so radii in that range are
		// blurred at full size.
		if (shadowBlurRaduis <= 25f) {
			// setRadius rejects zero or negative values, so the radius is raised to a tiny
			// positive minimum.
			val radius = 0.0001f.coerceAtLeast(shadowBlurRaduis)
			// A RenderScript context is created and destroyed inside each call, so no GPU state is
			// kept between shadows.
			val rs = RenderScript.create(applicationContext)
			val allocationIn = Allocation.createFromBitmap(rs, blurBitmap)
			// The output allocation takes the input's type, so it has the same size and pixel
			// format.
			val allocationOut = Allocation.createTyped(rs, allocationIn.getType())

			// U8_4 means four 8-bit channels, which matches the ARGB_8888 bitmaps made above.
			val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
			blurScript.setRadius(radius)
			blurScript.setInput(allocationIn)
			blurScript.forEach(allocationOut)
			// The blurred pixels are copied back into blurBitmap, which is then drawn and
			// recycled.
			allocationOut.copyTo(blurBitmap)
			rs.destroy()
			// Drawing at rect minus radius cancels the padding offset, so the unblurred shape
			// would line up exactly with rect.
			resultCanvas.drawBitmap(blurBitmap, rect.left - shadowBlurRaduis, rect.top - shadowBlurRaduis, paint)
			blurBitmap.recycle()
		} else {
			// the blur script is limited to a radius of 25, so larger blurs are done on a half-size copy
			val radius = min(25f, (shadowBlurRaduis / 2).toFloat())

			// Blurring a half-size copy with half the radius gives roughly the full radius after
			// upscaling. For example, radius 40 uses 20 on the half copy, while radius 60 is
			// capped at 25 and acts like about 50.
			val blur2 = Bitmap.createScaledBitmap(blurBitmap, blurBitmap.width / 2, blurBitmap.height / 2, true)

			val rs = RenderScript.create(applicationContext)
			val allocationIn = Allocation.createFromBitmap(rs, blur2)
			val allocationOut = Allocation.createTyped(rs, allocationIn.getType())

			val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
			blurScript.setRadius(radius)
			blurScript.setInput(allocationIn)
			blurScript.forEach(allocationOut)
			allocationOut.copyTo(blur2)
			rs.destroy()
			// The copy is scaled back to the padded size so the same offset as in the small-radius
			// path places it correctly.
			val scaledBlurBitmap = Bitmap.createScaledBitmap(blur2, blurBitmap.width, blurBitmap.height, true)
			blur2.recycle()
			resultCanvas.drawBitmap(scaledBlurBitmap, rect.left - shadowBlurRaduis, rect.top - shadowBlurRaduis, paint)
			blurBitmap.recycle()
			scaledBlurBitmap.recycle()
		}
	}
}

/**
 * The stroke is centered on the path edge, so the bitmap is padded by strokeWidth on every side so
 * the outer half is not clipped. Callers draw the result at their origin minus strokeWidth.
 */
fun renderShapeStroke(path: ShapePath, width: Int, height: Int, paint: Paint) : Bitmap {

	// For example, a 100-wide shape with stroke 4.4 rounds the padding to 4, giving a width of
	// 108, while the path is offset by the exact 4.4.
	val result = Bitmap.createBitmap(
		width + paint.strokeWidth.roundToInt() * 2,
		height + paint.strokeWidth.roundToInt() * 2,
		Bitmap.Config.ARGB_8888
	)
	val resultCanvas = Canvas(result)

	val androidPath = Path(path.toAndroidPath(width, height))
	// Shifting the path by the stroke width moves the shape into the padded area.
	androidPath.offset(paint.strokeWidth, paint.strokeWidth)
	resultCanvas.drawPath(androidPath, paint)

	return result
}

/**
 * Fills the shape scaled to exactly width×height with the caller's paint; callers set the color to
 * make either a face or a shadow silhouette.
 */
fun renderShapeFill(path: ShapePath, width: Int, height: Int, paint: Paint ): Bitmap {
	val result = Bitmap.createBitmap(
		width,
		height,
		Bitmap.Config.ARGB_8888
	)
	val resultCanvas = Canvas(result)

	val androidPath = path.toAndroidPath(width, height)
	resultCanvas.drawPath(androidPath, paint)
	return result
}


/**
 * Renders a single layer as a standalone bitmap.
 * Shape and image layers are rotated around the bitmap center, the bitmap is enlarged to hold the rotated frame.
 * @param layer - layer for rendering
 * @param applicationContext - context for resources loading
 * @param projectFrameWidth - project canvas width
 * @param projectFrameHeight - project canvas height
 * @return colored Bitmap which represents the input layer
 *
 */
fun renderRotatedLayer(layer: TitleLayer, applicationContext: Context, projectFrameWidth: Int, projectFrameHeight: Int): Bitmap {

	// The when covers the three layer types. Only the shape and image branches rotate, and they
	// enlarge their bitmaps to fit the rotated frame.
	return when (layer) {
		is TitleLayer.TitleTextLayer -> {
			// The text branch works on a plain frame-size bitmap and does not use the layer's
			// rotation.
			val canvas = Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888)

			val renderCanvas = Canvas(canvas)

			// The full frame height is used as the text size, and it also serves as the base for
			// the edge and shadow percentages.
			val heightFactor: Float = projectFrameHeight.toFloat()

			val text = layer.text

			// Face
			val faceColor = layer.style.faceAttributes.color
			// toInt truncates, so 50% gives an alpha of 127, where the roundToInt mapping
			// elsewhere gives 128.
			val faceOpacity = (layer.style.faceAttributes.opacity / 100f * 255f).toInt()

			// Edge
			val edgeColor = layer.style.edgeAttributes.color
			val edgeOpacity = (layer.style.edgeAttributes.opacity / 100f * 255f).toInt()
			val edgeWidth = layer.style.edgeAttributes.width * heightFactor / 100f

			// Shadow
			val shadowColor = layer.style.shadowAttributes.color
			val shadowOpacity = (layer.style.shadowAttributes.opacity / 100f * 255f).toInt()
			val shadowLengthPerc = layer.style.shadowAttributes.distance * heightFactor / 100f
			// The blur percentage maps onto the blur script's 0–25 range, so 100 gives 25.
			val shadowBlurRadiusWithAngle = layer.style.shadowAttributes.blur / 100f * 25f
			val shadowAngle = 2f * PI.toFloat() - layer.style.shadowAttributes.angleDegress * 0.017453292f
			val shadowDx = cos(shadowAngle) * shadowLengthPerc
			val shadowDy = sin(shadowAngle) * shadowLengthPerc

			// Transformation
			val scaleX = layer.style.scaleAttributes.scaleXPercent / 100f
			// Scaling is applied around the canvas origin, not around the text.
			val scaleY = layer.style.scaleAttributes.scaleYPercent / 100f

			val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
				it.style = Paint.Style.FILL_AND_STROKE
				it.textSize = heightFactor
				it.typeface = loadTypeface(layer, applicationContext)
			}

			// The save/scale pair runs only when both scales are non-zero, and the restore below
			// uses the same condition so save and restore stay paired.
			if (scaleX != 0f && scaleY != 0f) {
				renderCanvas.save()
				renderCanvas.scale(scaleX, scaleY, 0f, 0f)
			}

			val textBounds = Rect()
			paint.getTextBounds(text, 0, text.length, textBounds)

			val textHeight = textBounds.height()
			// Starting x at |dx| keeps a left-pointing shadow inside the bitmap.
			val left = abs(shadowDx)
			// The baseline is placed so the text's ink box is vertically centered. For example,
			// frame 1080 with a bounds height of 700 puts the baseline at 890.
			val top = (textHeight + projectFrameHeight) / 2f


			// The shadow is drawn first, so the edge and face cover it; it is skipped when the
			// distance is zero.
			if (shadowLengthPerc != 0f) {
				paint.style = Paint.Style.FILL
				paint.color = shadowColor
				paint.alpha = shadowOpacity
				// BlurMaskFilter needs a positive radius, so zero blur clears the filter instead.
				paint.maskFilter = if (shadowBlurRadiusWithAngle > 0f) BlurMaskFilter(shadowBlurRadiusWithAngle, BlurMaskFilter.Blur.NORMAL) else null

				renderCanvas.drawText(text, left + shadowDx, top + shadowDy, paint)
			}

			// The edge is a stroke pass under the face, and the mask filter is cleared so the
			// shadow blur does not leak into it.
			if (edgeWidth > 0f) {
				paint.style = Paint.Style.STROKE
				paint.color = edgeColor
				paint.alpha = edgeOpacity
				paint.strokeWidth = edgeWidth
				paint.maskFilter = null

				renderCanvas.drawText(text, left, top, paint)
			}

			// The face is drawn last as a plain fill, on top of the shadow and the edge.
			paint.style = Paint.Style.FILL
			paint.color = faceColor
			paint.alpha = faceOpacity
			paint.maskFilter = null

			renderCanvas.drawText(text, left, top, paint)

			if (scaleX != 0f && scaleY != 0f) {
				renderCanvas.restore()
			}

			canvas
		}
		is TitleLayer.TitleShapeLayer -> {

			val heightFactor: Float = projectFrameHeight.toFloat()

			// Edge
			val edgeWidth = heightFactor / 2160f * layer.style.edgeAttributes.width

			// Transformation
			val rotation: Float = -layer.style.scaleAttributes.rotationDegress
			// The rotation is in radians here for the bounding-box trigonometry that follows.
			val rotationRad = Math.toRadians(rotation.toDouble())

			// size of the project frame rotated by the layer rotation
			val widthWithRotation = (
					abs(cos(rotationRad)) * projectFrameWidth +
							abs(sin(rotationRad)) * projectFrameHeight
					).roundToInt()
			// This is the bounding box of the frame turned by the rotation. A 1920×1080 frame at
			// 90° gives 1080×1920, and at 45° both sides are about 2121.
			val heightWithRotation = (
					abs(cos(rotationRad)) * projectFrameHeight +
							abs(sin(rotationRad)) * projectFrameWidth
					).roundToInt()

			// The bitmap is sized to that bounding box, so the rotated frame fits without
			// clipping.
			val resultBitmap = Bitmap.createBitmap(
				widthWithRotation,
				heightWithRotation,
				Bitmap.Config.ARGB_8888,
			)
			val renderCanvas = Canvas(resultBitmap)

			// Face
			val faceColor = ColorUtils.setAlphaComponent(
				layer.style.faceAttributes.color,
				(layer.style.faceAttributes.opacity * 2.55f).roundToInt()
			)

			val edgeColor = ColorUtils.setAlphaComponent(
				layer.style.edgeAttributes.color,
				(layer.style.edgeAttributes.opacity * 2.55f).roundToInt()
			)

			// Shadow
			val shadowLengthPerc = layer.style.shadowAttributes.distance

			// The blur percentage maps to 0–25 as in the text branch; the shadow distance above is
			// used in pixels without frame scaling.
			val shadowBlurRadiusWithAngle = layer.style.shadowAttributes.blur / 100f * 25f
			val shadowAngle = 2 * PI - Math.toRadians(layer.style.shadowAttributes.angleDegress.toDouble())

			val shadowDx = (cos(shadowAngle) * shadowLengthPerc).toFloat()
			val shadowDy = (sin(shadowAngle) * shadowLengthPerc).toFloat()

			// The box shrinks on both sides by the shadow offset plus the blur. For example, frame
			// width 1920 with dx 10 and blur 5 gives 1890; the height starts from 85% of the
			// frame.
			val requestedWidth =
				projectFrameWidth * 1f - (abs(shadowDx) + shadowBlurRadiusWithAngle) * 2f
			val requestedHeight =
				projectFrameHeight * 0.85f - (abs(shadowDx) + shadowBlurRadiusWithAngle) * 2f

			// The shape box is centered in the enlarged rotated-size bitmap, so rotating about the
			// bitmap center keeps it centered.
			val rect = Rect(
				((renderCanvas.width - requestedWidth) / 2).roundToInt(),
				((renderCanvas.height - requestedHeight) / 2).roundToInt(),
				((renderCanvas.width + requestedWidth) / 2).roundToInt(),
				((renderCanvas.height + requestedHeight) / 2).roundToInt()
			)

			// the edge is drawn inside the rect, limited to half of its size
			val horizontalInset = if (rect.left + edgeWidth >= rect.right - edgeWidth) {
				(rect.right - rect.left - 2) / 2f
			} else {
				edgeWidth
			}
			// For example, a 10-pixel-high rect with edge 6 has 6 + 6 ≥ 10, so the inset becomes
			// (10 − 2) / 2 = 4, which leaves a 2-pixel core.
			val verticalInset = if (rect.top + edgeWidth >= rect.bottom - edgeWidth) {
				(rect.bottom - rect.top - 2) / 2f
			} else {
				edgeWidth
			}

			// rectF is the inner box that both the edge stroke and the face fill are drawn into.
			val rectF = RectF(
				rect.left + horizontalInset,
				rect.top + verticalInset,
				rect.right - horizontalInset,
				rect.bottom - verticalInset
			)

			// The shadow box is the outer rect moved by the rounded shadow offset.
			val rectShadowStart = Rect(
				rect.left + shadowDx.roundToInt(),
				rect.top + shadowDy.roundToInt(),
				rect.right + shadowDx.roundToInt(),
				rect.bottom + shadowDy.roundToInt()
			)

			// apply returns renderCanvas itself, so every draw until the restore is rotated about
			// the bitmap center.
			val rotatedCanvas = renderCanvas.apply {
				save()
				rotate(rotation, width / 2f, height / 2f)
			}
			val paint = Paint(Paint.ANTI_ALIAS_FLAG)
			val path = layer.titleShape.path

			val shadowOpacity: Int = (layer.style.shadowAttributes.opacity * 2.55f).roundToInt()
			// The fill silhouette takes the paint's color, so the shadow shape is made in the
			// shadow color before the paint is reused.
			paint.color = layer.style.shadowAttributes.color

			// The shadow is drawn before the edge and face so it stays underneath them.
			drawBlurredShadow(applicationContext,
				rectShadowStart,
				rotatedCanvas,
				renderShapeFill( path, rectShadowStart.width(),	rectShadowStart.height(), paint),
				shadowOpacity,
				shadowBlurRadiusWithAngle)

			if (edgeWidth > 0f) {
				paint.style = Paint.Style.STROKE
				paint.strokeWidth = edgeWidth
				paint.color = edgeColor
				// Subtracting the stroke width cancels the padding from renderShapeStroke, so the
				// path itself lands on rectF.
				renderCanvas.drawBitmap(
					renderShapeStroke(
						path,  rectF.width().roundToInt(), rectF.height().roundToInt(), paint
					),
					rectF.left - paint.strokeWidth,
					rectF.top - paint.strokeWidth,
					null
				)
			}

			// The same paint is switched back to fill for the face, drawn last.
			paint.style = Paint.Style.FILL
			paint.color = faceColor

			renderCanvas.drawBitmap(
				renderShapeFill(path, rectF.width().roundToInt(), rectF.height().roundToInt(), paint), rectF.left, rectF.top, null
			)

			// restore undoes the rotation saved above, leaving the canvas as it was.
			rotatedCanvas.restore()

			resultBitmap
		}
		is TitleLayer.TitleImageLayer -> {

			val rotation = -layer.style.scaleAttributes.rotationDegress
			val rotationRad = Math.toRadians(rotation.toDouble())

			// The same rotated bounding box as in the shape branch, so the rotated image frame
			// fits.
			val widthWithRotation = (
					abs(cos(rotationRad)) * projectFrameWidth +
							abs(sin(rotationRad)) * projectFrameHeight
					).roundToInt()
			val heightWithRotation = (
					abs(cos(rotationRad)) * projectFrameHeight +
							abs(sin(rotationRad)) * projectFrameWidth
					).roundToInt()

			val resultBitmap = Bitmap.createBitmap(
				widthWithRotation,
				heightWithRotation,
				Bitmap.Config.ARGB_8888,
			)
			val renderCanvas = Canvas(resultBitmap)

			// The shadow distance is in image pixels here and is converted to canvas pixels by the
			// fit factor below.
			val shadowLengthPerc = layer.style.shadowAttributes.distance

			val shadowBlurRadiusWithAngle = layer.style.shadowAttributes.blur / 100f * 25f
			val shadowAngle = 2 * PI - Math.toRadians(layer.style.shadowAttributes.angleDegress.toDouble())

			val shadowDx = (cos(shadowAngle) * shadowLengthPerc).toFloat()
			val shadowDy = (sin(shadowAngle) * shadowLengthPerc).toFloat()

			// Custom images and named images are loaded by different helpers. Any throwable,
			// including a failed cast to BitmapDrawable, falls back to the placeholder drawable.
			val drawable: BitmapDrawable = try {
				if (layer.titleImage.isCustom) {
					userImageDrawable(applicationContext, layer.titleImage.path)
				} else {
					namedDrawable(applicationContext, layer.titleImage.path) as BitmapDrawable
				}
			} catch (t: Throwable) {
				ContextCompat.getDrawable(applicationContext, R.drawable.image_select_image) as BitmapDrawable
			}
			// Matching the target density makes the intrinsic sizes used below refer to canvas
			// pixels.
			drawable.setTargetDensity(renderCanvas)

			// fit the image and its shadow into the project frame
			val scaleX =  min(
				projectFrameWidth / (drawable.intrinsicWidth + (( abs(shadowDx) + shadowBlurRadiusWithAngle ) * 2f)),
				projectFrameHeight / (drawable.intrinsicHeight + ((abs(shadowDy)  + shadowBlurRadiusWithAngle ) * 2f ))
			)

			// One factor, the smaller of the two fits, scales both offsets and the image, so the
			// aspect ratio is kept. For example, frame 1920×1080 with a 1000×1000 image, dy 20 and
			// blur 25 gives min(1920/1050, 1080/1090) ≈ 0.991.
			val shadowDxWithFactor = shadowDx * scaleX
			val shadowDyWithFactor =  shadowDy * scaleX

			val radius = shadowBlurRadiusWithAngle*scaleX

			val scaledW =( (drawable.intrinsicWidth  ) * scaleX )
			val scaledH =( (drawable.intrinsicHeight) * scaleX )

			// toBitmap takes whole pixels, so the fractional scaled size is truncated.
			val bitmap: Bitmap = drawable.toBitmap(scaledW.toInt(), scaledH.toInt())

			bitmap.density = applicationContext.resources.displayMetrics.densityDpi

			// The image box is centered in the rotated-size bitmap.
			val rect = Rect(
				((renderCanvas.width - scaledW) / 2).roundToInt(),

				((renderCanvas.height - scaledH) / 2).roundToInt(),

				((renderCanvas.width + scaledW) / 2).roundToInt(),

				((renderCanvas.height + scaledH) / 2).roundToInt()
			)

			// The shadow box is the image box moved by the scaled shadow offset.
			val rectShadowStart = Rect(
				rect.left + shadowDxWithFactor.roundToInt() ,
				rect.top + shadowDyWithFactor.roundToInt() ,
				rect.right + shadowDxWithFactor.roundToInt() ,
				rect.bottom + shadowDyWithFactor.roundToInt() ,
			)

			// As in the shape branch, this is the same canvas, rotated about its center until the
			// restore.
			val rotatedCanvas = renderCanvas.apply {
				save()
				rotate(rotation, width / 2f, height / 2f)
			}

			// A mutable copy is recolored with SRC_ATOP, which keeps the image's alpha but
			// replaces its color, giving a shadow-colored silhouette. Canvas.drawColor with a
			// BlendMode needs API level 29.
			val shadowBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true).also { Canvas(it).drawColor(layer.style.shadowAttributes.color, BlendMode.SRC_ATOP) }

			val shadowOpacity: Int = (layer.style.shadowAttributes.opacity * 2.55f).roundToInt()
			drawBlurredShadow(
				applicationContext,
				rectShadowStart,
				rotatedCanvas,
				shadowBitmap,
				shadowOpacity,
				radius
			)
			// The silhouette can be recycled once drawBlurredShadow has drawn it.
			shadowBitmap.recycle()
			// The image is drawn over its shadow at the unshifted box.
			rotatedCanvas.drawBitmap( bitmap, rect.left.toFloat(), rect.top.toFloat(), null)

			rotatedCanvas.restore()

			resultBitmap
		}
	}
}

/**
 * Size of the cache bitmap a layer is drawn on before it is centered in the project frame.
 * @param projectRatio - ratio to fit the cache bitmap to, 0f keeps the given size
 */
fun useMinimalScaleFactor(projectRatio: Float, width: Int, height: Int): Size {
	// A zero width or height skips the ratio logic and returns 0×0.
	if (width != 0 && height != 0) {
		// Both ratios go through roundTo(6, …) before they are compared.
		val layerRatio = roundTo(6, width.toFloat() / height.toFloat())
		val cacheBitmapRatio  = roundTo(6, projectRatio)
		return when {
			// A ratio of 0 means no fitting, and the size comes back unchanged.
			projectRatio == 0f -> {
				Size(width, height)
			}
			layerRatio > cacheBitmapRatio -> {
				Size(
					(height.toFloat() * projectRatio).roundToInt(),
					height
				)
			}
			layerRatio < cacheBitmapRatio -> {
				Size(
					width,
					(width.toFloat() / projectRatio).roundToInt()
				)
			}
			else ->{
				Size(width, height)
			}
		}
	}
	return Size(0, 0)
}

/**
 * Computes the layer's box in pixels for a width×height area, centered at the layer's percentage
 * center and scaled by its scale percentages.
 */
fun TitleLayer.getLayerBounds(width: Int, height: Int): RectF {
	val layerWidth: Float
	val layerHeight: Float
	// The height is ratio times width. For example, width 1000, widthPercent 50 and ratio 0.5 give
	// 500×250; ratio 0 gives a square, and widthPercent 0 or less gives 1×1.
	if (widthPercent > 0f && ratio > 0f) {
		layerWidth = widthPercent * width / 100f
		layerHeight = ratio * layerWidth
	} else if (widthPercent > 0f && ratio == 0f) {
		layerWidth = widthPercent * width / 100f
		layerHeight = layerWidth
	} else {
		layerHeight = 1f
		layerWidth = 1f
	}
	// The scaled sizes never drop below one pixel. For example, center 50/50 in 1000×800 with a
	// 500×250 box at 100% gives (250, 275, 750, 525).
	val scaledWidth = max(1f, style.scaleAttributes.scaleXPercent * layerWidth / 100f)
	val scaledHeight = max(1f, style.scaleAttributes.scaleYPercent * layerHeight / 100f)
	return RectF(
		centerXPercent * width / 100f - scaledWidth / 2f,
		centerYPercent * height / 100f - scaledHeight / 2f,
		centerXPercent * width / 100f + scaledWidth / 2f,
		centerYPercent * height / 100f + scaledHeight / 2f
	)
}

/**
 * User fonts are read from a content URI. Bundled fonts are tried at fonts/<name> and then in each
 * subfolder of fonts, and null comes back when nothing loads.
 */
fun loadTypeface(layer: TitleLayer.TitleTextLayer, context: Context): Typeface? {
	return if (layer.isUserFont) {
		loadUserFont(context, layer.userFontUriStr)
	} else {
		val fontName = layer.fontName
		val assets = context.assets
		// createFromAsset throws when the asset is missing, so runCatching turns that into null
		// and the subfolder search runs.
		var typeface: Typeface? = runCatching { Typeface.createFromAsset(assets, "fonts/$fontName") }.getOrNull()
		if (typeface == null) {
			// look for the font in the asset subfolders
			assets.list("fonts")?.toList()?.forEach { path ->
				if (!path.contains(".")) {
					typeface = runCatching { Typeface.createFromAsset(assets, "fonts/$path/$fontName") }.getOrNull()
					// forEach is inline, so this return leaves loadTypeface with the first font
					// that loads.
					typeface?.let { return it }
				}
			}
		}
		typeface
	}
}

/**
 * Any failure, such as a null or unreadable URI, missing access or bad font data, gives null. use
 * closes the descriptor after the Typeface is built.
 */
fun loadUserFont(context: Context, uriStr: String?): Typeface? = runCatching {
	context.contentResolver.openFileDescriptor(Uri.parse(uriStr), "r").use { descriptor ->
		descriptor?.fileDescriptor?.let { Typeface.Builder(it).build() }
	}
}.getOrNull()

/**
 * Measures the text as renderLayer lays it out, using the same font-size formula and line spacing,
 * with the layer's scale applied.
 */
fun measureTextSize(context: Context, layer: TitleLayer.TitleTextLayer, projectSize: Size): SizeF {
	// Empty text is measured as one space, so the width and height come from a real glyph.
	val text = layer.text.takeIf { it.isNotEmpty() } ?: " "

	val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
		it.style = Paint.Style.FILL_AND_STROKE
		// For example, fontSize 100 on a 1920×1080 project gives 100 × 3000 / 2 / 400 × 0.5 =
		// 187.5.
		it.textSize = layer.fontSize * (projectSize.height + projectSize.width) / 2 / 400f * 0.5f
		it.typeface = loadTypeface(layer, context)
	}

	val textBounds = Rect()
	val parts = text.split(*charArrayOf('\n'))
	paint.getTextBounds(text, 0, text.length, textBounds)

	// Multi-line text uses the font's line height (descent minus ascent), while a single line uses
	// its tight ink bounds.
	var textHeight = if (parts.size > 1) paint.descent() - paint.ascent() else textBounds.height().toFloat()
	if (parts.size > 1) {
		// Each extra line adds lineSpacingPercent of the line height. For example, 3 lines of
		// height 100 at 120% give 100 + 2 × 120 = 340.
		textHeight += (parts.size - 1) * textHeight * layer.lineSpacingPercent / 100f
	}

	// The width is the widest line, since lines are not joined.
	val textWidth = parts.maxOf { paint.measureText(it) }

	return SizeF(
		layer.style.scaleAttributes.scaleXPercent / 100f * textWidth,
		layer.style.scaleAttributes.scaleYPercent / 100f * textHeight
	)
}

/**
 * Render TitleLayer to a Bitmap of the project frame size
 * @param layer - layer for rendering
 * @param applicationContext - context for resources loading
 * @param projectFrameWidth - project canvas width
 * @param projectFrameHeight - project canvas height
 * @param isThumbnail - true to fit the cache bitmap of the layer to the project ratio
 * @param customStateBitmap - image drawn for an image layer instead of loading it from the layer path
 * @return colored Bitmap which represents the input layer
 *
 */
fun renderLayer(
	layer: TitleLayer,
	applicationContext: Context,
	projectFrameWidth: Int,
	projectFrameHeight: Int,
	isThumbnail: Boolean = false,
	customStateBitmap: Bitmap? = null): Bitmap {

	// The thumbnail ratio is computed from the same width and height that useMinimalScaleFactor
	// then divides, so the two rounded ratios are equal.
	val projectRatio = if (isThumbnail) projectFrameWidth.toFloat() / projectFrameHeight else 0f

	if (layer is TitleLayer.TitleTextLayer) {
		// The 0.5 factor matches the one in measureTextSize, so measured and drawn text agree.
		val minimalFactorWithScale = 0.5f
		val cachedTextSize = useMinimalScaleFactor(projectRatio, projectFrameWidth, projectFrameHeight)
		val textBitmap = Bitmap.createBitmap(cachedTextSize.width, cachedTextSize.height, Bitmap.Config.ARGB_8888)

		val textCanvas = Canvas(textBitmap)

		val layerRect = layer.getLayerBounds(cachedTextSize.width, cachedTextSize.height)
		val fontSize = minimalFactorWithScale * (layer.fontSize * (cachedTextSize.height + cachedTextSize.width) / 2 / 400f)

		// The blur scales with the cache height against 1080, times 0.4; blur 50 on a 1080 cache
		// gives 20.
		val shadowBlurRadius = layer.style.shadowAttributes.blur * cachedTextSize.height.toFloat() / 1080 * 0.4f
		val shadowOpacity: Int = (layer.style.shadowAttributes.opacity / 100f * 255f).toInt()

		// Shadow distance and edge width are percentages of the font size, so they grow with the
		// text.
		val shadowLengthPerc = layer.style.shadowAttributes.distance * fontSize / 100f
		val edgeWidth =  layer.style.edgeAttributes.width * fontSize / 100f
		val edgeColor = layer.style.edgeAttributes.color
		val edgeOpacity: Int = (layer.style.edgeAttributes.opacity / 100f * 255f).toInt()

		val shadowColor = layer.style.shadowAttributes.color
		val shadowAngle = 2f * PI.toFloat() - layer.style.shadowAttributes.angleDegress * 0.017453292f

		val shadowDx = cos(shadowAngle) * shadowLengthPerc
		val shadowDy = sin(shadowAngle) * shadowLengthPerc

		val faceOpacity = (layer.style.faceAttributes.opacity / 100f * 255f).toInt()
		val faceColor = layer.style.faceAttributes.color

		val scaleX = layer.style.scaleAttributes.scaleXPercent / 100f
		val scaleY = layer.style.scaleAttributes.scaleYPercent / 100f
		val rotationAngle = -layer.style.scaleAttributes.rotationDegress

		val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
			it.style = Paint.Style.FILL_AND_STROKE
			it.textSize = fontSize
			it.typeface = loadTypeface(layer, applicationContext)
		}

		// Rotation and scale both pivot on the layer box center, and the restore after the loop
		// undoes them together.
		textCanvas.save()

		textCanvas.rotate(
			rotationAngle,
			layerRect.centerX(),
			layerRect.centerY()
		)

		textCanvas.scale(scaleX, scaleY, layerRect.centerX(), layerRect.centerY())

		// Each newline-separated part is drawn as its own line.
		val parts = layer.text.split(*charArrayOf('\n'))

		val textBounds = Rect()
		paint.getTextBounds(layer.text, 0, layer.text.length, textBounds)

		// The line height follows the same rule as measureTextSize, so the measured size and the
		// drawn block match.
		val partHeight = when {
			parts.size > 1 -> paint.descent() - paint.ascent()
			else -> textBounds.height().toFloat()
		}
		val textHeight = when {
			parts.size > 1 -> partHeight + (parts.size - 1) * partHeight * layer.lineSpacingPercent / 100f
			else -> partHeight
		}

		// top is the first baseline. Top puts it one ink height below the box top, Bottom sets it
		// so the last baseline sits on the box bottom, and Middle centers the whole block.
		var top = when (layer.verticalAlignment) {
			VerticalAlignment.Top ->  textBounds.height() + layerRect.top
			VerticalAlignment.Bottom -> layerRect.bottom - textHeight + partHeight
			VerticalAlignment.Middle -> layerRect.centerY() - textHeight / 2f + textBounds.height().toFloat()
		}


		// Each line draws its own shadow, edge and face, in that order.
		parts.forEach { rect ->
			paint.getTextBounds(rect, 0, rect.length, textBounds)

			val width = paint.measureText(rect)
			// The baseline moves by lineSpacingPercent of the line height, so 100% means one line
			// height, the same step used for textHeight.
			val lineSpacing = layer.lineSpacingPercent * partHeight / 100f

			// Each line is aligned on its own measured width inside the layer box.
			val left = when(layer.horizontalAlignment) {
				HorizontalAlignment.Left -> layerRect.left
				HorizontalAlignment.Centered -> layerRect.centerX() - width / 2f
				HorizontalAlignment.Right -> layerRect.right - width
			}

			if (shadowLengthPerc != 0f) {
				paint.style = Paint.Style.FILL
				paint.color = shadowColor
				paint.alpha = shadowOpacity
				// BlurMaskFilter needs a positive radius, so zero blur clears the filter.
				paint.maskFilter = if (shadowBlurRadius > 0f) BlurMaskFilter(shadowBlurRadius, BlurMaskFilter.Blur.NORMAL) else null

				textCanvas.drawText(rect, left + shadowDx, top + shadowDy, paint)
			}

			if (edgeWidth > 0f) {
				paint.style = Paint.Style.STROKE
				paint.color = edgeColor
				paint.alpha = edgeOpacity
				paint.strokeWidth = edgeWidth
				paint.maskFilter = null

				textCanvas.drawText(rect, left, top, paint)
			}

			paint.style = Paint.Style.FILL
			paint.color = faceColor
			paint.alpha = faceOpacity
			paint.maskFilter = null

			textCanvas.drawText(rect, left, top, paint)

			// Moves down to the next line's baseline.
			top += lineSpacing
		}

		// after all drawing operation restore the canvas to original
		textCanvas.restore()

		// draw the text as only text with Opacity
		val opacity = ((layer.opacity) * 2.55f ).roundToInt()

		// Below full alpha, the cache is copied and cleared, because multiplying by transparent
		// zeroes every pixel. The copy is then redrawn through a paint carrying the layer opacity.
		if (opacity < 0xFF) {
			val textCopy = textBitmap.copy(textBitmap.config, false)
			textCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

			paint.alpha = opacity
			textCanvas.drawBitmap(textCopy, 0f, 0f, paint)
			// The cache is centered in a frame-size bitmap; when the cache equals the frame size,
			// the offset is zero.
			return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
				  Canvas(it).drawBitmap(textBitmap, projectFrameWidth / 2f -  cachedTextSize.width.toFloat() / 2f, projectFrameHeight / 2f - cachedTextSize.height.toFloat() / 2f, null)
			}

		} else {
			return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
				Canvas(it).drawBitmap(textBitmap, projectFrameWidth / 2f -  cachedTextSize.width.toFloat() / 2f, projectFrameHeight / 2f -  cachedTextSize.height.toFloat() / 2f,null)
			}

		}
	} else if (layer is TitleLayer.TitleShapeLayer) {

			// The shape cache is sized the same way as the text cache.
			val cachedTextSize = useMinimalScaleFactor(projectRatio, projectFrameWidth, projectFrameHeight)

			val cacheShapeBitmap = Bitmap.createBitmap(
				cachedTextSize.width,
				cachedTextSize.height,
				Bitmap.Config.ARGB_8888
			)

			val renderCanvas = Canvas(cacheShapeBitmap)

			// Style values are computed for the cache height, so lengths match the bitmap being
			// drawn.
			val renderStyleAttributes =  getRenderStyle(layer, cachedTextSize.height)
			val layerRect = layer.getLayerBounds(cachedTextSize.width, cachedTextSize.height)

			// rect is the layer box moved by the shadow offset, and it is where the shadows land.
			val rect = Rect(
				(layerRect.left + renderStyleAttributes.shadowDx).roundToInt(),
				(layerRect.top + renderStyleAttributes.shadowDy).roundToInt(),
				(layerRect.right + renderStyleAttributes.shadowDx).roundToInt(),
				(layerRect.bottom + renderStyleAttributes.shadowDy).roundToInt()
			)

			// The canvas is rotated about the layer center, so the shadows, edge and face below
			// all turn with the layer until the restore.
			val rotatedCanvas = renderCanvas.apply {
				save()
				rotate(
					renderStyleAttributes.rotationAngle,
					layerRect.centerX(),
					layerRect.centerY()
				)
			}
			val paint = Paint(Paint.ANTI_ALIAS_FLAG)
			val path = layer.titleShape.path


			val shadowOpacity: Int = (layer.style.shadowAttributes.opacity * 2.55f ).roundToInt()

			// With an edge, a stroke silhouette in the shadow color is blurred too, so the shadow
			// includes the outline.
			if (renderStyleAttributes.edgeWidth > 0f) {

				paint.style = Paint.Style.STROKE
				paint.strokeWidth = renderStyleAttributes.edgeWidth
				paint.color = layer.style.shadowAttributes.color
				// Setting color resets alpha, so the alpha is assigned after it.
				paint.alpha = (layer.style.edgeAttributes.opacity * 2.55f ).roundToInt()

				// Moving all four sides by −strokeWidth keeps the size and shifts the origin,
				// offsetting the padding from renderShapeStroke.
				val rectShadowStart = Rect(
					(rect.left - paint.strokeWidth).roundToInt(),
					(rect.top - paint.strokeWidth).roundToInt(),
					(rect.right - paint.strokeWidth).roundToInt(),
					(rect.bottom - paint.strokeWidth).roundToInt()
				)

				val newPath =  renderShapeStroke(path,  rectShadowStart.width(),	rectShadowStart.height(), paint)

				drawBlurredShadow(
					applicationContext,
					rectShadowStart,
					renderCanvas,
					newPath,
					shadowOpacity,
					renderStyleAttributes.blurRadius
					)
				 // The stroke silhouette is recycled after drawBlurredShadow has drawn it.
				 newPath.recycle()
			}

			// The fill silhouette uses the shadow color with the face opacity.
			paint.style = Paint.Style.FILL
			paint.color = layer.style.shadowAttributes.color
			// As with the edge silhouette, the alpha is set after the color because assigning the
			// color overwrites it.
			paint.alpha = (layer.style.faceAttributes.opacity * 2.55f ).roundToInt()

			// The fill silhouette is made at rect's size and handed to drawBlurredShadow.
			val newPath = renderShapeFill(path, rect.width(),	rect.height(), paint)
				drawBlurredShadow( applicationContext,
					rect,
					renderCanvas,
					newPath,
					shadowOpacity,
					renderStyleAttributes.blurRadius)
				newPath.recycle()

			// The real edge and face are drawn at the unshifted layer box, after and over the
			// shadows.
			if (renderStyleAttributes.edgeWidth > 0f) {
				paint.style = Paint.Style.STROKE
				paint.strokeWidth = renderStyleAttributes.edgeWidth
				paint.color = renderStyleAttributes.edgeColor
				// Drawing at the box origin minus strokeWidth offsets the stroke bitmap's padding.
				renderCanvas.drawBitmap(
					renderShapeStroke(
						path, layerRect.width().roundToInt(),layerRect.height().roundToInt(), paint
					),
					layerRect.left - paint.strokeWidth,
					layerRect.top - paint.strokeWidth,
					null
				)
			}

			paint.style = Paint.Style.FILL
			// faceColor from getRenderStyle already carries the face alpha.
			paint.color = renderStyleAttributes.faceColor

			renderCanvas.drawBitmap(
				renderShapeFill(path, layerRect.width().roundToInt(), layerRect.height().roundToInt(), paint), layerRect.left, layerRect.top, null
			)

			// Undoes the rotation applied around the layer center.
			rotatedCanvas.restore()

			// Layer opacity is applied to the finished cache in the same way as for text.
			val opacity = ((layer.opacity) * 2.55f).roundToInt()
			if (opacity < 0xFF) {
				val textCopy = cacheShapeBitmap.copy(cacheShapeBitmap.config, false)
				renderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

				paint.alpha = opacity
				renderCanvas.drawBitmap(textCopy, 0f, 0f, paint)


				return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
					// The cache is centered in the frame-size result.
					Canvas(it).drawBitmap(cacheShapeBitmap, (projectFrameWidth - cachedTextSize.width) / 2f, (projectFrameHeight -cachedTextSize.height) / 2f, null)
				}

			} else {
				return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
					Canvas(it).drawBitmap(cacheShapeBitmap, (projectFrameWidth - cachedTextSize.width) / 2f, (projectFrameHeight -cachedTextSize.height) / 2f, null)
				}
			}

		} else if  (layer is TitleLayer.TitleImageLayer){

				// The image cache is sized like the other layer types.
				val cachedImageSize = useMinimalScaleFactor(projectRatio, projectFrameWidth, projectFrameHeight)

				val cacheImageBitmap = Bitmap.createBitmap(
				cachedImageSize.width,
				cachedImageSize.height,
				Bitmap.Config.ARGB_8888
			)

			val renderCanvas = Canvas(cacheImageBitmap)

			val renderStyleAttributes =  getRenderStyle(layer, cachedImageSize.height)
			// The style values and layer box are computed for the cache size.
			val layerRect = layer.getLayerBounds(cachedImageSize.width, cachedImageSize.height)

			// rect is the layer box moved by the shadow offset and is used as the shadow's
			// position.
			val rect = Rect(
				(layerRect.left + renderStyleAttributes.shadowDx).roundToInt(),
				(layerRect.top + renderStyleAttributes.shadowDy).roundToInt(),
				(layerRect.right + renderStyleAttributes.shadowDx).roundToInt(),
				(layerRect.bottom + renderStyleAttributes.shadowDy).roundToInt()
			)

			// A bitmap passed in as customStateBitmap is used as is; otherwise the image is
			// loaded, and any failure falls back to the placeholder's bitmap.
			val bitmap = customStateBitmap ?: run {
				try {
					if ((layer.titleImage.isCustom)) {
						userImageDrawable(applicationContext, layer.titleImage.path)
					} else {
						namedDrawable(applicationContext, layer.titleImage.path) as BitmapDrawable
					}.bitmap.apply {
						// The device density is stamped on the loaded bitmap.
						density = applicationContext.resources.displayMetrics.densityDpi
					}
				} catch (t: Throwable) {
					val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.image_select_image) as BitmapDrawable
					drawable.bitmap
				}
			}

			val matrix = Matrix()
			// The style scale already includes the frame-height factor from getRenderStyle.
			matrix.postScale(renderStyleAttributes.scaleX, renderStyleAttributes.scaleY)

			val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

			val bitmapRect = RectF(0f, 0f, scaledBitmap.width.toFloat(), scaledBitmap.height.toFloat())
			val layerRectF = RectF(0f, 0f, layerRect.width(), layerRect.height())

			val scaledBitmapMatrix = Matrix()
			// CENTER fits the scaled image inside the layer box without distortion. For example,
			// 400×200 into 300×300 becomes 300×150, placed at y 75.
			scaledBitmapMatrix.setRectToRect(bitmapRect, layerRectF, Matrix.ScaleToFit.CENTER)
			// The layer bitmap has the box's size, so the fitted image and its letterbox area make
			// up the layer.
			val layerBitmpa =Bitmap.createBitmap(layerRect.width().roundToInt(), layerRect.height().roundToInt(), Bitmap.Config.ARGB_8888)
			val layerBitmpaCanvas = Canvas(layerBitmpa)
			layerBitmpaCanvas.drawBitmap(scaledBitmap, scaledBitmapMatrix, null)

			val rotatedCanvas = renderCanvas.apply {
				save()
				rotate(
					renderStyleAttributes.rotationAngle,
					layerRect.centerX(),
					layerRect.centerY()
				)
			}

			// The shadow canvas matches rect's rounded size, which comes from the same box shifted
			// by the offset.
			val shadowBitmap =  Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
			val shadowBitmapCAnvas =  Canvas(shadowBitmap)
			shadowBitmapCAnvas.drawBitmap(layerBitmpa, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
			// SRC_ATOP recolors only the opaque pixels, turning the image into a shadow-colored
			// silhouette.
			shadowBitmapCAnvas.drawColor(layer.style.shadowAttributes.color, BlendMode.SRC_ATOP)

			val shadowOpacity: Int = (layer.style.shadowAttributes.opacity * 2.55f ).roundToInt()

			// renderCanvas is the rotated canvas, so the shadow turns with the image.
			drawBlurredShadow(
				applicationContext,
				rect,
				renderCanvas,
				shadowBitmap,
				shadowOpacity,
				renderStyleAttributes.blurRadius)
			 shadowBitmap.recycle()

			// The image is drawn at the unshifted box, over its shadow.
			rotatedCanvas .drawBitmap( layerBitmpa, layerRect.left.toFloat(), layerRect.top.toFloat(), null )

				rotatedCanvas.restore()

				val opacity = ((layer.opacity) * 2.55f).roundToInt()
				// Layer opacity is applied by clearing the cache and redrawing a copy with the
				// alpha paint, as in the text branch.
				if (opacity < 0xFF) {
					val textCopy = cacheImageBitmap.copy(cacheImageBitmap.config, false)
					renderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

					val paint = Paint(Paint.ANTI_ALIAS_FLAG)

					paint.alpha = opacity
					renderCanvas.drawBitmap(textCopy, 0f, 0f, paint)

					return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
						// The cache is centered in the frame-size result.
						Canvas(it).drawBitmap(cacheImageBitmap, (projectFrameWidth - cachedImageSize.width) / 2f, (projectFrameHeight -cachedImageSize.height) / 2f, null)
					}

				} else {
					return Bitmap.createBitmap(projectFrameWidth, projectFrameHeight, Bitmap.Config.ARGB_8888).also {
						Canvas(it).drawBitmap(cacheImageBitmap, (projectFrameWidth - cachedImageSize.width) / 2f, (projectFrameHeight -cachedImageSize.height) / 2f,null)
					}

				}

	}else { throw NoWhenBranchMatchedException() }

}
