/*
 * Saves size fractions for the current layout scheme. It reads the scheme id from the view model's
 * current state and pairs it with fractionX and fractionY in a LayoutSchemeSize. That is copied
 * into a CachedLayoutSchemeSize and inserted through the repository's DAO. The insert is a
 * suspending call that gets this coroutine as its continuation, so label moves to 1 before the
 * call and a resume only checks for failure. Either way the work ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor3

import app.media3.LayoutSchemeSizeLoader
import app.util.CoroutineUtils
import com.pelnodor.luma.data.cache.model.CachedLayoutSchemeSize
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveLayoutSchemeSizeCoroutine(
    private val viewModel: EditorViewModel,
    private val fractionX: Float,
    val fractionY: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveLayoutSchemeSizeCoroutine(
            viewModel,
            fractionX,
            fractionY,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineUtils.throwOnFailure(obj)
        } else {
            CoroutineUtils.throwOnFailure(obj)
            // The scheme id is read when this step runs, not when the coroutine is created, so the
            // size is stored under the scheme that is current at that moment.
            val layoutSchemeSize = LayoutSchemeSize(
                EditorViewModel.currentState(
                    viewModel
                ).layoutScheme.id,
                fractionX,
                fractionY
            )
            val layoutSchemeSizeRepository: LayoutSchemeSizeLoader = viewModel.layoutSchemeSizeRepo
            // Set before the insert so that a resume after suspension takes the label 1 branch
            // instead of inserting the row a second time.
            this.label = 1
            // Copies field by field into the cache model, and the fractions pass through
            // unchanged: 0.25f and 0.75f are stored exactly as given.
            val cachedLayoutSchemeSize = CachedLayoutSchemeSize(
                layoutSchemeSize.layoutSchemeId,
                layoutSchemeSize.fractionX,
                layoutSchemeSize.fractionY
            )
            // The DAO's suspending insert, called with this continuation as its last argument.
            @Suppress("UNCHECKED_CAST")
            val insert = layoutSchemeSizeRepository.layoutSchemeSizeDao::insert as (CachedLayoutSchemeSize, Continuation<Any?>) -> Any?
            val save = insert(cachedLayoutSchemeSize, this)
            // If the DAO suspends, control returns to the caller, and the DAO later resumes this
            // object with the insert's result.
            if (save === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // Returns Unit on both paths; the value returned by the insert is discarded.
        return Unit
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as SaveLayoutSchemeSizeCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }
}
