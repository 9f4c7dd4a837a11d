/*
 * Enables the options in the add-clip popup from the drag view model's state, sizes the popup
 * window and shows it anchored to the add-clip button.
 */
package app.storyline

import android.view.View
import android.view.ViewGroup
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment

class ShowAddClipPopupJob(
    private val fragment: StorylineFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The fragment binding is cast to StorylineBinding to reach the button.
        val addClipWindow = fragment.volumePopupHolder.value
        val addClipButton = (fragment.binding as StorylineBinding).btnAddClip

        val viewModel = fragment.dragViewModel

        // This check is true when there is no project or findInsertionPosition returns null;
        // noImageOrVideo is computed the same way.
        val noVideo = viewModel.currentValue.project?.let { project ->
            viewModel.findInsertionPosition(project)
        } == null
        // Text options depend only on whether a project timeline exists.
        val noText = viewModel.projectTimeline == null
        val noImageOrVideo = viewModel.currentValue.project?.let { project ->
            viewModel.findInsertionPosition(project)
        } == null

        val aspectRateEnable = viewModel.checkSecondaryVideoTrack()

        addClipWindow.binding.run {
            nameLayout.isEnabled = true
            colorSelector.isEnabled = !noText
            nameField.isEnabled = !noVideo
            aspectSelector.isEnabled = !noImageOrVideo
            rateSelector.isEnabled = aspectRateEnable
        }

        val windowPopup = addClipWindow.popupWindow
        val popupView = windowPopup.contentView

        // The width is the popup dimension plus one popup margin, read from resources in pixels.
        val width = addClipWindow.resources.getDimensionPixelSize(
            R.dimen.add_clip_window_width
        ).plus(addClipWindow.resources.getDimensionPixelSize(R.dimen.popup_window_margin))
        windowPopup.width = width
        windowPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT


        // Measuring before showing gives measuredHeight, which the vertical offset needs.
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val positionX: Int = addClipButton.width / 2
        // showAsDropDown places the popup below the button, so this moves it up. Worked case: a
        // 100px button, a 400px popup and a 20px margin give -480, so the popup's bottom lands
        // 20px below the button's top.
        val positionY: Int =
            -popupView.measuredHeight - addClipButton.height + addClipWindow.context.resources.getDimensionPixelSize(
                R.dimen.window_sub_margin_y_off
            )
        windowPopup.showAsDropDown(addClipButton, positionX, positionY)
    }
}
