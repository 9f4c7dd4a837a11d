/*
 * Routes clicks from player screen buttons to player and editor actions. Each listener holds a
 * PlayerFragment and an action number fixed at construction, and onClick switches on that number.
 * Depending on the case, it calls a PlayerViewModel method, changes the fragment's trim selection,
 * pastes through the storyline editor, or writes a new PlayerViewState with an edited effect point
 * list. Action 12 and the default branch act only while the select mode is MULTI; they move the
 * selection start or end to the playhead.
 */
package app.player3;

import android.view.View;

import app.editor3.AudioSelection;
import app.editor3.EmptySelection;
import app.editor3.VideoSelection;
import app.model.EffectPoints;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.scene.SelectionMode;
import app.storyline.PasteMode;
import app.viewmodel.StateViewModel;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import com.pelnodor.luma.ui.screens.player.PlayerFragment.Companion;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import trim.TrimMode;

import java.util.ArrayList;

// One listener class for several player buttons; clickAction selects the button's action
final public class PlayerClickListener implements View.OnClickListener {

    /**
     * Fixed for each instance. Each value from 0 to 12 selects its own case; any other value,
     * negative ones included, runs the default case, which sets the selection end.
     */
    public final int clickAction;
    /**
     * Supplies the view model, paste mode resolver, storyline editor and trim selection that the
     * cases use.
     */
    public final PlayerFragment fragment;

