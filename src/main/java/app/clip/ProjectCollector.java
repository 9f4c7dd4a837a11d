/*
 * On each emitted project, finds the selected editable clip, the level of the track holding it,
 * and whether any clip on another level overlaps it in time. It then writes the project frame
 * rate, the selection, its level and that overlap flag into the view model's state. When the state
 * is resumed, it also resolves the tool kind for the new selection and records it in its slot. A
 * null project, no selected clip, or no track holding the clip's id leaves the state as it was.
 */
package app.clip;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProjectCollector implements FlowCollector {
    public final GarvaToViewModel viewModel;

    public ProjectCollector(CoroutineScope scope, GarvaToViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object next;
        Project project = (Project) value;
        if (project != null) {
            GarvaToViewModel garvaToViewModel = this.viewModel;
            MediaAsset selectedEdiatableClip = project.getSelectedEdiatableClip();
            if (selectedEdiatableClip != null) {
                // Takes the first track whose asset list contains the clip by equals; with none,
                // the level falls back to 0.
                Iterator<LumaTrack> trackIterator = project.getTrackList().iterator();
                while (true) {
                    if (!trackIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = trackIterator.next();
                    if (((LumaTrack) next).getAssetList().contains(selectedEdiatableClip)) {
                        break;
                    }
                }
                LumaTrack lumaTrack = (LumaTrack) next;
                int level = lumaTrack != null ? lumaTrack.getLevel() : 0;
                Iterable<LumaTrack> trackList = project.getTrackList();
                // Only tracks on another level are candidates for an overlap; with none,
                // hasOverlap stays false.
                Collection otherLevelTracks = new ArrayList();
                for (Object track : trackList) {
                    if (!(((LumaTrack) track).getLevel() == level)) {
                        otherLevelTracks.add(track);
                    }
                }
                List list = (List) otherLevelTracks;
                // Whether a clip on another track level overlaps the selected clip in time
                boolean hasOverlap = false;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator otherTrackIterator = list.iterator();
                    while (otherTrackIterator.hasNext()) {
                        Iterable assetList = ((LumaTrack) otherTrackIterator.next()).getAssetList();
                        Collection otherAssets = new ArrayList();
                        for (Object asset : assetList) {
                            // Assets sharing the selected clip's id are skipped, so the clip never
                            // overlaps itself.
                            if (!(((MediaAsset) asset).getId() == selectedEdiatableClip.getId())) {
                                otherAssets.add(asset);
                            }
                        }
                        Iterator assetIterator = ((List) otherAssets).iterator();
                        while (true) {
                            if (!assetIterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = assetIterator.next();
                            MediaAsset mediaAsset = (MediaAsset) next;
                            // The first two tests ask whether the other clip starts or ends
                            // strictly after the selected start and before the selected end.
                            // Example: with the selected clip at 10 to 20 and the other at 5 to
                            // 15, the other ends at 15, inside 11 to 19, so they overlap.
                            boolean startsInside = selectedEdiatableClip.getStartPosition() + 1 <= mediaAsset.getStartPosition() && mediaAsset.getStartPosition() < selectedEdiatableClip.getEndPosition();
                            boolean endsInside = selectedEdiatableClip.getStartPosition() + 1 <= mediaAsset.getEndPosition() && mediaAsset.getEndPosition() < selectedEdiatableClip.getEndPosition();
                            if (!startsInside && !endsInside) {
                                // The reverse tests catch another clip that surrounds the selected
                                // one, such as 10 to 20 around 12 to 18. Clips that only touch, 10
                                // to 20 and 20 to 30, pass none of the tests.
                                if (!(mediaAsset.getStartPosition() + 1 <= selectedEdiatableClip.getStartPosition() && selectedEdiatableClip.getStartPosition() < mediaAsset.getEndPosition()) && !(mediaAsset.getStartPosition() + 1 <= selectedEdiatableClip.getEndPosition() && selectedEdiatableClip.getEndPosition() < mediaAsset.getEndPosition())) {
                                    // Identical ranges, such as 10 to 20 twice, fail all four
                                    // strict tests, so they are matched here; any other pair
                                    // continues to the next asset.
                                    if (!(selectedEdiatableClip.getStartPosition() == mediaAsset.getStartPosition() && selectedEdiatableClip.getEndPosition() == mediaAsset.getEndPosition())) {
                                        continue;
                                    }
                                }
                            }
                            break;
                        }
                        // The first overlapping asset on any other track settles the flag.
                        if (((MediaAsset) next) != null) {
                            hasOverlap = true;
                            break;
                        }
                    }
                }
                // A second search finds the track by asset id instead of equals. Its level, not
                // the one used for the overlap check above, is written to the state.
                Iterator<LumaTrack> idTrackIterator = project.getTrackList().iterator();
                while (true) {
                    if (!idTrackIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = idTrackIterator.next();
                    Iterable assetList = ((LumaTrack) next).getAssetList();
                    ArrayList assetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(assetList, 10));
                    Iterator assetIterator = assetList.iterator();
                    while (assetIterator.hasNext()) {
                        g6_2.r(((MediaAsset) assetIterator.next()).getId(), assetIds);
                    }
                    if (assetIds.contains(new Integer(selectedEdiatableClip.getId()))) {
                        break;
                    }
                }
                LumaTrack selectedTrack = (LumaTrack) next;
                // Without a track holding the id, nothing is written.
                if (selectedTrack != null) {
                    int selectedLevel = selectedTrack.getLevel();
                    // Only a resumed state gets a new tool kind; otherwise the open kind is left
                    // alone.
                    if (((ViewState) garvaToViewModel.getCurrentValue()).isResumed) {
                        GarvaToType resolvedType = garvaToViewModel.resolveGarvaToType(selectedLevel, selectedEdiatableClip);
                        // Mask 514489 clears bits 2, 4, 64, 512, 1024 and 8192, writing the frame
                        // rate, kind, remembered slots, selection, level and isSoloHideVisible,
                        // which takes the overlap flag. graphicType is not recomputed here.
                        garvaToViewModel.setViewState(ViewState.copy$default((ViewState) garvaToViewModel.getCurrentValue(), false, project.getFrameRateType().getFrameRate(), resolvedType, null, null, null, garvaToViewModel.buildLastGarvaToTypes(selectedEdiatableClip, selectedLevel, resolvedType), null, null, selectedEdiatableClip, selectedLevel, null, null, hasOverlap, false, false, false, 0, 0, 514489));
                    } else {
                        // Mask 514557 clears bits 2, 512, 1024 and 8192, writing the same fields
                        // except the kind and the slots.
                        garvaToViewModel.setViewState(ViewState.copy$default((ViewState) garvaToViewModel.getCurrentValue(), false, project.getFrameRateType().getFrameRate(), null, null, null, null, null, null, null, selectedEdiatableClip, selectedLevel, null, null, hasOverlap, false, false, false, 0, 0, 514557));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
