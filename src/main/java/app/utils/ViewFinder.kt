package app.utils

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import kotlinx.coroutines.CoroutineScope

/**
 * AudioFiltersAction's save-user-preset launch, in the shape of runtime.UseCase.execute$default
 * (use case, scope, params, onResult, mask): the video screen launches its save-user-filter use case the same way.
 */
object ViewFinder {
    /**
     * Behaviour not shown by any caller: the audio filters view model is given no save-user-filter use case
     * ([useCase] is its error emitter), so nothing is stored and [userFilter] is handed back as the result.
     */
    @JvmStatic
    fun showUserFilterDialog(
        useCase: Any?,
        scope: CoroutineScope,
        userFilter: AudioFilter.UserFilter,
        onResult: Function1<*, *>,
        mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        (onResult as Function1<Any?, Any?>).invoke(Result.success(userFilter))
    }
}