    public PlayerClickListener(PlayerFragment fragment, int i) {
        this.clickAction = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Shared empty list: case 7 passes it as the list argument of a new trim selection, and
        // case 9 uses it to clear all effect points.
        EmptyList list = EmptyList.INSTANCE;
        int i = this.clickAction;
        PlayerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Companion companion2 = PlayerFragment.Companion;
                // Fails immediately if the fragment is null; every case repeats this check before
                // it touches the fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).seekToNextBeat();
                break;
            case 1:
                Companion companion3 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).seekToPreviousBeat();
                break;
            case 2:
                Companion companion4 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).closePanel();
                break;
            case 3:
                Companion companion5 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The paste target is requested with false, and the resolver picks the mode from
                // that target.
                PasteMode resolveMode = fragment.getPasteModeResolver().resolveMode(fragment.getStorylineEditor().getPasteTarget(false));
                // Only Overwrite, Insert and PlaceSecondary lead to an edit; any other mode makes
                // the click do nothing.
                switch (resolveMode) {
                    case Overwrite:
                        fragment.getStorylineEditor().overwriteSelection();
                        break;
                    case Insert:
                        fragment.getStorylineEditor().insertSelection();
                        break;
                    case PlaceSecondary:
                        fragment.getStorylineEditor().placeSecondary();
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                Companion companion6 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).refreshEffects();
                break;
            case 5:
                Companion companion7 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).observeProjectChanges();
                break;
            case 6:
                Companion companion8 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Case 6 does its work through a new PlayerClickCoroutine bound to this fragment,
                // not through a direct view model call.
                l3.R0(r_2.J(fragment), null, null, new PlayerClickCoroutine(fragment, null), 3);
                break;
            case 7:
                Companion companion9 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Toggles slip trim: with nothing selected, it starts a selection on the first
                // selected asset; otherwise it clears the selection.
                if (Intrinsics.areEqual(fragment.getTrimSelection().getSelection(), EmptySelection.INSTANCE)) {
                    MediaAsset mediaAsset = (MediaAsset) ListUtils.firstOrNull(fragment.getPasteModeResolver().getSelectedAssets());
                    // With no selected asset, the click leaves the selection empty.
                    if (mediaAsset != null) {
                        boolean z = mediaAsset instanceof MediaAsset.Video;
                        if (z) {
                            // Video and audio assets both start in SlipTrim mode with the empty
                            // list.
                            fragment.getTrimSelection().setSelection(new VideoSelection((MediaAsset.Video) mediaAsset, TrimMode.SlipTrim, list));
                            break;
                        } else if (mediaAsset instanceof MediaAsset.Audio) {
                            fragment.getTrimSelection().setSelection(new AudioSelection((MediaAsset.Audio) mediaAsset, TrimMode.SlipTrim, list));
                            break;
                        } else {
                            // Any other asset type keeps the trim selection empty.
                            fragment.getTrimSelection().setSelection(EmptySelection.INSTANCE);
                            break;
                        }
                    }
                } else {
                    fragment.getTrimSelection().setSelection(EmptySelection.INSTANCE);
                }
                break;
            // Cases 8 and 10 both add a marker at the playhead.
            case 8:
                Companion companion10 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).addMarkerAtPlayhead();
                break;
            case 9:
                Companion companion11 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StateViewModel playerViewModelImpl = (PlayerViewModel) fragment.getViewModel();
                EffectPoints effectPoints = ((PlayerViewState) playerViewModelImpl.getCurrentValue()).effectPoints;
                // Without an EffectPoints object there is nothing to clear, so the click does
                // nothing.
                if (effectPoints != null) {
                    // Writes a copy of the current state whose effect points carry the empty list,
                    // which removes every point at once.
                    playerViewModelImpl.setViewState(PlayerViewState.copy$default((PlayerViewState) playerViewModelImpl.getCurrentValue(),
                            null, null, 0.0f, false, false, null, 0, null, null, null, false,
                            null, 0L, false, null, false, false, false, null, null, false, false, false, false,
                            false, false, null, false, 0L, EffectPoints.copyWithPoints(effectPoints, list), null, 0L, null, null, false, null, null,
                            null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L,
                            null, null, false, false, null, null, false, null, null, false, false, null, null, null,
                            null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null,
                            false, false, false, false, false, false, false, false, null, null, null, null, null,
                            null, false, false, -1, -2, -1, 63));
                    break;
                }
                break;
            case 10:
                Companion companion12 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PlayerViewModel) fragment.getViewModel()).addMarkerAtPlayhead();
                break;
            case 11:
                Companion companion13 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PlayerViewModel playerViewModelImpl2 = (PlayerViewModel) fragment.getViewModel();
                EffectPoints effectPoints2 = ((PlayerViewState) playerViewModelImpl2.getCurrentValue()).effectPoints;
                if (effectPoints2 != null) {
                    // A click with no marker at the playhead leaves the state untouched.
                    Number findMarkerAtPlayhead = playerViewModelImpl2.findMarkerAtPlayhead();
                    if (findMarkerAtPlayhead != null) {
                        long longValue = findMarkerAtPlayhead.longValue();
                        ArrayList array = ListUtils.toArrayList(effectPoints2.effectPointList);
                        // The boxed Long makes this a remove by value; only the first equal entry
                        // goes, and an absent value leaves the list as it was. Example: points
                        // [1000, 2500, 4000] with the marker at 2500 become [1000, 4000].
                        array.remove(Long.valueOf(longValue));
                        // Sorting stores the points in ascending order, whatever order the source
                        // list had.
                        CollectionsKt.sort(array);
                        playerViewModelImpl2.setViewState(PlayerViewState.copy$default((PlayerViewState) playerViewModelImpl2.getCurrentValue(),
                                null, null, 0.0f, false, false, null, 0, null, null, null, false,
                                null, 0L, false, null, false, false, false, null, null, false, false, false, false,
                                false, false, null, false, 0L, EffectPoints.copyWithPoints(effectPoints2, array), null, 0L, null, null, false, null, null,
                                null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L,
                                null, null, false, false, null, null, false, null, null, false, false, null, null, null,
                                null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null,
                                false, false, false, false, false, false, false, false, null, null, null, null, null,
                                null, false, false, -1, -2, -1, 63));
                        break;
                    }
                }
                break;
            case 12:
                Companion companion14 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PlayerViewModel playerViewModelImpl3 = (PlayerViewModel) fragment.getViewModel();
                // Acts only in MULTI select mode; in other modes the click is ignored.
                if (((PlayerViewState) playerViewModelImpl3.getCurrentValue()).selectMode == SelectionMode.MULTI) {
                    long currentPosition = playerViewModelImpl3.getCurrentPosition();
                    // The start is written and the bounds recalculated only when the playhead has
                    // moved since the last set.
                    if (playerViewModelImpl3.selectionStartMs != currentPosition) {
                        playerViewModelImpl3.selectionStartMs = currentPosition;
                        playerViewModelImpl3.updateSelectionBounds();
                    }
                    // Runs on every MULTI-mode click, even when the start did not change.
                    PlayerViewModel.selectClipsBetween$default(playerViewModelImpl3, currentPosition, 0L, 2);
                    break;
                }
                break;
            default:
                Companion companion15 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PlayerViewModel playerViewModelImpl4 = (PlayerViewModel) fragment.getViewModel();
                // Mirrors case 12 for the selection end: the end follows the playhead, the bounds
                // are recalculated only on change, and clips are then selected with the playhead
                // passed as the end argument.
                if (((PlayerViewState) playerViewModelImpl4.getCurrentValue()).selectMode == SelectionMode.MULTI) {
                    long currentPosition2 = playerViewModelImpl4.getCurrentPosition();
                    long currentPosition3 = playerViewModelImpl4.getCurrentPosition();
                    // Compares against the second position read; the first read feeds the clip
                    // selection call.
                    if (playerViewModelImpl4.selectionEndMs != currentPosition3) {
                        playerViewModelImpl4.selectionEndMs = currentPosition3;
                        playerViewModelImpl4.updateSelectionBounds();
                    }
                    PlayerViewModel.selectClipsBetween$default(playerViewModelImpl4, 0L, currentPosition2, 1);
                    break;
                }
                break;
        }
    }
}
