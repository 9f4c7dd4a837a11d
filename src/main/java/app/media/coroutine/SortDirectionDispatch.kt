/*
 * Picks one repository operation by media source and runs it as a single suspend step with the
 * chosen sort direction. invokeSuspend branches on mediaSource, builds the matching block around
 * direction, and hands it, with the holder's repository context and this continuation, to c_2.u.
 * Each of the nine listed sources gets its own label from 1 to 9 before its call, so a resume is
 * recognised as past the start. Any other source makes no call and completes with Unit. create
 * yields a fresh copy per invocation, so this object's state is not reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.coroutine

import app.media3.MediaRepository
import app.media3.SaveSortDirectionCoroutine
import app.media3.SaveSortDirectionGCoroutine
import app.media3.SetDirectionForGnarboxLambda
import app.media3.ViewSortDirectionAction
import app.media3.ViewSortDirectionAltLambda
import app.media3.ViewSortDirectionLambda
import app.media3.ViewSortDirectionSorter
import app.media3.ViewSortDirectionSuspend
import app.media3.ViewSortDirectionSuspendLambda
import com.bumptech.glide.c_2
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SortDirectionDispatch(
    val mediaSource: MainMediaSource, val holder: ViewSortActions,
    val direction: ViewSortDirectionType, completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not yet started; 1 to 9 each mark the source whose call was issued, though the
     * resume path treats them all alike.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = SortDirectionDispatch(
            mediaSource,
            holder,
            direction,
            completion as Continuation<Any?>
        )
        return coroutine
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // p1 is ignored; the new copy is bound to p2 and begins at label 0.
        val coroutine: Continuation<Unit> = this.create(p1, p2)
        return (coroutine as SortDirectionDispatch).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any label other than 0 is a resume after a suspended call; 1 to 9 are accepted and
        // anything else throws.
        if (label != 0) {
            if (label !in 1..9) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed once the repository call for the chosen source has finished.
            result.getOrThrow()
            return Unit
        }
        // On a first run this rethrows a failure passed in before any call is made.
        result.getOrThrow()
        val repo = holder.viewAndSortRepo as MediaRepository
        val outcome = when (mediaSource) {
            MainMediaSource.Media -> {
                // Example: for Media the label is 5 before the call; if the call suspends, the
                // later resume sees 5, which lies in 1..9, checks the result and returns Unit.
                label = 5
                c_2.u(
                    repo.context, ViewSortDirectionSorter(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.Imported -> {
                label = 2
                c_2.u(
                    repo.context, ViewSortDirectionSuspend(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.Files -> {
                // Files takes label 1, the lowest. Each branch sets its label before calling so
                // the value is in place if the call suspends.
                label = 1
                c_2.u(
                    repo.context, SaveSortDirectionGCoroutine(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.Storyblocks -> {
                label = 6
                c_2.u(
                    repo.context, ViewSortDirectionSuspendLambda(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.Transition -> {
                label = 8
                c_2.u(
                    repo.context, SaveSortDirectionCoroutine(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.WD -> {
                label = 9
                c_2.u(
                    repo.context, ViewSortDirectionAltLambda(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.GNARBOX -> {
                label = 4
                c_2.u(
                    repo.context, SetDirectionForGnarboxLambda(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.Titles -> {
                label = 7
                c_2.u(
                    repo.context, ViewSortDirectionAction(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            MainMediaSource.FrameIO -> {
                label = 3
                c_2.u(
                    repo.context, ViewSortDirectionLambda(
                        direction,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
            }

            else -> Unit
        }
        // For the else branch the outcome is Unit and the label stays 0, so the method returns
        // Unit with no call made.
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
