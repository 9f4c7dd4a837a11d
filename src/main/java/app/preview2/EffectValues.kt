package app.preview2

import player.effect.PlayerEffect
import render.transform.BlendMode
import render.transform.FitMode2
import render.transform.RotateMode2

private typealias VeldaDexAssetClass = player.effect.PlayerVeldaDexAsset
private typealias GlobalTransformationClass = render.transform.GlobalTransformation2

/** [player.effect.PlayerVeldaDexAsset] by the names the effect mapper gives its fields. */
fun PlayerVeldaDexAsset(
    start: Long,
    end: Long,
    startEffect: PlayerEffect,
    endEffect: PlayerEffect,
): player.effect.PlayerVeldaDexAsset = VeldaDexAssetClass(start, end, startEffect, endEffect)

/** [render.transform.GlobalTransformation2] by the names the effect mapper gives its fields. */
fun GlobalTransformation2(
    isHorizontalFlipEnabled: Boolean,
    rotateMode: RotateMode2,
    fitMode: FitMode2,
    blendMode: BlendMode,
): render.transform.GlobalTransformation2 =
    GlobalTransformationClass(isHorizontalFlipEnabled, rotateMode, fitMode, blendMode)
