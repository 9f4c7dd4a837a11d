/*
 * Wraps one two-argument function reference whose kind picks both the method it reports and the
 * work invoke does: toggling a title layer's visibility, forwarding an insert-button pair to a
 * player or preview fragment, seeking storyline playback, or setting a flag on a marker object.
 * ownerOf, nameOf and signatureOf feed the FunctionReferenceImpl identity from the same kind that
 * invoke switches on, so all four must stay in step. invoke casts both arguments to the types its
 * branch expects, and a mismatch throws ClassCastException. Kinds 1 and 2 start a suspend
 * function, so invoke may return a suspension marker instead of Unit.
 */
package app.titles

import app.editor2.UpdateTrimButtonsJob
import app.editor2.VideoPreviewFragment
import app.flow.PlaybackPositionTracker as PlaybackController
import app.flow.DragAndDropAction as SeekOrigin
import app.title.copy
import app.player3.ControlsEnabledUpdate as PlayerInsertButtonJob
import app.storyline.StoryLineViewModel
import app.title.TitleEditorViewModel as TitlePresenter
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import po.f_2

// The reference target depends on kind: 1 and 2 insert-button callbacks, 3 drag-and-drop seek,
// 4 the serialization marker, anything else the layer visibility toggle.
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    1 -> PlayerFragment::class.java
    2 -> VideoPreviewFragment::class.java
    3 -> StoryLineViewModel::class.java
    4 -> to.k_2::class.java
    else -> TitlePresenter::class.java
}

/**
 * Kinds 1 and 2 share one name because the name and signature only need to describe the method on
 * the class that ownerOf gives for that kind; any kind outside 1–4 falls to changeLayerVisibility,
 * matching ownerOf's fallback.
 */
private fun nameOf(kind: Int): String = when (kind) {
    1, 2 -> "callBackInsertButton"
    3 -> "seekUsingDragAndDrop"
    4 -> "readIfAbsent"
    else -> "changeLayerVisibility"
}

/**
 * These are JVM descriptors: for example, "(JI)V" takes a long and an int and returns void,
 * matching the Long position and Int origin that kind 3 reads in invoke.
 */
private fun signatureOf(kind: Int): String = when (kind) {
    1, 2 -> "callBackInsertButton(Lkotlin/Pair;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    3 -> "seekUsingDragAndDrop(JI)V"
    4 -> "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"
    else -> "changeLayerVisibility(ZLcom/pelnodor/luma/domain/entity/title/TitleLayer;)V"
}

/**
 * The receiver is the bound object that each branch casts to its own type; arity 2 matches
 * Function2, and flags are 0.
 */
class ChangeType(receiver: Any?, val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0), Function2<Any?, Any?, Any?> {

    /**
     * Only kinds 1 and 2 reach this function: kind 1 treats the receiver as a PlayerFragment, and
     * any other kind as a VideoPreviewFragment. Without a binding it returns at once; the checks
     * run on the caller's dispatcher, and only the UI job moves to Main.
     */
    suspend fun callBackInsertButton(pair: Pair<*, *>) {
        when (this.kind) {
            1 -> {
                val fragment = this.receiver as PlayerFragment
                if (fragment.hasBinding()) {
                    val isNew = fragment.editorViewModel.checkNewInsert(false)
                    val isAudioOnly = fragment.insertResolver.resolve(pair)

                    // withContext suspends until the job has finished on the main thread, so the
                    // caller resumes only after the UI update.
                    withContext(Dispatchers.Main, PlayerInsertButtonJob(fragment, isNew, isAudioOnly, pair, null) as suspend CoroutineScope.() -> Any?)
                }
            }

            else -> {
                val fragment = this.receiver as VideoPreviewFragment
                if (fragment.hasBinding()) {
                    val isNew = fragment.editorViewModel.checkNewInsert(false)
                    val isAudioOnly = fragment.insertResolver.resolve(pair)

                    withContext(Dispatchers.Main, UpdateTrimButtonsJob(fragment, isNew, isAudioOnly, pair, null) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
    }

    override fun invoke(object1: Any?, object2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val visible = object1 as Boolean
                val layer = object2 as TitleLayer
                val presenter = this.receiver as TitlePresenter

                // Rebuilds the list in its original order and replaces every layer whose id
                // matches; if none matches, an equal list is still pushed to updateLayers.
                val layers: List<TitleLayer> = presenter.currentState.titleLayerList
                val updated = ArrayList<TitleLayer>(layers.size)

                for (item in layers) {
                    var newItem = item

                    if (item.id == layer.id) {
                        newItem = item.sealedCopy(null, null, visible, null, null, null, null, null, null, null, null, null)
                        // Each matching layer is rendered again at once with its new visibility,
                        // before the state changes below.
                        presenter.titleEditorRenderer.renderLayer(newItem, false)
                    }

                    updated.add(newItem)
                }

                // Selection and editing are cleared before the layer list is replaced, so the new
                // list never lands on a state that still points at an old layer.
                presenter.updateState(presenter.currentState.copy(selectedLayer = null, editingLayer = null))

                presenter.updateLayers(updated)
                Unit
            }

            // startCoroutineUninterceptedOrReturn runs callBackInsertButton on the calling thread
            // up to its first suspension. It returns COROUTINE_SUSPENDED if the function suspends,
            // or Unit if it does not; object2 is the caller's continuation, which is resumed
            // later.
            1, 2 -> ::callBackInsertButton.startCoroutineUninterceptedOrReturn(
                object1 as Pair<*, *>,
                object2 as Continuation<Unit>
            )

            3 -> {
                val new = (object1 as Number).toLong()
                val old = (object2 as Number).toInt()
                val viewModel = this.receiver as StoryLineViewModel

                // Clamps the target to the start of the last frame: with a duration of 10000 ms
                // and a frame of 33 ms, a seek to 12000 becomes 9967. Only the upper bound is
                // clamped.
                val durationCorrected = min(new, viewModel.project.duration - viewModel.project.oneFrameDurationMs)
                val type = SeekOrigin(old)

                (viewModel.playbackController as PlaybackController).seekTo(durationCorrected, type)
                Unit
            }

            else -> {
                val descriptor = object1 as f_2
                val index = (object2 as Number).toInt()
                val marker = this.receiver as to.k_2
                // An index the descriptor reports as absent has its element descriptor checked
                // for nullability; the marker and the result both hold that outcome.
                val absent = !descriptor.j(index) && descriptor.i(index).b()

                marker.b = absent
                absent
            }
        }
    }
}

/** The storyline project, as the drag-and-drop seek (kind 3) reads it. */
private val StoryLineViewModel.project: com.pelnodor.luma.domain.entity.Project
    get() = getProject()
