package com.pelnodor.luma.data.cache.model.title

import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.ShapePath
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleShape
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.title.VerticalAlignment

/*
 * CachedTitle.getDefaultStructure names the layer and style fields in the words of the title
 * files it was written from: trackID is the layer's order, blockTransparency its opacity, width
 * and scale its widthPercent and height ratio, x and y its center in percent, message and
 * textAlignment the text and its horizontal alignment; transparency is opacity, an edge's
 * weight its width, and a shadow's weight and offset its distance and blur (the order of the
 * ShadowAttributes constructor); rightLeg is the horizontal stretch, scaleXPercent. Each builder below takes those names and hands them on to the
 * model's own constructor.
 */

operator fun TitleLayer.TitleTextLayer.Companion.invoke(
    trackID: Int = 0,
    blockTransparency: Int = 100,
    width: Float = 50f,
    scale: Float = 1f,
    x: Float = 50f,
    y: Float = 50f,
    style: TitleStyle = TitleStyle(),
    message: String = "",
    fontName: String = "Arial MT Regular.ttf",
    fontSize: Float = 65f,
    lineSpacing: Int = 10,
    verticalAlignment: VerticalAlignment = VerticalAlignment.Top,
    textAlignment: HorizontalAlignment = HorizontalAlignment.Left,
): TitleLayer.TitleTextLayer = TitleLayer.TitleTextLayer(
    order = trackID,
    opacity = blockTransparency,
    widthPercent = width,
    ratio = scale,
    centerXPercent = x,
    centerYPercent = y,
    style = style,
    text = message,
    fontName = fontName,
    fontSize = fontSize,
    lineSpacingPercent = lineSpacing,
    verticalAlignment = verticalAlignment,
    horizontalAlignment = textAlignment,
)

operator fun TitleLayer.TitleShapeLayer.Companion.invoke(
    trackID: Int = 0,
    blockTransparency: Int = 100,
    width: Float = 50f,
    scale: Float = 1f,
    x: Float = 50f,
    y: Float = 50f,
    style: TitleStyle = TitleStyle(),
    shape: TitleShape = TitleShape(),
): TitleLayer.TitleShapeLayer = TitleLayer.TitleShapeLayer(
    order = trackID,
    opacity = blockTransparency,
    widthPercent = width,
    ratio = scale,
    centerXPercent = x,
    centerYPercent = y,
    style = style,
    titleShape = shape,
)

operator fun TitleLayer.TitleImageLayer.Companion.invoke(
    trackID: Int = 0,
    blockTransparency: Int = 100,
    width: Float = 50f,
    scale: Float = 1f,
    x: Float = 50f,
    y: Float = 50f,
    style: TitleStyle = TitleStyle(),
    image: TitleImage = TitleImage(),
): TitleLayer.TitleImageLayer = TitleLayer.TitleImageLayer(
    order = trackID,
    opacity = blockTransparency,
    widthPercent = width,
    ratio = scale,
    centerXPercent = x,
    centerYPercent = y,
    style = style,
    titleImage = image,
)

operator fun TitleShape.Companion.invoke(shapePath: ShapePath): TitleShape = TitleShape(path = shapePath)

operator fun TitleStyle.FaceAttributes.Companion.invoke(faceColor: Int, faceTransparency: Int) =
    TitleStyle.FaceAttributes(color = faceColor, opacity = faceTransparency)

operator fun TitleStyle.EdgeAttributes.Companion.invoke(edgeColor: Int, edgeTransparency: Int, edgeWeight: Int) =
    TitleStyle.EdgeAttributes(color = edgeColor, opacity = edgeTransparency, width = edgeWeight)

operator fun TitleStyle.ShadowAttributes.Companion.invoke(
    shadowColor: Int,
    shadowTransparency: Int,
    shadowAngle: Float,
    shadowWeight: Int,
    shadowOffset: Int,
) = TitleStyle.ShadowAttributes(
    color = shadowColor,
    opacity = shadowTransparency,
    angleDegress = shadowAngle,
    distance = shadowWeight,
    blur = shadowOffset,
)

operator fun TitleStyle.ScaleAttributes.Companion.invoke(rightLeg: Float) =
    TitleStyle.ScaleAttributes(scaleXPercent = rightLeg)
