/*
 * Finds where a transition can go near the playhead: a clip whose end or start edge lies within
 * 150 ms of it and is not already joined to a transition. If the playhead is not inside the first
 * selected clip, tracks are scanned level by level from 0 up to the highest level, and the first
 * level with a usable edge wins. If it is inside, exactly one clip must be selected and only its
 * track is searched, with gap rules and a fallback to the selected clip's own edges. The result is
 * a TransitionPlace, or null when nothing fits.
 */
package app.export.files;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.ClipAttrs;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.LongRange;

public abstract class TransitionPlaceKt {
    /**
     * Returns null when nothing fits; throws NoSuchElementException when the playhead is outside
     * the first selected clip and the project has no tracks. defaultDuration is read only in the
     * selected-clip branch, when a found edge is within one frame of the playhead.
     */
    public static final TransitionPlace findTransitionPlace(Project project, long playheadPosition, Long defaultDuration) {
        Intrinsics.checkNotNullParameter(project, "project");
        // Clip edges within 150 ms of the playhead are candidates.
        LongRange freeRange = new LongRange(playheadPosition - 150, playheadPosition + 150);
        // Flattens the assets of every track in track-list order, so "first selected" below means
        // first in that order.
        List assetList = new ArrayList();
        for (LumaTrack lumaTrack : project.getTrackList()) {
            CollectionsKt.addAll(assetList, lumaTrack.getAssetList());
        }
        // Keeps selected assets that are not transitions; selected blanks are kept too.
        List selectedAssets = new ArrayList();
        Iterator it = assetList.iterator();
        while (true) {
            boolean isSelectedClip = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            MediaAsset mediaAsset = (MediaAsset) next;
            if (mediaAsset instanceof MediaAsset.Transition) {
                isSelectedClip = false;
            } else if (!mediaAsset.isSelected()) {
                isSelectedClip = false;
            }
            if (isSelectedClip) {
                selectedAssets.add(next);
            }
        }
        boolean isHeadPositionInRangeSelectedAsset = false;
        // Only the first selected asset decides the flag, using inclusive bounds; with no
        // selection it stays false. Example: start 1000, end 3000 and playhead 3000 give true.
        if (!selectedAssets.isEmpty()) {
            MediaAsset firstSelected = (MediaAsset) selectedAssets.get(0);
            isHeadPositionInRangeSelectedAsset = firstSelected.getStartPosition() <= playheadPosition && firstSelected.getEndPosition() >= playheadPosition;
        }
        // The range is inclusive at both ends: playhead 1000 gives 850 through 1150.
        long rangeEnd = freeRange.getLast();
        long rangeStart = freeRange.getFirst();
        if (!isHeadPositionInRangeSelectedAsset) {
            // Finds the highest track level; an empty track list throws here instead of returning
            // null.
            Iterator<LumaTrack> levelIterator = project.getTrackList().iterator();
            if (!levelIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            int level = levelIterator.next().getLevel();
            while (levelIterator.hasNext()) {
                int nextLevel = levelIterator.next().getLevel();
                if (level < nextLevel) {
                    level = nextLevel;
                }
            }
            int maxLevel = level;
            // If every level is negative there is nothing to scan, since the loop starts at level
            // 0.
            if (maxLevel < 0) {
                return null;
            }
            // Scans levels upward from 0, so the lowest level with a usable edge wins.
            int currentLevel = 0;
            while (true) {
                // Takes the first track with the current level; other tracks sharing that level
                // are not searched.
                Iterator<LumaTrack> trackIterator = project.getTrackList().iterator();
                LumaTrack levelTrack;
                while (true) {
                    if (!trackIterator.hasNext()) {
                        levelTrack = null;
                        break;
                    }
                    levelTrack = trackIterator.next();
                    if (levelTrack.getLevel() == currentLevel) {
                        break;
                    }
                }
                if (levelTrack != null) {
                    // Clip A is the first clip that is neither a transition nor a blank, has no
                    // end transition, and has its end inside the range.
                    Iterator<MediaAsset> endIterator = levelTrack.getAssetList().iterator();
                    MediaAsset trackClipA;
                    while (true) {
                        if (!endIterator.hasNext()) {
                            trackClipA = null;
                            break;
                        }
                        trackClipA = endIterator.next();
                        if (!(trackClipA instanceof MediaAsset.Transition) && !(trackClipA instanceof MediaAsset.Blank) && trackClipA.getEndTransition() == null) {
                            long endPosition = trackClipA.getEndPosition();
                            if (rangeStart <= endPosition && endPosition <= rangeEnd) {
                                break;
                            }
                        }
                    }
                    // Clip B is found the same way by start position and start transition,
                    // independently of clip A, so the two need not be neighbours.
                    Iterator<MediaAsset> startIterator = levelTrack.getAssetList().iterator();
                    MediaAsset trackClipB;
                    while (true) {
                        if (!startIterator.hasNext()) {
                            trackClipB = null;
                            break;
                        }
                        trackClipB = startIterator.next();
                        if (!(trackClipB instanceof MediaAsset.Transition) && !(trackClipB instanceof MediaAsset.Blank) && trackClipB.getStartTransition() == null) {
                            long startPosition = trackClipB.getStartPosition();
                            if (rangeStart <= startPosition && startPosition <= rangeEnd) {
                                break;
                            }
                        }
                    }
                    if (trackClipA != null && trackClipB != null) {
                        // The allowed duration is the shorter of the two clips' durations with
                        // transition; for example A at 2000 and B at 500 give 500.
                        return new TransitionPlace(levelTrack.getLevel(), Math.min(trackClipA.getActualDurationWithTransition() - 0L, trackClipB.getActualDurationWithTransition() - 0L), new ClipAttrs(trackClipA.getId(), trackClipA.getDuration() - trackClipA.getTrimPosition()), new ClipAttrs(trackClipB.getId(), trackClipB.getOffset()), isHeadPositionInRangeSelectedAsset);
                    }
                    // With only one side found, that clip's own duration with transition is the
                    // limit.
                    if (trackClipA != null && trackClipB == null) {
                        long duration = trackClipA.getDuration() - trackClipA.getTrimPosition();
                        return new TransitionPlace(levelTrack.getLevel(), trackClipA.getActualDurationWithTransition() - 0L, new ClipAttrs(trackClipA.getId(), duration), null, isHeadPositionInRangeSelectedAsset);
                    }
                    if (trackClipA == null && trackClipB != null) {
                        return new TransitionPlace(levelTrack.getLevel(), trackClipB.getActualDurationWithTransition() - 0L, null, new ClipAttrs(trackClipB.getId(), trackClipB.getOffset()), isHeadPositionInRangeSelectedAsset);
                    }
                }
                // A level with no track or no usable edge moves on to the next; once maxLevel has
                // been tried, nothing was found.
                if (currentLevel == maxLevel) {
                    return null;
                }
                currentLevel++;
            }
        } else {
            // Zero or several selected clips give no result in this branch.
            if (selectedAssets.size() != 1) {
                return null;
            }
            MediaAsset selectedAsset = (MediaAsset) selectedAssets.get(0);
            // Finds the first track whose asset ids include the selected clip's id; if no track
            // has it, the result is null.
            Iterator<LumaTrack> trackIterator = project.getTrackList().iterator();
            LumaTrack selectedTrack;
            while (true) {
                if (!trackIterator.hasNext()) {
                    selectedTrack = null;
                    break;
                }
                selectedTrack = trackIterator.next();
                Iterable<MediaAsset> trackAssets = selectedTrack.getAssetList();
                ArrayList<Integer> assetIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackAssets, 10));
                for (MediaAsset trackAsset : trackAssets) {
                    assetIds.add(Integer.valueOf(trackAsset.getId()));
                }
                if (assetIds.contains(selectedAsset.getId())) {
                    break;
                }
            }
            if (selectedTrack == null) {
                return null;
            }
            // Unlike the level scan, blanks may serve as clip A or B here; only transitions and
            // edges that already have a transition are skipped.
            Iterator<MediaAsset> endIterator = selectedTrack.getAssetList().iterator();
            MediaAsset clipA;
            while (true) {
                if (!endIterator.hasNext()) {
                    clipA = null;
                    break;
                }
                clipA = endIterator.next();
                if (!(clipA instanceof MediaAsset.Transition) && clipA.getEndTransition() == null) {
                    long endPosition2 = clipA.getEndPosition();
                    if (rangeStart <= endPosition2 && endPosition2 <= rangeEnd) {
                        break;
                    }
                }
            }
            Iterator<MediaAsset> startIterator = selectedTrack.getAssetList().iterator();
            MediaAsset clipB;
            while (true) {
                if (!startIterator.hasNext()) {
                    clipB = null;
                    break;
                }
                clipB = startIterator.next();
                if (!(clipB instanceof MediaAsset.Transition) && clipB.getStartTransition() == null) {
                    long startPosition2 = clipB.getStartPosition();
                    if (rangeStart <= startPosition2 && startPosition2 <= rangeEnd) {
                        break;
                    }
                }
            }
            // With both edges found, the same minimum rule as the level scan applies, with no
            // one-frame adjustment.
            if (clipA != null && clipB != null) {
                return new TransitionPlace(selectedTrack.getLevel(), Math.min(clipA.getActualDurationWithTransition() - 0L, clipB.getActualDurationWithTransition() - 0L), new ClipAttrs(clipA.getId(), clipA.getDuration() - clipA.getTrimPosition()), new ClipAttrs(clipB.getId(), clipB.getOffset()), isHeadPositionInRangeSelectedAsset);
            }
            // Set to null when no default duration is given, so the project's origin duration is used.
            Unit unit = Unit.INSTANCE;
            if (clipA != null && clipB == null) {
                // The gap from playhead to A's end caps the duration. If it is at most one frame,
                // including negative when the end is before the playhead, defaultDuration replaces
                // it, or the origin duration when that is null. Example: end 1020, playhead 1000,
                // frame 33 gives gap 20, which is replaced.
                long gap = clipA.getEndPosition() - playheadPosition;
                if (gap <= project.getOneFrameDurationMs()) {
                    if (defaultDuration != null) {
                        gap = defaultDuration.longValue();
                    } else {
                        unit = null;
                    }
                    gap = unit == null ? project.getOriginDuration() : gap;
                }
                // One frame is taken off A's duration with transition, and the limit is the
                // smaller of that and the gap.
                return new TransitionPlace(selectedTrack.getLevel(), Math.min(clipA.getActualDurationWithTransition() - project.getOneFrameDurationMs(), gap), new ClipAttrs(clipA.getId(), clipA.getDuration() - clipA.getTrimPosition()), null, isHeadPositionInRangeSelectedAsset);
            }
            if (clipA == null && clipB != null) {
                // Mirrors the clip A case, measuring from B's start to the playhead; a start after
                // the playhead gives a negative gap, which is also replaced by the default or
                // origin duration.
                long startGap = playheadPosition - clipB.getStartPosition();
                if (startGap <= project.getOneFrameDurationMs()) {
                    if (defaultDuration != null) {
                        startGap = defaultDuration.longValue();
                    } else {
                        unit = null;
                    }
                    startGap = unit == null ? project.getOriginDuration() : startGap;
                }
                return new TransitionPlace(selectedTrack.getLevel(), Math.min(startGap, clipB.getActualDurationWithTransition() - project.getOneFrameDurationMs()), null, new ClipAttrs(clipB.getId(), clipB.getOffset()), isHeadPositionInRangeSelectedAsset);
            }
            // Use the edge of the selected clip that is free and nearest to the playhead.
            if (selectedAsset.getStartTransition() == null && selectedAsset.getEndTransition() == null) {
                // Reached only when neither edge was found, so clipA and clipB are both null here.
                // With both edges free, the nearer half decides: start 0, actual duration 4000 and
                // playhead 1500 give 1500 < 2000, so the start edge is used through clipB and
                // selectedAsset becomes null.
                if (playheadPosition - selectedAsset.getStartPosition() < selectedAsset.getActualDuration() / 2) {
                    clipB = selectedAsset;
                    selectedAsset = clipA;
                }
            } else {
                // A free start with a taken end selects the start edge.
                if (selectedAsset.getStartTransition() == null && selectedAsset.getEndTransition() != null) {
                    clipB = selectedAsset;
                }
                // Clears selectedAsset unless only the end edge is free; if both edges are taken,
                // both stay null and the result is null.
                if (selectedAsset.getStartTransition() == null || selectedAsset.getEndTransition() != null) {
                    selectedAsset = clipA;
                }
            }
            // A non-null selectedAsset means its end edge, with the duration from playhead to end;
            // otherwise a non-null clipB means its start edge, with the duration from start to
            // playhead.
            return selectedAsset != null ? new TransitionPlace(selectedTrack.getLevel(), selectedAsset.getEndPosition() - playheadPosition - 0L, new ClipAttrs(selectedAsset.getId(), selectedAsset.getDuration() - selectedAsset.getTrimPosition()), null, isHeadPositionInRangeSelectedAsset) : clipB != null ? new TransitionPlace(selectedTrack.getLevel(), playheadPosition - clipB.getStartPosition() - 0L, null, new ClipAttrs(clipB.getId(), clipB.getOffset()), isHeadPositionInRangeSelectedAsset) : null;
        }
    }
}
