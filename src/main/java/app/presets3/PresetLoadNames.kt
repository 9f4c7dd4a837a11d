package app.presets3

import app.presentation.StringResolver

/*
 * Names the presets dialog's load steps use for what the view model and the titles interactor hold.
 */

/** The titles repository of the titles interactor (LoadPresetTitles reads it as its repository). */
val app.title2.TitleAssetsManager.repository: app.repository.TitlesRepository
    get() = titlesRepo

/** The title presets tab (ViewModelContinuation is its suspended frame): [loadPresetTitles] with the app context. */
suspend fun PresetsViewModel.loadTitlePresets() = loadPresetTitles(this, (resourceManager as StringResolver).context)

/**
 * The frame the presets' thumbnails are drawn on (PresetsLoadContinuation is its suspended frame): the
 * first selected video clip's frame at the playhead, grabbed the way VeldaDexViewModel.grabFrame does
 * (the view model's EffectProcessor at 300x200, at most two attempts), put in the state's bitmap. No
 * selected video clip, a cancel or no frame: the bitmap stays. Then the presets of the audio and frame-fit
 * tabs are loaded and their result handed to [listener] (PresetsUseCaseObserver, which draws the user
 * frame fits on that frame).
 */
suspend fun PresetsViewModel.loadVideoFrame(listener: (Result<List<Any>>) -> Unit) {
    grabVideoFrame()
    when (getCurrentValue().presetTab) {
        app.presets.ui.PresetType.AudioPreset -> loadPresetsUseCase.launch(coroutineScope, null, coroutineScope, listener)
        app.presets.ui.PresetType.VeldaDexPreset -> loadFavoritePresetsUseCase.launch(coroutineScope, null, coroutineScope, listener)
        else -> {}
    }
}

private suspend fun PresetsViewModel.grabVideoFrame() {
    val state = getCurrentValue()
    val asset = state.selectedMediaAssets.orEmpty()
        .filterIsInstance<com.pelnodor.luma.domain.entity.MediaAsset.Video>().firstOrNull() ?: return
    // The playhead in the clip's source time, kept inside the used range, at the clip's speed.
    var seekPosition = asset.offset + (state.currentPositionMs - asset.startPosition)
    seekPosition = kotlin.math.min(kotlin.math.max(asset.offset, seekPosition), asset.trimPosition)
    seekPosition = kotlin.math.round(asset.speedFactor * seekPosition).toLong()
    val shaders = shaderCodeCreator.loadShadersAsync()
    repeat(2) {
        val result = kotlin.coroutines.suspendCoroutine<app.effects.state.DecodeResult> { continuation ->
            effectProcessor.start(
                shaders as Map<*, *>,
                extractorTypeMapper.toExtractorType(asset.videoExtractorType),
                asset.src,
                seekPosition,
                asset.origDuration,
                asset.origVideoRotation,
                asset.videoBitrate,
                300,
                200,
                { bitmap -> continuation.resumeWith(Result.success(app.effects.state.Completed(bitmap as android.graphics.Bitmap?))) },
                { error ->
                    continuation.resumeWith(Result.success(
                        app.effects.state.ErrorResult(error as com.pelnodor.luma.tools.player.exceptions.PlayerException)
                    ))
                },
                { continuation.resumeWith(Result.success(app.effects.state.Cancelled)) }
            )
        }
        when (result) {
            is app.effects.state.Completed -> {
                val bitmap = result.bitmap ?: return
                setViewState(getCurrentValue().copy(bitmap = bitmap))
                return
            }
            app.effects.state.Cancelled -> return
            else -> {}
        }
    }
}
