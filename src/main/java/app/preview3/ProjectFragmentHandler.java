/*
 * Dispatches ProjectFragment's one-argument callbacks by the kind fixed at construction. Kinds 1
 * to 4 forward view-state snapshots to the fragment's DiffDispatchers; kinds 0, 7 and 10 show or
 * hide the placeholder or the input shield; kind 6 and any unlisted value, such as 11, turn a
 * LayoutSchemeSize into pixel sizes. Kind 5 animates scene changes, kind 8 swaps the project list
 * and the storyline, and kind 9 stores the playhead position. Every case works on state held by
 * the fragment and its view models, and invoke returns Unit on every path that does not throw.
 */
package app.preview3;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import app.projects2.ProjectListPlayerState;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.storyline.ChangeSceneAction;
import app.storyline.SceneEvent;
import app.storyline.StoryLineViewModel;

import kotlinx.coroutines.Job;

import app.scene.PositionEvent;
import app.scene.SceneLayout;

import app.common.DelayedUnlockLambda;
import app.common.ShortcutViewModel;

import app.viewmodel.DiffDispatcher;
import app.viewmodel.StateViewModel;

import androidx.viewbinding.ViewBinding;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.ProjectFragmentBinding;

import app.editor3.AnimationScreen;
import app.editor3.EditorViewModel;
import app.editor3.EmptySelection;
import app.editor3.MediaSelection;
import app.editor3.OnStartSceneAnimationEvent;
import app.editor3.TransitionSelection;
import app.editor3.VideoSelection;
import androidx.fragment.app.FragmentTransaction;

