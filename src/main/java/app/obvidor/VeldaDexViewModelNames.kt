package app.obvidor

import android.content.Context
import app.di2.AppContainer
import app.settings.ChannelEmitter
import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import com.pelnodor.luma.LumaApp
import kotlinx.coroutines.flow.Flow

/*
 * Names the VeldaDex view model calls on the objects it is given, each handing on to the member that
 * does the work.
 */

/** The compiled shaders (ShaderCreatorCalls.createShaderCodes). */
suspend fun ShaderCreator.createShaderCode() = createShaderCodes()

/** The import events (a clip was imported): the emitter's flow. */
fun ChannelEmitter.assetImportedEvent(): Flow<Any?> = asFlow()

/** The application context (the app component's). */
val LumaApp.Companion.appContext: Context get() = AppContainer.appComponent().context

/** The thumbnail model with [thumbnail] as its thumb bitmap. */
fun app.model.transform.VeldaDexThumbModel.copy(thumbnail: Any?): app.model.transform.VeldaDexThumbModel =
    app.model.transform.VeldaDexThumbModel(title, thumbnail as android.graphics.Bitmap?, userVeldaDexBitmap, veldaDex)

/**
 * The VeldaDex "new feature" tooltip flag of the help-and-settings repository. Behaviour not shown by any
 * caller: no stored flag for it exists (the repository has none, the Java state has no hint field), so the
 * flow emits nothing and the state is never changed.
 */
val app.repository.CleanupRepositoryContract.isVeldaDexNewFeatureTooltipVisible: Flow<Boolean>
    get() = kotlinx.coroutines.flow.emptyFlow()

/** The state with the new-feature hint shown or not: the state has no such field (see above), so unchanged. */
@Suppress("UNUSED_PARAMETER")
fun VeldaDexViewState.copy(showNewFeatureHint: Boolean?): VeldaDexViewState = this

/**
 * The thumbnails of the user presets [items] over [request]'s frame, keyed by preset name: one run of the
 * grabber with the shaders it holds (the VeldaDex ThumbnailLoader sets them), resumed by its completion;
 * an error or a cancel gives no thumbnails.
 */
suspend fun app.frame.ThumbnailGrabber.grabThumbs(
    items: List<app.frame.TransformationModeData>,
    request: app.frame.ThumbsRequestData,
): Map<String, android.graphics.Bitmap?> = kotlin.coroutines.suspendCoroutine { continuation ->
    start(
        LumaApp.isChromeOs,
        shaderCodeMap,
        app.frame.EffectGroup.Transformation,
        emptyList<Any?>(),
        emptyList<Any?>(),
        items,
        request,
        { _: Any? -> Unit },
        { result: Any? ->
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(result as Map<String, android.graphics.Bitmap?>))
        },
        { _: Any? -> continuation.resumeWith(Result.success(emptyMap())) },
        { continuation.resumeWith(Result.success(emptyMap())) }
    )
}

/**
 * The keyframe marks of the active (expanded) VeldaDex class on [asset]: the starts of its effect points as
 * player positions (the inverse of VeldaDexCallback 12's conversion), titled by the class's key name; no
 * active class gives none.
 */
fun VeldaDexEffects.getKeyframes(
    asset: com.pelnodor.luma.domain.entity.MediaAsset,
    settings: List<app.model.transform.VeldaDexSettingsModel>,
): app.model.EffectPoints? {
    val active = VeldaDexEffects.findActiveVeldaDex(settings) ?: return null
    val points = VeldaDexEffects.getTransformationAssets(asset)
        .filter { it.isEffectPoint && it.startEffect?.javaClass == active.javaClass }
        .map { it.localStartTimeMs - asset.offset + asset.startPosition }
    return app.model.EffectPoints(active.keyName, points)
}

/**
 * The settings rows of the VeldaDex screen for [mediaAsset] at [currentTime] (the factory gives
 * VeldaDexViewModel a ui.VeldaDexTitles as its settings model mapper): one row per class, in the order of
 * loadVeldaDexItems (fit, crop, size/position, blending), each titled by [VeldaDexTitles.getTitle]. A row's
 * value is its class's asset interpolated at the clip's time (fit mode from [globalTransformation]), else
 * loadVeldaDexItems's default; the blending row's mode is the clip's [globalTransformation] one (setBlendMode, the blend
 * list's pick, sets it there; the blending asset keeps the opacity); its preset is the first preset of its class, else the value; the row of
 * [selectedClass] is expanded; it has key points when an effect point of its class exists.
 */
fun ui.VeldaDexTitles.map(
    mediaAsset: com.pelnodor.luma.domain.entity.MediaAsset,
    currentTime: Long,
    globalTransformation: com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation,
    assets: List<com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset>,
    selectedClass: Class<*>?,
    presets: List<*>?,
): ArrayList<app.model.transform.VeldaDexSettingsModel> {
    val localTime = mediaAsset.offset + (currentTime - mediaAsset.startPosition)
    fun current(cls: Class<*>): com.pelnodor.luma.domain.entity.veldadex.VeldaDex? = assets
        .filter { it.startEffect?.javaClass == cls }
        .firstNotNullOfOrNull { VeldaDexInterpolator.interpolate(localTime, it) }
    val defaults = listOf(
        com.pelnodor.luma.domain.entity.veldadex.VeldaDex.FitMode(1, globalTransformation.fitModeType),
        current(com.pelnodor.luma.domain.entity.veldadex.VeldaDex.Cropping::class.java)
            ?: com.pelnodor.luma.domain.entity.veldadex.VeldaDex.Cropping(
                2, com.pelnodor.luma.domain.entity.veldadex.CroppingType.Cropping, 0f, 0f, 0f, 0f, 0f, 0f, false
            ),
        current(com.pelnodor.luma.domain.entity.veldadex.VeldaDex.SizePosition::class.java)
            ?: com.pelnodor.luma.domain.entity.veldadex.VeldaDex.SizePosition(
                3, com.pelnodor.luma.domain.entity.veldadex.SizePositionType.ResetAll, 0f, 0f, 0f, 100f, 100f, 100f
            ),
        (current(com.pelnodor.luma.domain.entity.veldadex.VeldaDex.Blending::class.java) as
            com.pelnodor.luma.domain.entity.veldadex.VeldaDex.Blending?)?.copy(type = globalTransformation.blendModeType)
            ?: com.pelnodor.luma.domain.entity.veldadex.VeldaDex.Blending(4, globalTransformation.blendModeType, 100f),
    )
    return defaults.mapTo(ArrayList()) { value ->
        val cls = value.javaClass
        val preset = presets.orEmpty().firstOrNull { it?.javaClass == cls } as com.pelnodor.luma.domain.entity.veldadex.VeldaDex?
        app.model.transform.VeldaDexSettingsModel(
            getTitle(value),
            cls == selectedClass,
            cls == selectedClass,
            value,
            preset ?: value,
            assets.any { it.isEffectPoint && it.startEffect?.javaClass == cls }
        )
    }
}
