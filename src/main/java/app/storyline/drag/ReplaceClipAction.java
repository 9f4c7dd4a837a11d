/*
 * Handles the choice index that a replace-clip dialog passes to this one-argument function. The
 * action field picks a rule set, and each rule set maps some choices to committing the replacement
 * and the rest to cancelling. Committing takes the replacement from pendingState, the target list
 * from targetState and the host's ripple mode, calls the track editor, and finishes with
 * StoryLineDragListener.fixAfterReplace. Cancelling clears the host's asset container and restores
 * the project stored on the host.
 */
package app.storyline.drag;

import app.export.files.ViewExtensionsKt;
import app.timeline2.TrackAssetEditor;
import app.timeline2.TrackEditor;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ReplaceClipAction extends Lambda implements Function1 {
    /**
     * Only its second element is read, as the replacement asset. When the pair or that element is
     * null, a commit choice does nothing at all, not even a cancel.
     */
    public final Pair pendingState;
    public final StoryLineDragListener host;
    public final Project project;
    public final MediaAsset asset;
    public final int trackIndex;
    /**
     * Its second element is cast to List and handed to the track editor. A value that is not a
     * List throws ClassCastException on commit.
     */
    public final Pair targetState;
    /**
     * Selects the rule set in handleChoice. The values 0, 1 and 2 have their own branches; every
     * other value, including the 3 set by the first constructor, shares the last branch.
     */
    public final int action;

    /**
     * Sets action to 3. Project comes before asset here, while the second constructor takes asset
     * first.
     */
    public ReplaceClipAction(Pair pendingState, StoryLineDragListener host, Project project, MediaAsset asset, int trackIndex, Pair targetState) {
        super(1);
        this.action = 3;
        this.pendingState = pendingState;
        this.host = host;
        this.project = project;
        this.asset = asset;
        this.trackIndex = trackIndex;
        this.targetState = targetState;
    }

    /**
     * The dialog coroutines use this form with action 0 and 1; the argument order is asset, then
     * project.
     */
    public ReplaceClipAction(Pair pendingState, StoryLineDragListener host, MediaAsset asset, Project project, int trackIndex, Pair targetState, int action) {
        super(1);
        this.pendingState = pendingState;
        this.host = host;
        this.asset = asset;
        this.project = project;
        this.trackIndex = trackIndex;
        this.targetState = targetState;
        this.action = action;
    }

    /**
     * Runs synchronously on the caller's thread. The commit paths differ in the editor method they
     * call, updateAssetOnTrack for actions 0 and 1 and replaceAssetOnTrack otherwise, and in the
     * boolean passed to it. Any choice a branch does not list falls to cancel.
     */
    public final void handleChoice(int choice) {
        if (action == 0) {
            // Action 0 treats choice 0 as a commit with false, and any other choice, 1 included,
            // as cancel.
            switch (choice) {
            case 0:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;
                        long timelinePosition = source.getStartPosition();
                        // Marks where the source clip's start transition ends, taken from the clip
                        // being replaced rather than from the replacement. Example: start position
                        // 2000 plus transition duration 300 gives 2300.
                        long transitionEnd = source.getStartTransitionDuration() + timelinePosition;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List targetPosition = (List) this.targetState.getSecond();
                        // Ripple mode is read at the moment the choice is handled.
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).updateAssetOnTrack(prj, source, index, replacement, targetPosition, false, slineVmVis);

                        Long l = transitionEnd;
                        Integer rid = replacement.getId();
                        // The callback gets the boxed transition end and the replacement's id, and
                        // runs before fixAfterReplace.
                        this.host.onClipReplaced.invoke(l, rid);

                        // fixAfterReplace runs last, with the same project and replacement as the
                        // editor call.
                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            default:
                // Cancel resets the container state and empties the host's asset container before
                // restoring the project held on the host.
                ViewExtensionsKt.setContainerState(this.host.assetContainer, null);
                this.host.assetContainer.clear();

                Project initialProject = this.host.project;
                // Without a stored project, cancelling fails through Intrinsics.throwUninitializedPropertyAccessException instead of restoring.
                if (initialProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("initialProject");
                    // Never reached, because the call above always throws.
                    throw null;
                }
                this.host.storyLineViewModel.restoreProject(initialProject, false, "TrackListDragListener::cancelReplaceClip");
                break;
            }
        }
        else if (action == 1) {
            // Action 1 has two commit choices: choice 0 passes true to updateAssetOnTrack and
            // choice 1 passes false. Any other choice cancels.
            switch (choice) {
            case 0:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;
                        long timelinePosition = source.getStartPosition();
                        long transitionEnd = source.getStartTransitionDuration() + timelinePosition;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List targetPosition = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).updateAssetOnTrack(prj, source, index, replacement, targetPosition, true, slineVmVis);

                        Long l = transitionEnd;
                        Integer rid = replacement.getId();
                        this.host.onClipReplaced.invoke(l, rid);

                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            // Same steps as choice 0, with the flag set to false.
            case 1:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;
                        long timelinePosition = source.getStartPosition();
                        long transitionEnd = source.getStartTransitionDuration() + timelinePosition;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List targetPosition = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).updateAssetOnTrack(prj, source, index, replacement, targetPosition, false, slineVmVis);

                        Long l = transitionEnd;
                        Integer rid = replacement.getId();
                        this.host.onClipReplaced.invoke(l, rid);

                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            default:
                ViewExtensionsKt.setContainerState(this.host.assetContainer, null);
                this.host.assetContainer.clear();

                Project initialProject = this.host.project;
                // Same throw as in action 0 when the host's project was never set.
                if (initialProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("initialProject");
                    throw null;
                }
                this.host.storyLineViewModel.restoreProject(initialProject, false, "TrackListDragListener::cancelReplaceClip");
                break;
            }
        }
        else if (action == 2) {
            // Action 2 uses replaceAssetOnTrack instead: choice 0 passes false, choice 1 passes
            // true, and the rest cancel.
            switch (choice) {
            case 0:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;
                        long timelinePosition = source.getStartPosition();
                        long transitionEnd = source.getStartTransitionDuration() + timelinePosition;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List targetPosition = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).replaceAssetOnTrack(prj, source, index, replacement, targetPosition, false, slineVmVis);

                        Long l = transitionEnd;
                        Integer rid = replacement.getId();
                        this.host.onClipReplaced.invoke(l, rid);

                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            case 1:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;
                        long timelinePosition = source.getStartPosition();
                        long transitionEnd = source.getStartTransitionDuration() + timelinePosition;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List targetPosition = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).replaceAssetOnTrack(prj, source, index, replacement, targetPosition, true, slineVmVis);

                        Long l = transitionEnd;
                        Integer rid = replacement.getId();
                        this.host.onClipReplaced.invoke(l, rid);

                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            default:
                ViewExtensionsKt.setContainerState(this.host.assetContainer, null);
                this.host.assetContainer.clear();

                Project initialProject = this.host.project;
                if (initialProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("initialProject");
                    throw null;
                }
                this.host.storyLineViewModel.restoreProject(initialProject, false, "TrackListDragListener::cancelReplaceClip");
                break;
            }
        }
        else {
            // Reached for action 3 and any value outside 0 to 2. Choice 0 passes true and choice 1
            // passes false to replaceAssetOnTrack.
            switch (choice) {
            case 0:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List list = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).replaceAssetOnTrack(prj, source, index, replacement, list, true, slineVmVis);

                        // Only fixAfterReplace follows the edit here; this path computes no
                        // transition end and never invokes onClipReplaced.
                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            case 1:
                if (pendingState != null) {
                    MediaAsset replacement = (MediaAsset) pendingState.getSecond();
                    if (replacement != null) {
                        MediaAsset source = this.asset;
                        Project prj = this.project;
                        int index = this.trackIndex;

                        TrackEditor tMgr = this.host.projectOperationManager;
                        List list = (List) this.targetState.getSecond();
                        boolean slineVmVis = this.host.storyLineViewModel.isRippleMode();

                        ((TrackAssetEditor) tMgr).replaceAssetOnTrack(prj, source, index, replacement, list, false, slineVmVis);

                        StoryLineDragListener.fixAfterReplace(this.host, prj, replacement);
                    }
                }
                break;
            default:
                ViewExtensionsKt.setContainerState(this.host.assetContainer, null);
                this.host.assetContainer.clear();

                Project initialProject = this.host.project;
                // Same cancel steps as above, with the same throw when the host holds no project.
                if (initialProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("initialProject");
                    throw null;
                }
                this.host.storyLineViewModel.restoreProject(initialProject, false, "TrackListDragListener::cancelReplaceClip");
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a Number, or the cast throws ClassCastException. Its int value is the
        // choice index, and Unit is returned in every case.
        int choice = ((Number) value).intValue();
        handleChoice(choice);
        return Unit.INSTANCE;
    }
}
