/*
 * Routes two-argument callbacks from the player screen to the right action, picked by a case index
 * fixed when the instance is built. invoke casts its two untyped arguments to the types that case
 * expects, then either acts inline or calls a helper method. Each helper branches again on the
 * same index, so the cases pair up: 0/1 for the center-and-amount drag, 2/3 for applyVeldaDex,
 * 4/12/others for size and seek buttons, 7/8 for the info window, and 10/11 for title text. Most
 * branches read the fragment's binding through checkNotNull, so they need the fragment's view to
 * exist.
 */
package app.player3

import com.pelnodor.luma.ui.screens.player.*
import android.graphics.PointF
import android.util.Size
import android.view.MotionEvent
import android.view.View
import app.dispute.OpenedEvent
import app.export.files.TitleBitmapRenderer
import app.model.transform.Motion
import app.model.transform.Scale
import app.player4.PlayerViewModel
import app.player4.copy
import app.player4.UpdateLayerTextCoroutine
import app.title.ViewState
import app.title.copy
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.touch.SeekDirection

/**
 * Any caseIndex outside 0–12 takes the else branches. For example, 13 goes from invoke's else to
 * onPreviewSizeChanged's else and ends in a right seek.
 */
class PlayerFragmentCallback2(
    val caseIndex: Int,
    val playerFragment: PlayerFragment
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /** The argument order of the jump buttons' gesture listeners (PlayerFragmentLambda 2/6: fragment, case). */
    constructor(playerFragment: PlayerFragment, caseIndex: Int) : this(caseIndex, playerFragment)

    /**
     * Only the value type differs between the cases. Case 2 stores a Motion, and any other index,
     * reached here through case 3, stores a Scale; both get the two floats in the same order.
     */
    fun applyVeldaDex(first: Float, second: Float) {
        when (caseIndex) {
            2 -> {
                // checkNotNull throws IllegalStateException when the binding is null, which is the
                // case whenever the fragment has no view.
                val binding = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding as FragmentPlayerBinding
                val motion = Motion(first, second)

                fragmentBinding.veldaDexInfo.veldaDexInfo = motion
                return
            }
            else -> {
                val binding = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding as FragmentPlayerBinding
                val scale = Scale(first, second)

                fragmentBinding.veldaDexInfo.veldaDexInfo = scale
                return
            }
        }
    }

    /**
     * Case 7 renames the project and then finishes the edit panel's rename. Case 8 only updates
     * the notes and doesn't touch the panel or the binding, so it also works without a view.
     */
    fun onInfoWindowConfirmed(text: String, type: InfoWindowType) {
        when (caseIndex) {
            7 -> {
                (playerFragment.viewModel as PlayerViewModel).renameProject(text, type)
                val binding = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding as FragmentPlayerBinding
                fragmentBinding.editPanel.completeRename()
                return
            }
            else -> {
                (playerFragment.viewModel as PlayerViewModel).updateNotes(text, type)
                return
            }
        }
    }

    /**
     * A wrong argument type in any case throws ClassCastException. Numbers are accepted as any
     * Number and converted. Because toInt truncates, a width of 719.9 becomes 719.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val binding: FragmentPlayerBinding
        when (caseIndex) {
            0 -> {
                onCenterAmountDrag(p1 as PointF, (p2 as Number).toFloat())
                return
            }
            1 -> {
                onCenterAmountDrag(p1 as PointF, (p2 as Number).toFloat())
                return
            }
            2 -> {
                applyVeldaDex((p1 as Number).toFloat(), (p2 as Number).toFloat())
                return
            }
            3 -> {
                applyVeldaDex((p1 as Number).toFloat(), (p2 as Number).toFloat())
                return
            }
            4 -> {
                onPreviewSizeChanged((p1 as Number).toInt(), (p2 as Number).toInt())
                return
            }
            5 -> {
                val layer = p1 as TitleLayer
                val value = p2 as Boolean
                val companion = PlayerFragment.Companion
                playerFragment.titleViewModel.updateLayer(layer, value)
                return
            }
            6 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // The touch is handed on only while the scrubber is visible. Otherwise the event
                // is dropped without error.
                val binding2 = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding2 as FragmentPlayerBinding
                val incScrubberView = fragmentBinding.incScrubberView
                if (incScrubberView.visibility == View.VISIBLE) {
                    binding = checkNotNull(playerFragment.binding) as FragmentPlayerBinding
                    val scrubberView = binding.incScrubberView
                    // The width comes from the view that received the event, not from the
                    // scrubber.
                    val rootWidth = view.width
                    scrubberView.handleTouch(event, rootWidth)
                }
                return
            }
            7 -> {
                onInfoWindowConfirmed(p1 as String, p2 as InfoWindowType)
                return
            }
            8 -> {
                onInfoWindowConfirmed(p1 as String, p2 as InfoWindowType)
                return
            }
            9 -> {
                val tag = p1 as ColorTag
                val type = p2 as InfoWindowType
                (playerFragment.viewModel as PlayerViewModel).setProjectColorTag(tag, type)
                return
            }
            10 -> {
                onTitleTextChanged((p1 as Number).toInt(), p2 as String)
                return
            }
            11 -> {
                onTitleTextChanged((p1 as Number).toInt(), p2 as String)
                return
            }
            12 -> {
                onPreviewSizeChanged((p1 as Number).toInt(), (p2 as Number).toInt())
                return
            }
            else -> {
                onPreviewSizeChanged((p1 as Number).toInt(), (p2 as Number).toInt())
                return
            }
        }
    }

    /**
     * Case 0 passes every drag update straight to the view model. The other case runs when
     * dragging stops and decides whether to commit the final values.
     */
    fun onCenterAmountDrag(center: PointF, amount: Float) {
        when (caseIndex) {
            0 -> {
                val playerViewModel = playerFragment.viewModel as PlayerViewModel
                playerViewModel.setAmountCenter(center, amount)
                return
            }
            else -> {
                val playerViewModel = playerFragment.viewModel as PlayerViewModel
                val amountCenterControlState = playerViewModel.currentValue.amountCenterControlState
                val startTransactionCenter = amountCenterControlState.startTransactionCenter
                val center2 = amountCenterControlState.center
                // The test uses the values already stored in the state, not the arguments. With a
                // start amount of 0.5 and a stored amount of 0.7 it is true, even if the center
                // never moved.
                val isNeedUpdate = (startTransactionCenter == center2 && amountCenterControlState.startTransactionAmount == amountCenterControlState.amount).not()

                // Only commit the new center and amount when they differ from the drag's starting values
                if (isNeedUpdate)
                    // The commit writes the passed center and amount and resets isControlChanged
                    // to false.
                    playerViewModel.setViewState(
                        playerViewModel.currentValue.copy(
                            amountCenterControlState = playerViewModel.currentValue.amountCenterControlState.copy(
                                isControlChanged = false,
                                center = center,
                                amount = amount
                            )
                        )
                    )

                // This log line is written whether or not the state was updated.
                val playerFragmentLogger = playerFragment.logger
                playerFragmentLogger.log("PlayerFragment::initCenterAmountControlUI::amountCenterControl.onStopDragging")
                return
            }
        }
    }

    /**
     * Case 4 resizes the title area and refreshes the layer boxes. Case 12 handles the left seek
     * button, and any other index handles the right one; those branches ignore width and height.
     */
    fun onPreviewSizeChanged(width: Int, height: Int) {
        when (caseIndex) {
            4 -> {
                val projectViewModel = playerFragment.viewModel as PlayerViewModel
                val project = projectViewModel.project()
                val aspectRatio = project?.aspectRatioType?.aspect
                // This fallback ratio applies when there is no project or the project has no
                // ratio.
                val safeRatio: Float = aspectRatio ?: 1.7777778f
                val stateViewModel = playerFragment.titleViewModel
                // fitSize turns the ratio and the preview's width and height into a Size. That
                // Size replaces the title view state through copy.
                val safeRatio2: Size = TitleBitmapRenderer.fitSize(safeRatio, width, height)
                val state = (stateViewModel.currentValue as ViewState).copy(safeRatio2)
                stateViewModel.setViewState(state)
                // The title state is updated even when the view isn't ready. Only the steps that
                // touch the view wait for isViewReady.
                if (playerFragment.isViewReady()) {
                    val binding = checkNotNull(playerFragment.binding)
                    val fragmentBinding = binding as FragmentPlayerBinding
                    // The layer boxes take the title area's ratio: their touch bounds follow it.
                    fragmentBinding.titleLayersView.projectRatio = safeRatio
                    val layers: List<TitleLayer> = ((playerFragment.titleViewModel.currentValue) as ViewState).titleLayerList
                    // The view gets a new list, presized to the layer count, that holds sealedCopy
                    // of each layer in the same order. An empty layer list gives the view an empty
                    // list.
                    val arrayList = ArrayList<TitleLayer>(layers.size)
                    for (layer in layers) {
                        val layerData = layer.sealedCopy()
                        arrayList.add(layerData)
                    }
                    fragmentBinding.titleLayersView.titleLayers = arrayList
                    PlayerFragment.projectViewModel(playerFragment)
                }
                return
            }
            12 -> {
                val binding = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding as FragmentPlayerBinding
                // Both seek branches follow the same order: clear the button's tooltip, call
                // cropViewModel with true, then call lastMarkerId with the button's direction.
                fragmentBinding.leftSeekButton.setTooltipText(null)
                PlayerFragment.cropViewModel(playerFragment, true)
                PlayerFragment.lastMarkerId(playerFragment, SeekDirection.Left)
                return
            }
            else -> {
                val binding = checkNotNull(playerFragment.binding)
                val fragmentBinding = binding as FragmentPlayerBinding
                fragmentBinding.rightSeekButton.setTooltipText(null)
                PlayerFragment.cropViewModel(playerFragment, true)
                PlayerFragment.lastMarkerId(playerFragment, SeekDirection.Right)
                return
            }
        }
    }

    fun onTitleTextChanged(index: Int, text: String) {
        when (caseIndex) {
            10 -> {
                val playerViewModel = playerFragment.viewModel as PlayerViewModel
                val predicate: PlayerViewModel = playerViewModel
                // launch returns at once, so completeTextEdit runs before the IO-dispatched text
                // update has necessarily finished.
                predicate.coroutineScope.launch(
                    Dispatchers.IO,
                    block = UpdateLayerTextCoroutine(predicate, index, text, null)
                )
                val binding = checkNotNull(playerFragment.binding)
                (binding as FragmentPlayerBinding).editPanel.completeTextEdit()
                return
            }
            else -> {
                (playerFragment.viewModel as PlayerViewModel).setViewState(
                    (playerFragment.viewModel as PlayerViewModel).currentValue.copy(
                        openedEvent = OpenedEvent(index, text)
                    )
                )
                return
            }
        }
    }
}
