/*
 * Shows presets in a bottom-anchored, undimmed dialog with a grid list and tab icons for video,
 * titles, VeldaDex, audio effects and clip transitions. The view model's PresetViewState drives
 * the screen: presetGroups maps tab availability to enabled icons, the chosen tab to the selected
 * icon, and the preset list to the adapter. Tab clicks and onResume ask the view model to load a
 * tab, and onResume first moves away from a tab that is not loaded. The Presets shortcut and the
 * close icon dismiss the dialog, and cancelling it clears the view model's preset results.
 */
package app.presets.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut
import app.ui.BaseScreenFragment
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.datastore.EntryKeyComparator
import u8.PresetsComponentHolder
import app.preset.ui.PresetAdapter
import com.bumptech.glide.Glide
import app.ui.binding.PresetTabsBinding
import app.presets3.PresetViewState
import app.presets3.PresetsViewModel
import app.presets3.copy
import app.presets.ui.PresetType

class PresetsDialogFragment :
    BaseScreenFragment<PresetTabsBinding, PresetsViewModel>(),
    DialogInterface.OnKeyListener {

    /**
     * Invoked from onDismiss, which runs however the dialog closes, including after a cancel.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Created on first use, which onBindView forces when it sets the RecyclerView adapter; its
     * Glide requests follow this fragment's lifecycle.
     */
    val presetsAdapter by lazy { PresetAdapter(Glide.with(this)) }

    /**
     * Each rule pairs a PresetViewState property with the view update for it, using the same
     * comparator variant. The updates run through binding?.run, so they do nothing while no view
     * is bound.
     */
    @JvmField val presetGroups = DiffDispatcher(
        arrayListOf(
            DiffRule(
                PresetViewState::presetTabsState,
                { tabsState: app.presets.ui.PresetTabsState ->
                    binding?.run {
                        ivVideo.isEnabled = tabsState.isVideoLoaded
                        ivTitles.isEnabled = tabsState.isTitleLoaded
                        ivVeldaDex.isEnabled = tabsState.isVeldaDexLoaded
                        ivAudioEffects.isEnabled = tabsState.isAudioLoaded
                    }
                },
                EntryKeyComparator.VARIANT_7
            ),
            DiffRule(
                PresetViewState::presetTab,
                { presetTab ->
                    binding?.run {
                        // At most one of these icons is selected; ClipTransitionPreset selects
                        // none of the four.
                        ivVideo.isSelected = presetTab == PresetType.VideoPreset
                        ivTitles.isSelected = presetTab == PresetType.TitlePreset
                        ivVeldaDex.isSelected = presetTab == PresetType.VeldaDexPreset
                        ivAudioEffects.isSelected = presetTab == PresetType.AudioPreset
                    }
                },
                EntryKeyComparator.VARIANT_7
            ),
            DiffRule(
                PresetViewState::presetModelList,
                { presetModels: List<Any?> -> presetsAdapter.submitList(presetModels) },
                EntryKeyComparator.VARIANT_7
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogTheme(R.style.PresetsDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Every branch copies this one snapshot. Example: TitlePreset with titles not loaded
        // becomes VideoPreset if video is loaded, otherwise AudioPreset.
        val viewState = viewModel.state
        // Switch away from a tab whose presets are not available
        when (viewState.presetTab) {
            PresetType.VideoPreset ->
                if (!viewState.presetTabsState.isVideoLoaded) {
                    viewModel.state = viewState.copy(presetTab = PresetType.AudioPreset)
                }
            PresetType.TitlePreset -> {
                if (!viewState.presetTabsState.isTitleLoaded) {
                    if (viewState.presetTabsState.isVideoLoaded) {
                        viewModel.state = viewState.copy(presetTab = PresetType.VideoPreset)
                    } else {
                        viewModel.state = viewState.copy(presetTab = PresetType.AudioPreset)
                    }
                }
            }
            PresetType.VeldaDexPreset ->
                if (!viewState.presetTabsState.isVeldaDexLoaded) {
                    viewModel.state = viewState.copy(presetTab = PresetType.AudioPreset)
                }
            PresetType.AudioPreset ->
                if (!viewState.presetTabsState.isAudioLoaded) {
                    viewModel.state = viewState.copy(presetTab = PresetType.VideoPreset)
                }
            else -> {
                // ignore
            }
        }
        // State is read again here, so this loads the tab just switched to, or the unchanged tab
        // (including ClipTransitionPreset, which the when leaves as it is).
        viewModel.loadPresetTab(requireContext(), viewModel.state.presetTab)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // Anchored at the bottom centre, and FLAG_DIM_BEHIND is cleared so the screen behind
            // stays undimmed.
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.setOnKeyListener(this)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs on cancel (back key or touch outside); the close icon's dismiss() does not trigger
        // it, so only a cancel clears the results.
        viewModel.clearPresetResults()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Shortcuts are matched only on key release. The Presets shortcut closes the dialog, and
        // any other shortcut is consumed by the return value below.
        if (event?.action == KeyEvent.ACTION_UP) {
            CommonKeyboardShortcut.findSuitableShortcut(keyCode, event)?.let {
                when (it) {
                    CommonKeyboardShortcut.Presets ->
                        di?.dismiss()
                    else -> Unit // ignore
                }
            }
        }
        // Returning true consumes every key except the back key, which is left to the dialog so it
        // can cancel.
        return keyCode != KeyEvent.KEYCODE_BACK
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PresetTabsBinding =
        PresetTabsBinding.inflate(inflater, parent, false)

    override fun onBindView(view: View) {
        // currentPositionMs falls back to 0 when there are no arguments or the key is missing,
        // since getLong defaults to 0.
        viewModel.state = viewModel.state.copy(
            currentPositionMs = arguments?.getLong(CURRENT_POSITION_MS_ARG) ?: 0L
        )
        binding!!.run {
            rvPresets.adapter = presetsAdapter

            // With item animations off, submitted lists replace the grid items without animating.
            rvPresets.itemAnimator = null
            val itemCount = rvPresets.resources.getInteger(R.integer.presets__item_count)
            // The column count comes from a resource, and the adapter decides for each position
            // how many of those columns an item spans.
            rvPresets.layoutManager = GridLayoutManager(rvPresets.context, itemCount)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            presetsAdapter.getSpanSize(position, itemCount)
                    }
                }

            presetsAdapter.listener = PresetStateHandler(this@PresetsDialogFragment, 0)

            ivVideo.setOnClickListener { viewModel.loadPresetTab(requireContext(), PresetType.VideoPreset) }
            ivTitles.setOnClickListener { viewModel.loadPresetTab(requireContext(), PresetType.TitlePreset) }
            ivVeldaDex.setOnClickListener { viewModel.loadPresetTab(requireContext(), PresetType.VeldaDexPreset) }
            ivAudioEffects.setOnClickListener { viewModel.loadPresetTab(requireContext(), PresetType.AudioPreset) }
            ivClipTransition.setOnClickListener { viewModel.loadPresetTab(requireContext(), PresetType.ClipTransitionPreset) }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun initialize() {
        mediaViewModel = PresetsComponentHolder.getComponent(LumaApp.appComponent).viewModelFactory()
    }

    companion object {
        /**
         * Argument key that onBindView reads for the current position in milliseconds.
         */
        private const val CURRENT_POSITION_MS_ARG = "PresetsDialogFragment.ARG_PRESET_DIALOG_CURRENT_POSITION_MS"

        /** Read, to no effect, by PresetSpanSizeLookup before its case. */
        @JvmField
        val COMPANION_ID: Int = 0
    }
}
