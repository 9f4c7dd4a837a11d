/*
 * Shows the speed controls for the view model's current asset: a speed slider, a preserve-pitch
 * switch, a reverse switch and a frame-rate note. The init block builds two DiffDispatchers whose
 * rules pair view-state properties with callbacks or state-reading lambdas. getStateView hands
 * speedState to the base class, and clearKeepScreenOn resets frameRateState. onBindView sets the
 * slider limits from the asset's transitions and frame rate, then wires each control to a
 * view-model setter. initialize must set viewModelFactory before playerViewModel is first read.
 */
package app.player.reverse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.di2.ComponentHolder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp

import app.di2.AppContainer as ComponentProvider
import bindings.SpeedBinding
import app.di2.AppComponent
import app.diff.SYNC
import app.fragment.delegate.LiveDataObserverAdapter
import api.ApiModule
import app.player4.PlayerViewModel
import app.ui.ViewModelFragment
import app.util.toDisplayString
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import speed.SpeedViewModel
import speed.ViewState

internal class SpeedFragment :
    ViewModelFragment<SpeedViewModel, SpeedBinding>(SpeedViewModel::class.java) {

    /**
     * Shared with the host activity, and created lazily, so the factory lambda reads
     * viewModelFactory only on first access, after initialize has assigned it.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy because requireContext throws until the fragment is attached; the colour is resolved on
     * first use.
     */
    private val enabledLabelColor by lazy { requireContext().getColor(android.R.color.white) }
    private val disabledLabelColor by lazy { requireContext().getColor(android.R.color.darker_gray) }

    /**
     * Both dispatchers are assigned once in init and never replaced.
     */
    private val speedState: DiffDispatcher
    private val frameRateState: DiffDispatcher

    /** The reversing dialog's binding, made once (ReverseVideoDialogProvider's default case; its case 1 shows the dialog). */
    @JvmField val reverseDialogBinding: Lazy<binding.ReverseDialogBinding> = lazy { ReverseVideoDialogProvider(this, 2).invoke() as binding.ReverseDialogBinding }

    /** The reversing dialog (ReverseVideoDialogProvider 1) and the player's rows, as SpeedToggleCallback names them. */
    val alertDialog: Lazy<androidx.appcompat.app.AlertDialog> = lazy { ReverseVideoDialogProvider(this, 1).invoke() as androidx.appcompat.app.AlertDialog }
    /** The player's state rows (SpeedToggleCallback 0 hands them the player's state): its position (4) and load state (5). */
    val toggleRows = DiffDispatcher(arrayListOf(
        DiffRule(CurrentPositionMsProperty.INSTANCE, SpeedToggleCallback(this, 4), SYNC),
        DiffRule(PlaybackInitStateProperty.INSTANCE, SpeedToggleCallback(this, 5), SYNC),
    ))

    init {
        // Each lambda below reads viewModel.getState() only when the dispatcher calls it, not
        // while init runs.
        val speedRows = ArrayList<DiffRule>()
        speedRows.add(
            DiffRule(
                SpeedEffectProperty.INSTANCE,
                SpeedToggleCallback(this, 11),
                SYNC,
            )
        )
        speedRows.add(
            DiffRule(
                SpeedProperty,
                { viewModel.getState().speed },
                SYNC,
            )
        )
        speedRows.add(
            DiffRule(
                ReverseProperty,
                SpeedToggleCallback(this, 7),
                SYNC,
            )
        )
        speedRows.add(
            DiffRule(
                PitchProperty,
                { viewModel.getState().isPitchPreserved },
                SYNC,
            )
        )
        speedRows.add(
            DiffRule(
                ReverseEnabledProperty,
                { viewModel.getState().isReverseEnabled },
                SYNC,
            )
        )
        speedRows.add(
            DiffRule(
                PitchEnabledProperty,
                { viewModel.getState().isPitchEnabled },
                SYNC,
            )
        )
        // speedState holds six rules: speed effect, speed, reverse, pitch, reverse enabled and
        // pitch enabled.
        speedState = DiffDispatcher(speedRows)

        // This local list shadows the toggleRows property and only feeds frameRateState.
        val toggleRows = ArrayList<DiffRule>()
        toggleRows.add(
            DiffRule(
                IsLoadingProperty.INSTANCE,
                { viewModel.getState().isLoading },
                SYNC,
            )
        )
        toggleRows.add(
            DiffRule(
                FrameRateProperty,
                { viewModel.getState().frameRate },
                SYNC,
            )
        )
        frameRateState = DiffDispatcher(toggleRows)
    }

    /**
     * Only speedState is exposed here; frameRateState is driven separately.
     */
    override fun getStateView(): DiffDispatcher = speedState

    override fun clearKeepScreenOn() {
        // Dropping the stored value leaves the next comparison with no previous value to match
        // before the base cleanup runs.
        frameRateState.lastValue = null
        super.clearKeepScreenOn()
    }

    override fun onResume() {
        // isReversing is cleared before super.onResume and set again after super.onPause, so it is
        // true whenever the fragment is not resumed.
        viewModel.setViewState(viewModel.getState().copy(isReversing = false))
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.setViewState(viewModel.getState().copy(isReversing = true))
    }

    public override fun onBindView(view: View) {
        // Bound to viewLifecycleOwner, so LiveData removes the observer when the view is
        // destroyed.
        playerViewModel.stateLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer(SpeedToggleCallback(this, 0)))
        binding.run {
            // Highest speed at which the clip still covers the media its transitions use; 6x otherwise
            val minTrimStartForward = viewModel.currentAsset.startTransition?.let {
                // Worked example: origActualDuration 10000 and transition needs summing to 2500
                // give maxSpeed 10000 / 2500 = 4.
                it.origTrimPosition - it.origOffset - (viewModel.currentAsset.origStartPosition - it.startPosition)
            } ?: 0L
            val minTrimEndForward = viewModel.currentAsset.endTransition?.let {
                (it.origTrimPosition - it.origOffset) - (it.origEndPosition -
                        (viewModel.currentAsset.origStartPosition + viewModel.currentAsset.origActualDuration)
                        )
            } ?: 0L
            val diffForward = minTrimStartForward + minTrimEndForward
            // A zero or negative total, or a zero duration, falls back to 6f and avoids dividing
            // by zero.
            val maxSpeed = if (diffForward > 0 && viewModel.currentAsset.origActualDuration > 0) {
                viewModel.currentAsset.origActualDuration.toFloat() / diffForward.toFloat()
            } else {
                6f
            }

            speedSlider.maxSpeed = maxSpeed

            // With no asset frame rate, or one exactly equal to the view model's rate, there is no
            // slow-motion mark or fps note.
            if (viewModel.currentAsset.frameRateOrNull == null ||
                viewModel.currentAsset.frameRateOrNull!!.toFloat() == viewModel.frameRate
            ) {
                speedSlider.markVisible = false
                tvFps.visibility = View.GONE
            } else {
                // The asset rate is known to be non-null here.
                viewModel.currentAsset.frameRateOrNull?.let { assetFrameRate ->
                    tvFps.text = getString(
                        R.string.speed__fps_description,
                        assetFrameRate.toFloat().toDisplayString(),
                        viewModel.frameRate.toDisplayString()
                    )
                    tvFps.visibility = View.VISIBLE
                    // For example, a 120 fps asset in a 30 fps project gives 30 / 120 = 0.25.
                    speedSlider.smoothSlowMotionSpeed =
                        viewModel.frameRate / (viewModel.currentAsset.frameRateOrNull?.toFloat() ?: 1f)
                }
            }
            // Each control writes only to the view model.
            speedSlider.onSpeedChanged = { speed -> viewModel.setSpeed(speed) }
            swPitch.onChanged = { isChecked -> viewModel.setPitchPreserved(isChecked) }
            swReverse.onChanged = { isChecked -> viewModel.setReverse(isChecked) }
        }
    }

    /**
     * attachToParent is false; the fragment framework adds the root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        SpeedBinding.inflate(inflater, group, false)

    override fun initialize() {
        LumaApp.isChromeOs
        val appComponent = ComponentProvider.appComponent()
        // The holder is created once and stored on ApiModule, so later fragments reuse the same
        // component.
        var componentHolder = ApiModule.componentHolder
        if (componentHolder == null) {
            componentHolder = ComponentHolder(appComponent, 0)
            ApiModule.componentHolder = componentHolder
        }
        // The cast throws if the holder's component is not an AppComponent.
        val factory = (componentHolder.component as AppComponent).viewModelFactory()
        LiveDataObserverAdapter.checkNotNull(factory)
        viewModelFactory = factory
    }

    companion object {
        internal const val INITIAL_INDEX = 0
    }
}
