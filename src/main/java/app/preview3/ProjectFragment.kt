/*
 * Runs the project editing screen, whose panes are placed by MotionLayout constraint sets, one per
 * SceneLayout, with guidelines that set the pane sizes. Editor ViewState changes come in through
 * DiffDispatcher rule lists; a layout scheme change calls showScene, which moves layMotion to the
 * scene's constraint set, swaps the resize icon, asks EditorViewModel to load the scene and
 * replaces the pending updateJob on the shared ShortcutViewModel. Drag points go through
 * moveResizeHandle, which turns pixels into guideline fractions for the current scene, and through
 * saveResizeHandlePosition, which hands unclamped fractions to the view model. A preview player in
 * layPlayerPreview is added or reused by showPreview and popped by hidePreview, which events from
 * several other view models trigger. inject must set viewModelFactory, transactionStatusController
 * and analyticsRepo before the view models and lifecycle methods read them.
 */
package app.preview3

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import app.storyline.StoryLineViewModel
import kotlinx.coroutines.Dispatchers
import app.common.ShortcutViewModel
import app.common.CacheClearLambda
import app.common.DelayedUnlockLambda
import app.model.ClipPart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList
import app.gallery.GalleryViewModel
import app.player4.PlayerViewModel
import ol.ViewFinder
import u.NBandEqBandListChangedListener
import app.viewmodel.StructuralEquality
import app.editor2.VideoPreviewFragment
import app.ui.binding.ProjectBinding
import app.editor3.ProjectSceneTypeLoader
import app.editor3.ViewState
import app.editor3.EditorViewModel
import app.editor3.SaveLayoutSchemeSizeCoroutine
import app.editor3.SceneEvent
import app.editor3.JumpToSceneEvent
import app.editor3.EmptySelection
import app.editor3.copy
import app.scene.PositionEvent
import app.scene.SceneLayout
import app.viewmodel.DiffRule
import app.viewmodel.DiffDispatcher
import app.render.filter.FilterUtils
import app.ui.controls.EditorKind
import app.project.ProjectListViewModel
import app.tooltip.TooltipViewModel
import app.ui.TooltipFragment
import app.media3.AnalyticsTracker
import common.Releasable
import app.analytics.AnalyticsRepository
import app.di2.AppContainer
import app.di2.AppComponent
import api.ApiModule
import app.media2.ListFactory

/**
 * Класс представляет экран со сценами
 */
