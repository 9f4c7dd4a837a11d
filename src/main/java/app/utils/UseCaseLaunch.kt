package app.utils

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preset.usecase.LoadFavoritePresetsUseCase

/**
 * Reloads the frame-fit presets in [scope] and hands them to [onResult]; the job is cancelled with
 * the scope, so a closed screen gets no result. The presets are read from the database off the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun LoadFavoritePresetsUseCase.launchAndAutoDispose(scope: CoroutineScope, onResult: (List<VeldaDex>) -> Unit): Job =
    scope.launch { onResult(withContext(Dispatchers.IO) { execute(null) } as List<VeldaDex>) }
