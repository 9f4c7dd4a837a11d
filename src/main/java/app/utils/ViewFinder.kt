package app.utils

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * AudioFiltersAction's save-user-preset launch, in the shape of runtime.UseCase.execute$default
 * (use case, scope, params, onResult, mask): the video screen launches its save-user-filter use case the same way.
 */
object ViewFinder {
    /** Runs the view model's save-user-filter use case (AddAudioFilterUseCase) for [userFilter]; [onResult] gets the stored preset. */
    @JvmStatic
    fun showUserFilterDialog(
        useCase: tasks.Task<*, *>,
        scope: app.async.ContextScope,
        userFilter: AudioFilter.UserFilter,
        onResult: Function1<*, *>,
        mask: Int,
    ) = runtime.UseCase.`execute$default`(useCase, scope, userFilter, onResult as Function1<Any?, Any?>, mask)
}
