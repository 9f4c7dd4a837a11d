/*
 * Runs the frame fit pane: a list of fit preset thumbnails above a list of expandable settings
 * rows. It is wired to its own view model and to two activity-scoped view models, one typed
 * PlayerViewModel and one typed ExportViewModel. Three diff dispatchers route state changes to
 * numbered callback objects and handlers. The player state goes through settingsDispatcher, the
 * export state through thumbsDispatcher, and the pane's own state through stateDispatcher, which
 * is handed to the base through getStateView. onBindView starts the two observers and sets up the
 * lists and buttons. onResume and onPause switch the pane's visibility, and onDestroyView hides
 * the on-screen transform controls and resets the dispatcher memory.
 */
package app.effects.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.filters.ScrollPositionListener
import api.ApiModule
import app.di2.AppComponent
import app.di2.AppContainer
import app.viewmodel.DiffDispatcherBuilder as DispatcherBuilder
import app.exportimport.ExportViewModel
import app.fragment.delegate.DelegateMode
import app.fragment.delegate.fragmentDialogDelegate
import app.sylevan.VeldaDexAdapter
import app.sylevan.VeldaDexCallbacks
import app.obvidor.VeldaDexResumeJob
import app.obvidor.VeldaDexViewModel
import app.datastore.EntryKeyComparator
import androidx.appcompat.app.AlertDialog
import app.media2.ListFactory
import app.player4.PlayerViewModel
import app.ui.ViewModelFragment
import app.ui.binding.VeldaDexBinding
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.di2.ComponentHolder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import app.presets2.RenamePresetWindow as RenameUserPresetWindow
import app.presets2.SavePresetWindow as SaveUserPresetWindow
import app.presets2.UserPresetMenu as UserPresetMenuWindow
import kotlinx.coroutines.launch
import app.obvidor.copy
import app.player4.copy
import app.model.transform.NoAnchor
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

/**
 * `viewModel` and `binding` come from the base class. restoreScrollPosition can run from a state
 * dispatch, so it checks isBound before it uses binding!!.
 */
class VeldaDexFragment : ViewModelFragment<VeldaDexViewModel, VeldaDexBinding>(VeldaDexViewModel::class.java) {

	/**
	 * Read and written only through deletePresetDialog below.
	 */
	private var alertDialog: AlertDialog? = null

	val veldaDexSettingsAdapter = VeldaDexCallbacks()

	/**
	 * The field is named veldaDexViewModel but typed PlayerViewModel. It is activity-scoped, so
	 * other fragments of the same activity share this instance, and its factory is provider kind
	 * 6.
	 */
	private val veldaDexViewModel: PlayerViewModel by activityViewModels(factoryProducer = VeldaDexProvider(this, 6))
	/**
	 * Renames the JVM getter so it does not clash with the public getPresetViewModel() declared
	 * further down.
	 */
	@get:JvmName("presetViewModelDelegate")
	private val presetViewModel: ExportViewModel by activityViewModels(factoryProducer = VeldaDexProvider(this, 4))

	/** The player view model, under the name the callbacks read it by. */
	val playerViewModelRef: PlayerViewModel
		get() = veldaDexViewModel

	/**
	 * Has one rule: a slice of the export view model's state goes to callback kind 1. onBindView
	 * feeds it from presetViewModel.
	 */
	private val thumbsDispatcher = DiffDispatcher(
		arrayListOf(DiffRule(
			ExportWindowStateAccessor.INSTANCE,
			VeldaDexCallback(this, 1),
			EntryKeyComparator.VARIANT_7
		))
	)

