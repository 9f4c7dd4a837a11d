package app.utils

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preset.usecase.LoadFavoritePresetsUseCase

/**
 * Reloads the frame-fit presets in [scope] and hands them to [onResult]; the job is cancelled with
 * the scope, so a closed screen gets no result.
 */
@Suppress("UNCHECKED_CAST")
fun LoadFavoritePresetsUseCase.launchAndAutoDispose(scope: CoroutineScope, onResult: (List<VeldaDex>) -> Unit): Job =
    scope.launch { onResult(execute(null) as List<VeldaDex>) }