// One-argument callback of ProjectFragment; kind selects which callback it is.
public final class ProjectFragmentHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and in the helpers; invoke handles 0 to 10 explicitly and any
     * other value goes to the scheme-size default, which is how the kind 11 handler passed to
     * requestSchemeSize ends up resizing the layout.
     */
    public final int kind;
    /**
     * The fragment every branch acts on; the handler keeps a strong reference to it for as long as
     * the handler itself is held.
     */
    public final ProjectFragment fragment;

    public ProjectFragmentHandler(ProjectFragment projectFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = projectFragment;
    }

    /**
     * Converts fractions of the root view into pixels: width is fractionX times the root width,
     * and height is fractionY times the root height plus the vertical offset. For fractions 0.5
     * and 0.4 on a 1200 by 800 root with an offset of 24, updateLayout gets 600 and 344. Case 6
     * and the default compute the same thing.
     */
    public final void onSchemeSizeChanged(LayoutSchemeSize layoutSchemeSize) {
        int i = this.kind;
        ProjectFragment projectFragment = this.fragment;
        switch (i) {
            case 6:
                Intrinsics.checkNotNullParameter(layoutSchemeSize, "it");
                // When the view binding is gone the call is dropped instead of reaching
                // checkNotNull, which would throw for a null binding.
                if (projectFragment.hasBinding()) {
                    float fractionX = layoutSchemeSize.getFractionX();
                    ViewBinding viewBindingHolder = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);
                    float width = fractionX * ((float) ((ProjectFragmentBinding) viewBindingHolder).root.getWidth());
                    float fractionY = layoutSchemeSize.getFractionY();
                    ViewBinding viewBindingHolder2 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    projectFragment.updateLayout(width, fractionY * ((float) ((ProjectFragmentBinding) viewBindingHolder2).root.getHeight()) + projectFragment.getVerticalOffset());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(layoutSchemeSize, "it");
                if (projectFragment.hasBinding()) {
                    float fractionX2 = layoutSchemeSize.getFractionX();
                    ViewBinding viewBindingHolder3 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    float width2 = fractionX2 * ((float) ((ProjectFragmentBinding) viewBindingHolder3).root.getWidth());
                    float fractionY2 = layoutSchemeSize.getFractionY();
                    ViewBinding viewBindingHolder4 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder4);
                    projectFragment.updateLayout(width2, fractionY2 * ((float) ((ProjectFragmentBinding) viewBindingHolder4).root.getHeight()) + projectFragment.getVerticalOffset());
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 drives the placeholder view, kind 7 the shield guarded by the storyline lock, and
     * every other kind, reached from kind 10, the shield guarded by the player lock. Showing is
     * unconditional, while hiding the shield happens only when the matching lock is off.
     */
    public final void applyShieldVisibility(boolean visible) {
        int i = this.kind;
        ProjectFragment projectFragment = this.fragment;
        switch (i) {
            case 0:
                if (visible) {
                    int defaultState = ProjectFragment.DEFAULT_STATE;
                    // Showing delegates to the fragment; hiding only changes the placeholder view
                    // that already exists.
                    projectFragment.showPlaceholder();
                    return;
                }
                int defaultState2 = ProjectFragment.DEFAULT_STATE;
                View view = projectFragment.placeholderView;
                // The placeholder may never have been created; with no view there is nothing to
                // hide.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 7:
                if (visible) {
                    ViewBinding viewBindingHolder = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);
                    View view2 = ((ProjectFragmentBinding) viewBindingHolder).shield;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.shield");
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                int defaultState3 = ProjectFragment.DEFAULT_STATE;
                // A locked storyline keeps the shield visible even when false arrives, so a hide
                // request cannot uncover the screen during the lock.
                if (!((app.storyline.ViewState) ((StoryLineViewModel) projectFragment.previewViewModel.getValue()).getCurrentValue()).isLockedUI) {
                    ViewBinding viewBindingHolder2 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    View view3 = ((ProjectFragmentBinding) viewBindingHolder2).shield;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.shield");
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (visible) {
                    ViewBinding viewBindingHolder3 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    View view4 = ((ProjectFragmentBinding) viewBindingHolder3).shield;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.shield");
                    view4.setVisibility(View.VISIBLE);
                    return;
                }
                int defaultState4 = ProjectFragment.DEFAULT_STATE;
                // Same rule as kind 7 but checked against the player's lock flag, so each handler
                // only looks at its own lock.
                if (!((PlayerViewState) projectFragment.getProjectViewModel().getCurrentValue()).isLockedUI) {
                    ViewBinding viewBindingHolder4 = projectFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder4);
                    View view5 = ((ProjectFragmentBinding) viewBindingHolder4).shield;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.shield");
                    view5.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * Casts the argument to the type its kind expects, so a handler wired to the wrong source
     * throws ClassCastException; cases 1 to 4 also throw if the snapshot is null.
     */
    @Override // nl.Function1
    public final Object invoke(Object obj) {
        // Written back to the fragment in the scene case; true only when the target scene is
        // FullScreen.
        boolean fullScreen = false;
        int i = this.kind;
        ProjectFragment projectFragment = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 routes to the placeholder branch of applyShieldVisibility.
                applyShieldVisibility(((Boolean) obj).booleanValue());
                break;
            case 1:
                app.tooltip.ViewState viewState = (app.tooltip.ViewState) obj;
                // Kinds 1 to 4 pair each state source with one dispatcher: tooltip state with
                // portraitWideRules, storyline state with storylineRules, project list state with
                // landscapeNarrowRules and player state with portraitNarrowRules.
                DiffDispatcher diffDispatcher = projectFragment.portraitWideRules;
                Intrinsics.checkNotNullExpressionValue(viewState, "it");
                diffDispatcher.dispatch(viewState);
                break;
            case 2:
                app.storyline.ViewState viewState2 = (app.storyline.ViewState) obj;
                DiffDispatcher diffDispatcher2 = projectFragment.storylineRules;
                Intrinsics.checkNotNullExpressionValue(viewState2, "it");
                diffDispatcher2.dispatch(viewState2);
                break;
            case 3:
                app.projects2.ViewState viewState3 = (app.projects2.ViewState) obj;
                DiffDispatcher diffDispatcher3 = projectFragment.landscapeNarrowRules;
                Intrinsics.checkNotNullExpressionValue(viewState3, "it");
                diffDispatcher3.dispatch(viewState3);
                break;
            case 4:
                PlayerViewState playerViewState = (PlayerViewState) obj;
                DiffDispatcher diffDispatcher4 = projectFragment.portraitNarrowRules;
                Intrinsics.checkNotNullExpressionValue(playerViewState, "it");
                diffDispatcher4.dispatch(playerViewState);
                break;
            case 5:
                SceneEvent sceneEvent = (SceneEvent) obj;
                // Other scene events, and changes between scenes sharing a constraint set, are
                // ignored entirely, including the editor state update below.
                if (sceneEvent instanceof ChangeSceneAction) {
                    ChangeSceneAction changeSceneAction = (ChangeSceneAction) sceneEvent;
                    if (changeSceneAction.oldScene.getProjectConstraintSetId() != changeSceneAction.newScene.getProjectConstraintSetId()) {
                        ProjectFragment projectFragment2 = this.fragment;
                        SceneLayout sceneLayout = changeSceneAction.oldScene;
                        SceneLayout sceneLayout2 = changeSceneAction.newScene;
                        int duration = changeSceneAction.duration;
                        int defaultState = ProjectFragment.DEFAULT_STATE;
                        projectFragment2.getClass();
                        if (sceneLayout.getProjectConstraintSetId() != sceneLayout2.getProjectConstraintSetId()) {
                            if (sceneLayout2 == SceneLayout.FullScreen) {
                                fullScreen = true;
                            }
                            projectFragment2.isFullScreen = fullScreen;
                            // A zero duration applies the new scene at once without touching the
                            // controller, the motion layout or the selection event.
                            if (duration == 0) {
                                projectFragment2.applyProjectState(sceneLayout2);
                            } else {
                                EditorViewModel editorViewModel = (EditorViewModel) projectFragment2.getViewModel();
                                MediaSelection paymentState = editorViewModel.getPaymentState();
                                // Only a video or transition selection produces an animation
                                // event; any other selection, including none, sends nothing.
                                AnimationScreen animationScreen = paymentState instanceof VideoSelection ? AnimationScreen.VideoPreview : paymentState instanceof TransitionSelection ? AnimationScreen.TransitionPreview : null;
                                if (animationScreen != null) {
                                    editorViewModel.sendEvent(new OnStartSceneAnimationEvent(animationScreen));
                                }
                                // An unset controller throws below, after the selection event has
                                // already been sent but before any layout change.
                                ShortcutViewModel shortcutViewModel = projectFragment2.transactionStatusController;
                                if (shortcutViewModel != null) {
                                    synchronized (shortcutViewModel) {
                                        // Cancel the running job and relaunch it while the scene animates.
                                        Job job = shortcutViewModel.job;
                                        if (job != null) {
                                            if (job.isActive()) {
                                                CancellationException cancellationException = new CancellationException("Waiting for the end of UpdateScene (Project Fragment)");
                                                cancellationException.initCause(null);
                                                job.cancel(cancellationException);
                                            }
                                            shortcutViewModel.job = null;
                                        }
                                        // Set under the same lock as the job swap, so code
                                        // synchronizing on the controller sees the old job gone
                                        // and the flag set together.
                                        shortcutViewModel.closed = true;
                                        com.google.android.gms.internal.measurement.l3.R0(shortcutViewModel, null, null,
                                                new DelayedUnlockLambda(shortcutViewModel), 3);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("transactionStatusController");
                                    throw null;
                                }
                                ViewBinding viewBindingHolder = projectFragment2.binding;
                                Intrinsics.checkNotNull(viewBindingHolder);
                                MotionLayout motionLayout = ((ProjectFragmentBinding) viewBindingHolder).motionLayout;
                                // The transition runs from the old scene's constraint set to the
                                // new one over duration milliseconds, for example 300 ms when the
                                // action carries 300.
                                motionLayout.setTransition(sceneLayout.getProjectConstraintSetId(), sceneLayout2.getProjectConstraintSetId());
                                motionLayout.setTransitionDuration(duration);
                                // transitionToEnd starts the animation; the icon and scheme-size
                                // steps below run right away and do not wait for it to finish.
                                motionLayout.transitionToEnd();
                                ViewBinding viewBindingHolder2 = projectFragment2.binding;
                                Intrinsics.checkNotNull(viewBindingHolder2);
                                ((ProjectFragmentBinding) viewBindingHolder2).resizeButton.setImageResource(sceneLayout2.getResizeIconResId());
                                EditorViewModel editorViewModel2 = (EditorViewModel) projectFragment2.getViewModel();
                                Resources resources = projectFragment2.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                // Kind 11 matches no case in invoke, so the computed
                                // LayoutSchemeSize goes through onSchemeSizeChanged and resizes
                                // the layout for the new scene.
                                editorViewModel2.requestSchemeSize(sceneLayout2, resources, new ProjectFragmentHandler(projectFragment2, 11));
                            }
                        }
                        // Reached on both the immediate and the animated path, so the editor
                        // ViewState holds the new scene after either one.
                        StateViewModel stateViewModel = (EditorViewModel) this.fragment.getViewModel();
                        SceneLayout sceneLayout3 = changeSceneAction.newScene;
                        stateViewModel.getClass();
                        Intrinsics.checkNotNullParameter(sceneLayout3, "scene");
                        stateViewModel.setViewState(app.editor3.ViewState.copy$default((app.editor3.ViewState) stateViewModel.getCurrentValue(), null, 0.0f, null, 0, null, false, null, sceneLayout3, false, false, null, 0, 7935));
                    }
                }
                return Unit.INSTANCE;
            case 6:
                onSchemeSizeChanged((LayoutSchemeSize) obj);
                break;
            case 7:
                applyShieldVisibility(((Boolean) obj).booleanValue());
                break;
            case 8:
                ProjectListPlayerState projectListPlayerState = (ProjectListPlayerState) obj;
                Intrinsics.checkNotNullParameter(projectListPlayerState, "projectListPlayerState");
                int defaultState2 = ProjectFragment.DEFAULT_STATE;
                ProjectFragment projectFragment3 = this.fragment;
                projectFragment3.getClass();
                // The preview is enabled when the project shows if it was opened before, and is
                // always off on the project list.
                switch (projectListPlayerState) {
                    case Project:
                        projectFragment3.getProjectViewModel().setPreviewEnabled(((PlayerViewState) projectFragment3.getProjectViewModel().getCurrentValue()).previewWasOpened);
                        break;
                    case ProjectList:
                        projectFragment3.getProjectViewModel().setPreviewEnabled(false);
                        break;
                    default:
                        break;
                }
                FragmentManager fragmentManager = projectFragment3.getChildFragmentManager();
                ProjectListFragment.Companion.getClass();
                Fragment projectListFragment = fragmentManager.findFragmentByTag(ProjectListFragment.TAG);
                // Both child fragments must already be added under these tags; if either is
                // missing, checkNotNull throws before any fragment is hidden or shown.
                Intrinsics.checkNotNull(projectListFragment);
                Fragment storylineFragment = projectFragment3.getChildFragmentManager().findFragmentByTag("StorylineFragment");
                Intrinsics.checkNotNull(storylineFragment);
                // Project shows the storyline; ProjectList and any other value show the project
                // list, hide the storyline and reset the storyline view model.
                if (projectListPlayerState == ProjectListPlayerState.Project) {
                    FragmentManager fragmentManager2 = projectFragment3.getChildFragmentManager();
                    fragmentManager2.getClass();
                    FragmentTransaction transaction = fragmentManager2.beginTransaction();
                    // Hide and show go into one transaction, so both fragments change in a single
                    // commit.
                    transaction.hide(projectListFragment);
                    transaction.show(storylineFragment);
                    transaction.commit();
                } else {
                    FragmentManager fragmentManager3 = projectFragment3.getChildFragmentManager();
                    fragmentManager3.getClass();
                    FragmentTransaction transaction2 = fragmentManager3.beginTransaction();
                    transaction2.hide(storylineFragment);
                    transaction2.show(projectListFragment);
                    transaction2.commit();
                    // Only this path resets the storyline view model; showing the project leaves
                    // its state as it was.
                    StoryLineViewModel.reset((StoryLineViewModel) projectFragment3.previewViewModel.getValue(), null, null, 7);
                }
                StateViewModel stateViewModel2 = (EditorViewModel) projectFragment3.getViewModel();
                stateViewModel2.getClass();
                // The editor state is rewritten only when the value differs, so a repeated state
                // leaves it untouched.
                if (((app.editor3.ViewState) stateViewModel2.getCurrentValue()).projectListPlayerState != projectListPlayerState) {
                    stateViewModel2.setViewState(app.editor3.ViewState.copy$default((app.editor3.ViewState) stateViewModel2.getCurrentValue(), null, 0.0f, null, 0, null, false, projectListPlayerState, null, false, false, null, 0, 8127));
                }
                return Unit.INSTANCE;
            case 9:
                PositionEvent positionEvent = (PositionEvent) obj;
                Intrinsics.checkNotNullParameter(positionEvent, "event");
                StateViewModel stateViewModel3 = (EditorViewModel) this.fragment.getViewModel();
                long position = positionEvent.position;
                // Equal positions are ignored. Otherwise, while preview state changes are locked,
                // only the position is stored; when unlocked the selection is also cleared to
                // EmptySelection, so a move from 1000 to 2500 drops any selected item.
                if (position != ((app.editor3.ViewState) stateViewModel3.getCurrentValue()).currentPositionMs) {
                    if (((app.editor3.ViewState) stateViewModel3.getCurrentValue()).isPreviewStateChangeLocked) {
                        stateViewModel3.setViewState(app.editor3.ViewState.copy$default((app.editor3.ViewState) stateViewModel3.getCurrentValue(), null, 0.0f, null, position, null, false, null, null, false, false, null, 0, 8183));
                    } else {
                        stateViewModel3.setViewState(app.editor3.ViewState.copy$default((app.editor3.ViewState) stateViewModel3.getCurrentValue(), null, 0.0f, null, position, EmptySelection.INSTANCE, false, null, null, false, false, null, 0, 8167));
                    }
                }
                return Unit.INSTANCE;
            case 10:
                // Goes to the default branch of applyShieldVisibility, which checks the player's
                // lock.
                applyShieldVisibility(((Boolean) obj).booleanValue());
                break;
            default:
                onSchemeSizeChanged((LayoutSchemeSize) obj);
                break;
        }
        // Cases 5, 8 and 9 return the same Unit directly; the other cases break out to here.
        return Unit.INSTANCE;
    }
}