	/**
	 * Fed from the player view model in onBindView. Each rule takes one slice of the player state,
	 * and the comparator decides whether that slice changed before its handler runs. The last two
	 * rules use dedicated handlers for the size/position and cropping controls.
	 */
	private val settingsDispatcher = DiffDispatcher(
		arrayListOf(
			DiffRule(
				PlayerStateRef.INSTANCE,
				VeldaDexCallback(this, 9),
				EntryKeyComparator.VARIANT_7
			),

			DiffRule(
				SeekStateRef.INSTANCE,
				VeldaDexCallback(this, 10),
				EntryKeyComparator.VARIANT_7
			),

			DiffRule(
				CurrentPositionMsRef.INSTANCE,
				VeldaDexCallback(this, 11),
				EntryKeyComparator.VARIANT_7
			),

			DiffRule(
				PlayerEffectPointsRef.INSTANCE,
				VeldaDexCallback(this, 12),
				EntryKeyComparator.VARIANT_7
			),

			DiffRule(
				SizePositionControlStateRef.INSTANCE,
				SizePositionStateHandler(this),
				EntryKeyComparator.VARIANT_7
			),

			DiffRule(
				CroppingControlStateRef.INSTANCE,
				VeldaDexCroppingHandler(this),
				EntryKeyComparator.VARIANT_7
			)
		)
	)