class ProjectFragment :
    TooltipFragment<EditorViewModel, ProjectBinding>(EditorViewModel::class.java),
    NBandEqBandListChangedListener {

    /**
     * Shared with the activity through its viewModelStore and creation extras. Unlike the view
     * models below it takes the activity's default factory, so it does not depend on the injected
     * viewModelFactory. Its events only close the preview (see setupViews).
     */
    private val sharedViewModel: TooltipViewModel by com.bumptech.glide.c_2.s(
        this,
        TooltipViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped player view model built by the injected viewModelFactory. That factory is
     * read when the delegate is first accessed, so inject must have run by then. setupViews sets
     * its editor tab to TracksEditor and closes the preview on each of its events.
     */
    val projectViewModel: PlayerViewModel by com.bumptech.glide.c_2.s(
        this,
        PlayerViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * Exposed as a raw Lazy (read through .value) rather than a delegate. Its events carry either
     * a storyline scene change or a MediaAsset to preview, and its states feed both hidePreview
     * and playheadRules.
     */
    @JvmField
    val previewViewModel: Lazy<StoryLineViewModel> = com.bumptech.glide.c_2.s(
        this,
        StoryLineViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * Activity-scoped gallery view model, held as a Lazy like previewViewModel. It is built by
     * viewModelFactory on first access of value.
     */
    @JvmField
    val timelineViewModel: Lazy<GalleryViewModel> = com.bumptech.glide.c_2.s(
        this,
        GalleryViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * Activity-scoped project list view model. Its events close the preview, and its states go to
     * ProjectFragmentHandler case 3.
     */
    private val exportViewModel: ProjectListViewModel by com.bumptech.glide.c_2.s(
        this,
        ProjectListViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * Set in inject. It holds the updateJob that showScene cancels and replaces, and onDestroyView
     * passes it to CacheClearLambda. Reading it before inject throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionStatusController: ShortcutViewModel
    /**
     * Set in inject. hidePreview casts it to AnalyticsTracker to report a failed back stack pop.
     */
    lateinit var analyticsRepo: AnalyticsRepository
    /**
     * True for large and xlarge screen layouts. It is computed once from resources on first use.
     * moveResizeHandle uses it to pick the lowest horizontal guideline fraction in landscape
     * scenes: 0.25 when large, 0.36 otherwise.
     */
    private val isLargeScreen: Boolean by lazy {
        resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    }
    /**
     * Written by showScene, true only while the scene shown is SceneLayout.FullScreen. onStart
     * reads it to decide whether a FullScreen state still has to be jumped to.
     */
    @JvmField
    var isFullScreen = false

    /**
     * The base class takes its rules from here. The getter reads landscapeWideRules on each
     * access, so its later declaration does not matter.
     */
    override val dispatcher: DiffDispatcher
        get() = landscapeWideRules

    /**
     * Its first rule shows a scene whenever the state's currentLayoutScheme changes structurally.
     * The second sends preview state changes to PreviewStateHandler. These two rules are the only
     * path from a layout scheme change to showScene among the rule lists here.
     */
    private val landscapeWideRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(
            DiffRule(
                { state: ViewState -> state.currentLayoutScheme },
                { scene: SceneLayout -> showScene(scene) },
                StructuralEquality
            ),
            DiffRule(PreviewStateProperty.INSTANCE, PreviewStateHandler(this), StructuralEquality)
        )
    )

    /**
     * On a layout scheme change it only asks layMotion for a new layout; it does not transition to
     * another constraint set.
     */
    @JvmField
    val portraitWideRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(
            DiffRule(
                { state: ViewState -> state.currentLayoutScheme },
                { _: SceneLayout -> binding.layMotion.requestLayout() },
                StructuralEquality
            )
        )
    )

    /**
     * Sends the project list player state to ProjectFragmentHandler case 8. onDestroyView resets
     * its lastValue.
     */
    @JvmField
    val landscapeNarrowRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(
            DiffRule(ProjectListPlayerStateProperty.INSTANCE, ProjectFragmentHandler(this, 8), StructuralEquality)
        )
    )

    /**
     * Each of its rules requests a new layout of layMotion when currentLayoutScheme changes.
     * onDestroyView resets its lastValue.
     */
    @JvmField
    val storylineRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(
            DiffRule(
                { state: ViewState -> state.currentLayoutScheme },
                { _: SceneLayout -> binding.layMotion.requestLayout() },
                StructuralEquality
            ),
            DiffRule(
                { state: ViewState -> state.currentLayoutScheme },
                { _: SceneLayout -> binding.layMotion.requestLayout() },
                StructuralEquality
            )
        )
    )

    /**
     * Same layout-only rule as portraitWideRules. onDestroyView resets its lastValue.
     */
    @JvmField
    val portraitNarrowRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(
            DiffRule(
                { state: ViewState -> state.currentLayoutScheme },
                { _: SceneLayout -> binding.layMotion.requestLayout() },
                StructuralEquality
            )
        )
    )

    /** The storyline's playhead (PlayHeadPositionProperty) goes to the editor: ProjectFragmentHandler case 9. */
    private val playheadRules: DiffDispatcher = DiffDispatcher(
        arrayListOf(DiffRule(PlayHeadPositionProperty.INSTANCE, { event: PositionEvent -> movePlayhead(event.position) }, StructuralEquality))
    )

    /** An unchanged position causes no state update; unless preview changes are locked the previewed selection is cleared. */
    private fun movePlayhead(position: Long) {
        // The state is read fresh for each call, so the comparison and the copy both work on the
        // latest ViewState.
        val state = viewModel.currentState()
        if (position == state.currentPositionMs) return
        // copy keeps every other ViewState field. For example, a move from 1000 to 1500 ms while
        // unlocked sets currentPositionMs to 1500 and previewState to EmptySelection in a single
        // setViewState.
        viewModel.setViewState(
            if (state.isPreviewStateChangeLocked) state.copy(currentPositionMs = position)
            else state.copy(currentPositionMs = position, previewState = EmptySelection.INSTANCE)
        )
    }


    /**
     * The cast throws ClassCastException for anything that is not a SceneEvent. Among SceneEvents
     * only JumpToSceneEvent does anything; it shows its scene the same way a layout scheme change
     * does.
     */
    override fun handleEvent(event: Any) {
        val sceneEvent = event as SceneEvent
        if (sceneEvent is JumpToSceneEvent) {
            showScene(sceneEvent.scene)
        }
    }

    /**
     * Whatever fragment sits in layPlayerPreview is released first, if it is Releasable, and is
     * then popped by its tag. With no fragment, or a fragment without a tag, nothing is popped, so
     * calling this when no preview is open does nothing beyond the lookup.
     */
    fun hidePreview() {
        val fragment = childFragmentManager.findFragmentById(R.id.layPlayerPreview)
        (fragment as? Releasable)?.release()

        val tag = fragment?.tag
        if (tag != null) {
            try {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with this tag
                // and every entry above it are removed at once. The pop throws
                // IllegalStateException once the fragment manager's state is saved; that case is
                // reported under a fixed key instead of crashing.
                childFragmentManager.popBackStackImmediate(tag, 1)
            } catch (e: IllegalStateException) {
                (analyticsRepo as AnalyticsTracker).trackError("ProjectFragment.HidePreview.IllegalStateException", e)
            }
        }
    }

    /**
     * Moves layMotion to the scene's constraint set and sets the resize handle's icon. The view
     * model then loads the scene's layout and gets hidePreview as a callback to close any preview.
     * The remaining steps keep at most one pending update job on the controller.
     */
    fun showScene(scene: SceneLayout) {
        binding.layMotion.transitionToState(scene.getProjectConstraintSetId())
        binding.ivResize.setImageResource(scene.getResizeIconResId())
        viewModel.loadSceneLayout(scene, resources) { hidePreview() }
        // Restarts waiting for the scene update to finish
        val controller = transactionStatusController
        // A finished job is not cancelled, but it is still cleared below before the new one is
        // stored.
        val job = controller.updateJob
        if (job != null) {
            if (job.isActive) {
                // The cancellation carries a message naming this wait, so a cancelled waiter can
                // be told apart in logs. It is passed through job.cancel.
                val exception = CancellationException("Waiting for the end of UpdateScene (Project Fragment)")
                exception.initCause(null)
                job.cancel(exception)
            }
            controller.updateJob = null
        }
        // The value R0 returns becomes the controller's new updateJob, built around
        // DelayedUnlockLambda for the same controller. The next showScene cancels it if it is
        // still active.
        controller.updateJob = com.google.android.gms.internal.measurement.l3.R0(
            controller,
            null,
            null,
            DelayedUnlockLambda(controller),
            3
        )
        // For example, JumpToSceneEvent(FullScreen) sets this to true, and any later
        // non-FullScreen scene sets it back to false.
        this.isFullScreen = scene == SceneLayout.FullScreen
    }


    /** A size result in root pixels (ProjectFragmentHandler 6 and 11) moves the guidelines as a drag there does. */
    fun updateLayout(x: Float, y: Float) = moveResizeHandle(x, y)

    /** The window offset that moveResizeHandle takes off a drag point's y (ProjectFragmentHandler 6 and 11 add it). */
    fun getVerticalOffset(): Float = topOffset().toFloat()

    /** A scene change of no duration shows the new scene at once (ProjectFragmentHandler 5). */
    fun applyProjectState(scene: SceneLayout) = showScene(scene)

    /** The shield over the panes while the project screen waits (ProjectFragmentHandler 0); null until first shown. */
    @JvmField
    var placeholderView: View? = null

    /**
     * Keeps binding.shield in placeholderView and makes it visible; a second call repeats the same
     * assignment.
     */
    fun showPlaceholder() {
        placeholderView = binding.shield
        binding.shield.visibility = View.VISIBLE
    }

    /**
     * Converts a point in root pixels into guideline fractions for the constraint set of the
     * current scene, then requests a layout. Without a binding it does nothing. x goes to vertical
     * guidelines and y minus topOffset to horizontal ones. Scenes without a branch, such as
     * FullScreen, change nothing except the layout request.
     */
    fun moveResizeHandle(x: Float, y: Float) {
        if (hasBinding()) {
            val top = topOffset()
            // Lower bound for horizontal guidelines in the landscape scenes. Portrait scenes use a
            // fixed 0.25 instead.
            val minHeightFraction = if (isLargeScreen) 0.25f else 0.36f
            // Space for four main icons, as a fraction of root width. For example, a 48 px icon
            // size gives 192 px, and 192 / 1920 = 0.1 on a 1920 px wide root.
            val iconsWidth = resources.getDimension(R.dimen.main_icons_size) * 4
            val minWidthFraction = iconsWidth / binding.root.width
            // Each branch edits only the constraint set named for that scene. getConstraintSet
            // returns null for an unknown id, and the safe calls then skip the change.
            when (viewModel.currentState().scene) {
                // The vertical fraction is clamped with minWidthFraction as the lower bound and
                // 0.8 as the upper; the horizontal fraction uses y minus the top offset, with
                // bounds minHeightFraction and 0.75.
                SceneLayout.LandscapeWide1 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene1)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), minWidthFraction, 0.8f)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalWide1, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // Here the vertical guideline is bounded inline. x / width is raised to at least
                // 0.2 and cut to at most 1 - minWidthFraction. With width 1920 and
                // minWidthFraction 0.1: x = 100 gives 0.052, raised to 0.2; x = 1900 gives 0.99,
                // cut to 0.9.
                SceneLayout.LandscapeWide2 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene2)
                    val verticalPercent =
                        (if (x / binding.root.width < 0.2f) 0.2f else x / binding.root.width).coerceAtMost(
                            1 - minWidthFraction
                        )
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalWide2, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }


                // Same bounds as LandscapeWide1. The vertical fraction is also written into the
                // storyline's own constraint set so that both layouts split at the same point. If
                // layTracks does not hold a StorylineFragment, only this screen changes.
                SceneLayout.LandscapeWide3 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene3)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), minWidthFraction, 0.8f)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalWide1, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                    (childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeWideScene3)
                            ?.setGuidelinePercent(R.id.glVerticalWide1, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // Bounded like LandscapeWide2, with the vertical fraction also copied into the
                // storyline's LandscapeWide4 constraint set and that layout requested again.
                SceneLayout.LandscapeWide4 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene4)
                    val verticalPercent =
                        (if (x / binding.root.width < 0.2f) 0.2f else x / binding.root.width).coerceAtMost(
                            1 - minWidthFraction
                        )
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalWide2, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                    (childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeWideScene4)
                            ?.setGuidelinePercent(R.id.glVerticalWide2, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // This scene has only the horizontal guideline; x is ignored.
                SceneLayout.LandscapeWide5 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene5)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // As LandscapeWide5, only the horizontal guideline follows the drag.
                SceneLayout.LandscapeWide6 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeWideScene6)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // Narrow counterpart of LandscapeWide1, using the glVerticalNarrow1 guideline with
                // the same bounds.
                SceneLayout.LandscapeNarrow1 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene1)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), minWidthFraction, 0.8f)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow1, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // Narrow counterpart of LandscapeWide2: the vertical fraction is raised to 0.2 and
                // cut to 1 - minWidthFraction.
                SceneLayout.LandscapeNarrow2 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene2)
                    val verticalPercent =
                        (if (x / binding.root.width < 0.2f) 0.2f else x / binding.root.width).coerceAtMost(
                            1 - minWidthFraction
                        )
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow2, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // Clamped like LandscapeNarrow1. The vertical fraction is mirrored into the
                // storyline's storylineLandscapeNarrowScene5 set on glVerticalNarrow1.
                SceneLayout.LandscapeNarrow3 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene3)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), minWidthFraction, 0.8f)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow1, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                    (childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeNarrowScene5)
                            ?.setGuidelinePercent(R.id.glVerticalNarrow1, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // Bounded inline like LandscapeNarrow2. The vertical fraction is mirrored into the
                // storyline's storylineLandscapeNarrowScene6 set.
                SceneLayout.LandscapeNarrow4 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene4)
                    val verticalPercent =
                        (if (x / binding.root.width < 0.2f) 0.2f else x / binding.root.width).coerceAtMost(
                            1 - minWidthFraction
                        )
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.75f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow2, verticalPercent)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                    (childFragmentManager.findFragmentById(
                        R.id.layTracks
                    ) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeNarrowScene6)
                            ?.setGuidelinePercent(R.id.glVerticalNarrow2, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // Only the vertical guideline moves here, with fixed bounds of 0.2 and 0.8 that do
                // not depend on the icon width; y is ignored.
                SceneLayout.LandscapeNarrow5 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene5)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), 0.2f, 0.8f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow1, verticalPercent)
                    (childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeNarrowScene5)
                            ?.setGuidelinePercent(R.id.glVerticalNarrow1, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // Like LandscapeNarrow5 but on glVerticalNarrow2, and mirrored into
                // storylineLandscapeNarrowScene6.
                SceneLayout.LandscapeNarrow6 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectLandscapeNarrowScene6)
                    val verticalPercent =
                        FilterUtils.clampFraction(x, binding.root.width.toFloat(), 0.2f, 0.8f)
                    context?.setGuidelinePercent(R.id.glVerticalNarrow2, verticalPercent)
                    (childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.let {
                        it.binding.motionLayout.getConstraintSet(R.id.storylineLandscapeNarrowScene6)
                            ?.setGuidelinePercent(R.id.glVerticalNarrow2, verticalPercent)
                        it.binding.motionLayout.requestLayout()
                    }
                }

                // With only the project list shown, the horizontal guideline may go as low as 0.85
                // of the height instead of 0.75.
                SceneLayout.LandscapeProjectListOnly -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.landscapeProjectListOnly)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), minHeightFraction, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal2, horizontalPercent)
                }

                // glHorizontal1 follows the drag within 0.25 to 0.7. glHorizontal3 is moved only
                // while that fraction lies between the player_height_percent and
                // half_space_without_player resource fractions. It keeps their difference below
                // glHorizontal1 and stops at 0.85. If the resources held 0.3 and 0.5, then y at
                // 0.4 of the height puts glHorizontal3 at 0.6, while 0.65 leaves it where it was.
                // If the first value exceeded the second, the range would be empty and
                // glHorizontal3 would never move.
                SceneLayout.PortraitWide1 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene1)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.7f)
                    val typedValue = TypedValue()
                    resources.getValue(R.fraction.player_height_percent, typedValue, true)
                    val typedValue1 = TypedValue()
                    resources.getValue(
                        R.fraction.half_space_without_player,
                        typedValue1,
                        true
                    )
                    if ((horizontalPercent in typedValue.float..typedValue1.float)) {
                        context?.setGuidelinePercent(
                            R.id.glHorizontal3,
                            (horizontalPercent + typedValue1.float - typedValue.float).coerceAtMost(0.85f)
                        )

                    }
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }


                // Unlike PortraitWide1, glHorizontal3 is moved on every drag, to the handle
                // fraction plus the difference of the two resource fractions, capped at 0.85.
                SceneLayout.PortraitWide2 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene2)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.7f)
                    val typedValue = TypedValue()
                    resources.getValue(R.fraction.player_height_percent, typedValue, true)

                    val typedValue1 = TypedValue()
                    resources.getValue(
                        R.fraction.half_space_without_player,
                        typedValue1,
                        true
                    )

                    context?.setGuidelinePercent(
                        R.id.glHorizontal3,
                        (horizontalPercent + typedValue1.float - typedValue.float).coerceAtMost(0.85f)
                    )
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)

                }

                // Only glHorizontal1 moves, within 0.25 to 0.85; x is ignored.
                SceneLayout.PortraitWide3 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene3)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Same single-guideline rule as PortraitWide3.
                SceneLayout.PortraitWide4 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene4)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Same single-guideline rule as PortraitWide3.
                SceneLayout.PortraitWide5 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene5)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Same single-guideline rule as PortraitWide3.
                SceneLayout.PortraitWide6 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitWideScene6)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Same conditional glHorizontal3 rule as PortraitWide1, applied to the narrow
                // portrait constraint set.
                SceneLayout.PortraitNarrow1 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene1)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.7f)
                    val typedValue = TypedValue()
                    resources.getValue(R.fraction.player_height_percent, typedValue, true)
                    val typedValue1 = TypedValue()
                    resources.getValue(
                        R.fraction.half_space_without_player,
                        typedValue1,
                        true
                    )
                    if ((horizontalPercent in typedValue.float..typedValue1.float)) {
                        context?.setGuidelinePercent(
                            R.id.glHorizontal3,
                            (horizontalPercent + typedValue1.float - typedValue.float).coerceAtMost(0.85f)
                        )
                    }
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }


                // Same unconditional glHorizontal3 rule as PortraitWide2, applied to the narrow
                // portrait constraint set.
                SceneLayout.PortraitNarrow2 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene2)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.7f)
                    val typedValue = TypedValue()
                    resources.getValue(R.fraction.player_height_percent, typedValue, true)
                    val typedValue1 = TypedValue()
                    resources.getValue(
                        R.fraction.half_space_without_player,
                        typedValue1,
                        true
                    )

                    context?.setGuidelinePercent(
                        R.id.glHorizontal3,
                        (horizontalPercent + typedValue1.float - typedValue.float).coerceAtMost(0.85f)
                    )

                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Only glHorizontal1 moves, within 0.25 to 0.85.
                SceneLayout.PortraitNarrow3 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene3)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Only glHorizontal1 moves, within 0.25 to 0.85.
                SceneLayout.PortraitNarrow4 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene4)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Only glHorizontal1 moves, within 0.25 to 0.85.
                SceneLayout.PortraitNarrow5 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene5)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Only glHorizontal1 moves, within 0.25 to 0.85.
                SceneLayout.PortraitNarrow6 -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectPortraitNarrowScene6)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                // Portrait project list only: glHorizontal1 moves within 0.25 to 0.85.
                SceneLayout.PortraitProjectListOnly -> {
                    val context =
                        binding.layMotion.getConstraintSet(R.id.projectProjectListOnly)
                    val horizontalPercent =
                        FilterUtils.clampFraction(y - top, binding.root.height.toFloat(), 0.25f, 0.85f)
                    context?.setGuidelinePercent(R.id.glHorizontal1, horizontalPercent)
                }

                else -> {}
            }
            // Editing a constraint set does not relayout by itself, so the layout is requested
            // after whichever branch ran.
            binding.layMotion.requestLayout()
        }
    }


    /**
     * Stores the same coordinates moveResizeHandle uses, but as raw fractions without any
     * clamping. For example, x = 960 on a 1920 px root gives 0.5, and y = 600 with a 100 px offset
     * on a 1000 px root gives 0.5. The fractions go to SaveLayoutSchemeSizeCoroutine on the view
     * model's coroutineScope with Dispatchers.Default.
     */
    fun saveResizeHandlePosition(x: Float, y: Float) {
        val fractionX = x / binding.root.width
        val offsetY = y - topOffset()
        val fractionY = offsetY / binding.root.height
        val editorViewModel = viewModel
        com.google.android.gms.internal.measurement.l3.R0(
            editorViewModel.coroutineScope,
            Dispatchers.Default,
            null,
            SaveLayoutSchemeSizeCoroutine(editorViewModel, fractionX, fractionY, null),
            2
        )
    }


    /**
     * The window background is set only on a fresh creation. When the fragment is restored from a
     * saved Bundle it is left as it is.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) activity?.getWindow()
            ?.setBackgroundDrawableResource(R.color.background)
    }

    /**
     * Only these three dispatchers get their remembered lastValue cleared; landscapeWideRules and
     * playheadRules keep theirs. The controller's CacheClearLambda is started before the base
     * class tears the view down.
     */
    override fun onDestroyView() {
        portraitNarrowRules.lastValue = null
        storylineRules.lastValue = null
        landscapeNarrowRules.lastValue = null
        val controller = transactionStatusController
        com.google.android.gms.internal.measurement.l3.R0(
            controller,
            null,
            null,
            CacheClearLambda(controller),
            3
        )
        super.onDestroyView()
    }

    /** ProjectSceneTypeLoader's load as a block for launch (onStart). */
    private fun sceneTypeLoad(host: EditorViewModel): suspend CoroutineScope.() -> Unit = {
        ProjectSceneTypeLoader(host).load()
    }

    /**
     * A FullScreen state whose full screen is not yet marked as shown is sent again as a
     * JumpToSceneEvent, which reaches showScene through handleEvent. Any other scene starts
     * ProjectSceneTypeLoader on the view model's scope instead. The base onStart runs after this
     * choice.
     */
    override fun onStart() {
        with(viewModel) {
            val fullScreen = isFullScreen
            if (currentState().scene == SceneLayout.FullScreen) {
                if (!fullScreen) {
                    sendEvent(JumpToSceneEvent(SceneLayout.FullScreen))
                }
            } else {
                com.google.android.gms.internal.measurement.l3.R0(
                    this.scope,
                    null,
                    null,
                    sceneTypeLoad(this),
                    3
                )
            }
        }
        super.onStart()
    }

    /**
     * Connects the view models to this screen for the lifetime of the view. Events from the
     * shared, project list and player view models, and every preview state, only close the
     * preview. Preview events open a clip preview or change the scene, and preview and project
     * list states are routed through playheadRules and ProjectFragmentHandler.
     */
    override fun setupViews(view: View) {
        projectViewModel.setEditorTab(EditorKind.TracksEditor)

        with(sharedViewModel) {
            events().observe(viewLifecycleOwner) {
                hidePreview()
            }
        }

        with(previewViewModel.value) {
            // Anything that is neither a storyline SceneEvent nor a MediaAsset makes the cast
            // throw.
            events().observe(viewLifecycleOwner) { asset ->
                // The storyline's scene changes (ChangeSceneAction: full screen on and off) go to ProjectFragmentHandler 5.
                if (asset is app.storyline.SceneEvent) ProjectFragmentHandler(this@ProjectFragment, 5).invoke(asset)
                else showPreview(this@ProjectFragment, asset as MediaAsset)
            }
        }

        with(exportViewModel) {
            events().observe(viewLifecycleOwner) {
                hidePreview()
            }
        }

        with(projectViewModel) {
            events().observe(viewLifecycleOwner) {
                hidePreview()
            }
        }

        with(previewViewModel.value) {
            states().observe(viewLifecycleOwner) {
                hidePreview()
            }
        }

        // A second observer on the same preview states: besides the hidePreview observer above,
        // each state is also checked for a playhead change.
        previewViewModel.value.states().observe(viewLifecycleOwner) { playheadRules.dispatch(it) }
        // The project list's player state (a project opened or the list shown again): ProjectFragmentHandler 3 -> 8.
        exportViewModel.states().observe(viewLifecycleOwner) { ProjectFragmentHandler(this, 3).invoke(it) }

        // The fragment itself receives layMotion's transition callbacks.
        val layMotion: MotionLayout = binding.layMotion
        layMotion
            .addTransitionListener(
                this
            )
    }

    /**
     * Inflates the layout without attaching it to the parent, since the fragment manager attaches
     * the view. It then makes sure all 16 listed ids exist before building the binding from the
     * root, ivResize, layMotion and shield.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProjectBinding {
        val inflate = inflater.inflate(R.layout.fragment_project, group, false)

        val requiredIds = listOf(
            R.id.glHorizontal1,
            R.id.glHorizontal2,
            R.id.glHorizontal3,
            R.id.glVerticalNarrow1,
            R.id.glVerticalNarrow2,
            R.id.glVerticalWide1,
            R.id.glVerticalWide2,
            R.id.ivResize,
            R.id.layGallery,
            R.id.layMotion,
            R.id.layPlayer,
            R.id.layPlayerPreview,
            R.id.layProjectList,
            R.id.layTracks,
            R.id.shield,
            R.id.tooltips
        )

        // The first missing id stops the check with a NullPointerException naming that id's
        // resource name, so a layout lacking any pane fails here rather than at a later cast.
        for (requiredId in requiredIds) {
            val requiredView = ViewFinder.findChildViewById<View>(inflate, requiredId)
            if (requiredView == null) {
                val resourceName = inflate.resources.getResourceName(requiredId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        val idIvResize = R.id.ivResize

        // The root must be a ConstraintLayout and layMotion a MotionLayout, otherwise these casts
        // throw ClassCastException.
        return ProjectBinding(
            inflate as ConstraintLayout,
            ViewFinder.findChildViewById(inflate, idIvResize) as ImageView,
            ViewFinder.findChildViewById(inflate, R.id.layMotion) as MotionLayout,
            ViewFinder.findChildViewById(inflate, R.id.shield) as View
        )
    }

    /**
     * Fills the three injected members from the application component, each checked by
     * ListFactory.checkNotNull before it is assigned.
     */
    override fun inject() {
        val component = AppContainer.appComponent()
        // The holder is created once and stored in ApiModule; later calls reuse it and its
        // component instead of the one just read.
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = app.di2.ComponentHolder(component, 0)
            ApiModule.componentHolder = holder
        }

        val factory = (holder.component as AppComponent).viewModelFactory()
        ListFactory.checkNotNull(factory)
        viewModelFactory = factory

        val controller = (holder.component as AppComponent).transactionStatusControllerProvider.get() as ShortcutViewModel
        ListFactory.checkNotNull(controller)
        transactionStatusController = controller

        val repository = (holder.component as AppComponent).analyticsRepoProvider.get() as AnalyticsRepository
        ListFactory.checkNotNull(repository)
        analyticsRepo = repository
    }


    /** The gallery's clip preview (PreviewStateHandler's Video/Audio selection). */
    fun showVideoPreview(asset: MediaAsset) = showPreview(this, asset)

    companion object {
        const val DEFAULT_STATE = 0

        // Opens a VideoPreviewFragment for the asset with the current trim mode and clip parts, or
        // reuses the one already open. The clip parts are read as Float pairs and turned into
        // ClipPart values.
        @JvmStatic
        fun showPreview(fragment: ProjectFragment, asset: MediaAsset) {
            val current = fragment.getChildFragmentManager().findFragmentById(R.id.layPlayerPreview)
            val currentTag = current?.tag
            val trimMode = fragment.viewModel.getPaymentState().getTrimMode()
            @Suppress("UNCHECKED_CAST")
            val clipParts = (fragment.viewModel.getPaymentState().getClipParts() as List<Pair<Float, Float>>).map { ClipPart(it.first, it.second) }
            val previewTag = VideoPreviewFragment.TAG
            // Any fragment in layPlayerPreview whose tag differs from VideoPreviewFragment.TAG, or
            // an empty pane, leads to a new preview being added.
            if (currentTag != previewTag) {
                val preview = VideoPreviewFragment()
                val args = Bundle()
                args.putSerializable("VideoPreviewFragment.ARG_MEDIA_ASSET", asset)
                args.putInt("VideoPreviewFragment.ARG_TRIM_MODE", trimMode.value)
                args.putSerializable("VideoPreviewFragment.ARG_CLIP_PARTS", ArrayList(clipParts))
                preview.setArguments(args)
                val manager = fragment.getChildFragmentManager()
                val transaction = manager.beginTransaction()
                // Any other tagged fragment is popped first; hidePreview pops immediately, so this
                // happens before the add below is committed.
                if (currentTag != null) {
                    fragment.hidePreview()
                }
                // The preview is added under VideoPreviewFragment.TAG and pushed on the back stack
                // with the same name, which is the tag hidePreview pops by.
                transaction.add(R.id.layPlayerPreview, preview, previewTag)
                transaction.addToBackStack(previewTag)
                // Committing allowing state loss means the add does not throw after the state is
                // saved; it may be lost on restore.
                transaction.commitAllowingStateLoss()
            } else {
                // The open preview gets fresh arguments for the new asset, trim mode and clip
                // parts. It is asked to reload only when its current asset is missing or has
                // another id; the same asset id keeps playing untouched.
                val preview = current as VideoPreviewFragment
                val args = Bundle()
                args.putSerializable("VideoPreviewFragment.ARG_MEDIA_ASSET", asset)
                args.putInt("VideoPreviewFragment.ARG_TRIM_MODE", trimMode.value)
                args.putSerializable("VideoPreviewFragment.ARG_CLIP_PARTS", ArrayList(clipParts))
                preview.setArguments(args)
                // Reload only when nothing is loaded yet or another asset is shown
                if (preview.viewModel.getCurrentMediaAsset() == null ||
                    preview.viewModel.getCurrentMediaAsset().id != asset.id
                ) {
                    preview.loadAsset(asset, trimMode, clipParts)
                }
            }
        }
    }
}