	/**
	 * Maps slices of the pane's own state to their handlers. The object is built once for each
	 * fragment instance.
	 */
	private val stateDispatcher = DispatcherBuilder(5).apply {
		add(IsLoadingRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 28))
		add(InfoMessageAccessor.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 29))
		// These refs are passed as objects, without INSTANCE, and are handled by
		// VeldaDexStateCallback kinds 0 and 1.
		add(ThumbsLoadingRef, VeldaDexStateCallback(this@VeldaDexFragment, 0))
		add(SelectedThumbRef, VeldaDexStateCallback(this@VeldaDexFragment, 1))
		add(VeldaDexThumbModelListRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 17))
		add(ExpandedSettingRef, VeldaDexCallback(this@VeldaDexFragment, 18))
		add(VeldaDexTabRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 19))
		add(ActivePopupWindowRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 21))
		add(VeldaDexEffectPointsRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 22))
		add(SaveUserPresetStateRef.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 23))
		add(RenameUserPresetStateAccessor.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 24))
		add(ShareUserPresetStateAccessor.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 25))
		add(DeleteUserPresetStateAccessor.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 26))
		add(ThumbsGrabbingStateAccessor.INSTANCE, VeldaDexCallback(this@VeldaDexFragment, 27))
		// The settings rows follow the state's list (as the audio filters pane's AudioFilterListCallback does).
		add(VeldaDexSettingsModelListRef.INSTANCE) { _: Any? -> restoreScrollPosition(this@VeldaDexFragment) }
	}.build()

	/**
	 * Created on first use. Both onBindView and updatePresetThumbs use this one adapter.
	 */
	val thumbsAdapter: VeldaDexAdapter by lazy(VeldaDexProvider(this, 5))

	/**
	 * The Lazy<Any> holders below are read through the aliases dialogPopupLazy, exportRenderWindow
	 * and exportErrorWindow. saveWindowLazy has no alias.
	 */
	val presetMenuLazy: Lazy<Any> = lazy(VeldaDexProvider(this, 0))

	@JvmField
	val saveWindowLazy: Lazy<Any> = lazy(VeldaDexProvider(this, 1))

	@JvmField
	val renameWindowLazy: Lazy<Any> = lazy(VeldaDexProvider(this, 2))

	@JvmField
	val errorViewLazy: Lazy<Any> = lazy(VeldaDexProvider(this, 3))

	/**
	 * The dialog delegates use provider kinds 10, 9 and 8, all in DelegateMode.DEFAULT.
	 */
	val userPresetMenuWindow: UserPresetMenuWindow by fragmentDialogDelegate(
		VeldaDexProvider(this, 10),
		DelegateMode.DEFAULT
	)

	val saveUserPresetWindow: SaveUserPresetWindow by fragmentDialogDelegate(
		VeldaDexProvider(this, 9),
		DelegateMode.DEFAULT
	)

	/** [saveUserPresetWindow], under the name StateUpdateRunnable reads it by. */
	fun getSaveUserPresetWindow4(): SaveUserPresetWindow = saveUserPresetWindow

	val renameUserPresetWindow: RenameUserPresetWindow by fragmentDialogDelegate(
		VeldaDexProvider(this, 8),
		DelegateMode.DEFAULT
	)

	/**
	 * The base class gets the pane's dispatcher here.
	 */
	override fun getStateView() = stateDispatcher

	/**
	 * Each hide copies the player state as it stands when that line runs. The second copy reads
	 * state again instead of reusing a snapshot taken before the first write.
	 */
	override fun onDestroyView() {
		veldaDexViewModel.setViewState(
			veldaDexViewModel.state.copy(
				sizePositionControlState = veldaDexViewModel.state.sizePositionControlState.copy(visible = false)
			)
		)
		veldaDexViewModel.setViewState(
			veldaDexViewModel.state.copy(
				croppingControlState = veldaDexViewModel.state.croppingControlState.copy(visible = false)
			)
		)

		// These run before super, while the view-scoped objects still exist.
		presetViewModel.resetState()
		// Clears what the settings dispatcher remembers, so a later view's first player state is
		// compared against null rather than against the value seen by the old view.
		settingsDispatcher.lastValue = null
		super.onDestroyView()
	}

	/**
	 * The pane is marked hidden before the base pauses.
	 */
	override fun onPause() {
		viewModel.setViewState(viewModel.state.copy(isVisible = false))
		super.onPause()
	}

	/**
	 * The order matters. Interaction and pending changes are cleared first, then the resume job
	 * starts, then SizePosition is chosen as the type and the view model refreshes. The pane
	 * becomes visible last, so anything that depends on visibility sees the refreshed state.
	 */
	override fun onResume() {
		super.onResume()
		viewModel.apply {
			setInteracting(false)
			hasPendingChanges = false
			// launch returns without waiting, so the job may finish after refresh and after the
			// pane becomes visible.
			scope.launch(block = VeldaDexResumeJob(this, null))
			setViewState(state.copy(veldaDexType = VeldaDex.SizePosition::class.java))
			refresh()
			setViewState(state.copy(isVisible = true))
		}
	}

	override fun onBindView(view: View) {
		// Both observers are tied to viewLifecycleOwner, so LiveData stops delivering to them when
		// the view is destroyed.
		veldaDexViewModel.stateLiveData.observe(viewLifecycleOwner, settingsDispatcher::dispatch)

		presetViewModel.stateLiveData.observe(viewLifecycleOwner, thumbsDispatcher::dispatch)

		// The media info list is copied once from the player state when the view binds. Later
		// changes to it are not copied here.
		viewModel.setViewState(
			viewModel.state.copy(
				assetsMediaInfoList = veldaDexViewModel.state.assetsMediaInfoList
			)
		)

		binding!!.ivFlipHorizontalPresets.setOnClickListener(VeldaDexClickListener(this, 0))
		binding!!.ivFitRotate90Presets.setOnClickListener(VeldaDexClickListener(this, 1))
		binding!!.ivFitResetPresets.setOnClickListener(VeldaDexClickListener(this, 2))

		// In portrait orientation on a phone the thumbnails form one horizontal row. In any other
		// case they form a grid whose column count comes from resources. Setting itemAnimator to
		// null turns off change animations.
		binding!!.rvVeldaDex.apply {
			val isPortrait = resources.getBoolean(R.bool.is_portrait_orientation)
			val isTablet = resources.getBoolean(R.bool.is_tablet)

			adapter = thumbsAdapter
			itemAnimator = null
			layoutManager = if (isPortrait && !isTablet) {
				LinearLayoutManager(this@apply.context, RecyclerView.HORIZONTAL, false)
			} else {
				val spanCount = resources.getInteger(R.integer.video_filter_thumbs__items_in_line)
				GridLayoutManager(this@apply.context, spanCount)
			}
		}

		// Selection and long press on a thumbnail are handled by callback kind 8 and
		// VeldaDexThumbCallback kind 0.
		thumbsAdapter.onItemSelected = VeldaDexCallback(this, 8)
		thumbsAdapter.onItemLongPressed = VeldaDexThumbCallback(this, 0)

		// restoreScrollPosition relies on the LinearLayoutManager set here to scroll to the saved
		// position.
		binding!!.rvVeldaDexSettings.apply {
			adapter = veldaDexSettingsAdapter
			itemAnimator = null
			layoutManager = LinearLayoutManager(this@apply.context)
			setOnScrollChangeListener(ScrollPositionListener(this, this@VeldaDexFragment, 1))
		}

		// Each row action on the settings list maps to its own callback kind. Reset goes to
		// VeldaDexSettingsCallback instead.
		veldaDexSettingsAdapter.apply {
			onItemClick = VeldaDexCallback(this@VeldaDexFragment, 2)
			onExpandClick = VeldaDexCallback(this@VeldaDexFragment, 3)
			onValueChanged = VeldaDexCallback(this@VeldaDexFragment, 4)
			onValueChangeStarted = VeldaDexCallback(this@VeldaDexFragment, 5)
			onValueChangeFinished = VeldaDexCallback(this@VeldaDexFragment, 6)
			onResetClick = VeldaDexSettingsCallback(this@VeldaDexFragment, 0)
			onKeyframeClick = VeldaDexCallback(this@VeldaDexFragment, 7)
		}

		binding!!.ivVeldaDexPreset.setOnClickListener(VeldaDexClickListener(this, 3))
		binding!!.ivVeldaDexUserPreset.setOnClickListener(VeldaDexClickListener(this, 4))
		binding!!.ivAddUserVeldaDexPresets.setOnClickListener(VeldaDexClickListener(this, 5))
	}

	/**
	 * Inflates the layout without attaching it, then looks up each required view in a fixed order.
	 * missingId is set before each lookup, so an early exit leaves it naming the view that was not
	 * found. For example, if rvVeldaDex is absent, the exception text ends with that id's full
	 * resource name in the form package:id/rvVeldaDex.
	 */
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VeldaDexBinding {
		val view = inflater.inflate(
			R.layout.fragment_frame_fit,
			container,
			false
		)
		// The root must be a ConstraintLayout. If it is not, this cast fails before any view is
		// checked.
		val layout = view as ConstraintLayout

		// Required views are checked in order; the id of the first missing one is reported
		var missingId = R.id.veldaDexThumbsTopLayout
		run bind@{
			view.findViewById<LinearLayout>(R.id.veldaDexThumbsTopLayout) ?: return@bind
			missingId = R.id.veldaDexUserPresetsLayout
			view.findViewById<LinearLayout>(R.id.veldaDexUserPresetsLayout) ?: return@bind
			missingId = R.id.ivAddUserVeldaDexPresets
			val ivAddUserVeldaDexPresets = view.findViewById<ImageView>(R.id.ivAddUserVeldaDexPresets) ?: return@bind
			missingId = R.id.ivFitResetPresets
			val ivFitResetPresets = view.findViewById<ImageView>(R.id.ivFitResetPresets) ?: return@bind
			missingId = R.id.ivFitRotate90Presets
			val ivFitRotate90Presets = view.findViewById<ImageView>(R.id.ivFitRotate90Presets) ?: return@bind
			missingId = R.id.ivFlipHorizontalPresets
			val ivFlipHorizontalPresets = view.findViewById<ImageView>(R.id.ivFlipHorizontalPresets) ?: return@bind
			missingId = R.id.ivVeldaDexPreset
			val ivVeldaDexPreset = view.findViewById<ImageView>(R.id.ivVeldaDexPreset) ?: return@bind
			missingId = R.id.ivVeldaDexUserPreset
			val ivVeldaDexUserPreset = view.findViewById<ImageView>(R.id.ivVeldaDexUserPreset) ?: return@bind
			missingId = R.id.rvVeldaDex
			val rvVeldaDex = view.findViewById<RecyclerView>(R.id.rvVeldaDex) ?: return@bind
			missingId = R.id.rvVeldaDexSettings
			val rvVeldaDexSettings = view.findViewById<RecyclerView>(R.id.rvVeldaDexSettings) ?: return@bind
			// The guideline is looked up without a null check, so a missing guideline does not
			// stop the binding.
			view.findViewById<Guideline>(R.id.thumbsDividerGuideline)
			missingId = R.id.tvThumbsError
			val tvThumbsError = view.findViewById<TextView>(R.id.tvThumbsError) ?: return@bind

			// This return leaves createBinding itself from inside the inline run block. The throw
			// below is reached only when a required view is missing.
			return VeldaDexBinding(
				layout,
				layout,
				ivAddUserVeldaDexPresets,
				ivFitResetPresets,
				ivFitRotate90Presets,
				ivFlipHorizontalPresets,
				ivVeldaDexPreset,
				ivVeldaDexUserPreset,
				rvVeldaDex,
				rvVeldaDexSettings,
				tvThumbsError
			)
		}

		// getResourceName itself throws if missingId does not name a resource.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}

	/**
	 * Reuses the shared component holder, or creates one and stores it so later calls reuse it. It
	 * then takes the view model factory from that component and checks it is not null.
	 */
	override fun initialize() {
		LumaApp.isChromeOs
		val appComponent = AppContainer.appComponent()
		var holder = ApiModule.componentHolder
		if (holder == null) {
			holder = ComponentHolder(appComponent, 0)
			ApiModule.componentHolder = holder
		}

		// The cast fails if the holder's component is not an AppComponent.
		val factory = (holder.component as AppComponent).provideViewModelFactory()
		ListFactory.checkNotNull(factory)
		viewModelFactory = factory
	}

	/** The export destinations popup (kind 2 of [VeldaDexProvider]), under the name the callbacks read it by. */
	val exportRenderWindow: Lazy<Any>
		get() = renameWindowLazy

	/** The export info window (kind 3 of [VeldaDexProvider]). */
	val exportErrorWindow: Lazy<Any>
		get() = errorViewLazy

	/** The blend mode popup (kind 0 of [VeldaDexProvider]). */
	val dialogPopupLazy: Lazy<Any>
		get() = presetMenuLazy

	/** The delete-preset dialog while it is shown. */
	var deletePresetDialog: AlertDialog?
		get() = alertDialog
		set(value) {
			alertDialog = value
		}

	/** The preset view model, for the popups that report to it. */
	fun getPresetViewModel(): ExportViewModel = presetViewModel

	fun isBound(): Boolean = hasBinding()

	/** Opens or dismisses the export popups to match [state]. */
	fun showExport(state: ExportWindowState) {
		// Builds an observer for the given state and runs it immediately with null arguments.
		ExportWindowStateObserver(state, this, null).invoke(null, null)
	}

	/** Shows the thumbnails of the tab that is open. */
	fun updatePresetThumbs() {
		// The list is rebuilt from the view model each time this is called and then handed to the
		// thumbnails adapter.
		thumbsAdapter.submitList(viewModel.prepareFrameFits())
	}

	/** The blend mode popup was closed: no popup is anchored any more. */
	fun onWindowClosed() {
		// Sets the fit mode to NoAnchor.
		viewModel.setFitMode(NoAnchor.INSTANCE)
	}

	fun showMessage(title: String?, message: String) = sendToActivity(title, message)

	companion object {
		// TAG and TAG_FRAME_FIT are the same string, the class's full name.
		val TAG: String = VeldaDexFragment::class.java.name

		/** The fragment tag the clip editor shows the frame fit tab under. */
		val TAG_FRAME_FIT: String = TAG

		// Runs from stateDispatcher whenever the settings model list changes. It does nothing when
		// no view is bound. Otherwise it submits freshly built rows, scrolls to the saved position
		// and offset, and then tells the view model that the scroll position has been restored.
		fun restoreScrollPosition(fragment: VeldaDexFragment) {
			if (fragment.isBound()) {
				val settingsItems = fragment.viewModel.buildSettingsItems()
				fragment.veldaDexSettingsAdapter.submitList(settingsItems)

				val layoutManager = fragment.binding!!.rvVeldaDexSettings.layoutManager
				// onBindView always installs a LinearLayoutManager, so this check fails only if
				// the layout manager has been replaced.
				if (layoutManager is LinearLayoutManager) {
					layoutManager.scrollToPositionWithOffset(
						fragment.viewModel.state.settingsScrollPosition,
						fragment.viewModel.state.settingsScrollOffset
					)
				}

				fragment.viewModel.onScrollPositionRestored()
			}
		}
	}
}
