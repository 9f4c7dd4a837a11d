/*
 * A two-argument callback whose classId selects one of five behaviours, with target and extra as
 * captured context. Case 0 hands a DownloadTimestampUpdater onward, and case 1 forwards a long
 * click on an asset view. Case 2 reports an audio filter change, and case 3 decides whether a
 * touch on a storyline track starts trimming an asset. Any other id compares the two arguments
 * with target and extra. Cases 0 to 2 return Unit, while case 3 and the default return a Boolean.
 */
package app.continuation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.audio.effects.AudioSettingsAdapter;
import app.audio.effects2.AudioFilterSettingsModel;
import app.export.files.ViewExtensionsKt;
import app.luma.sorting.StorylineTrackView;
import app.storyline.StoryLineViewModel;
import app.storyline.ViewState;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.TrimSide;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;
import ui.storyline.touch.TrackViewTouchListener;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class StorylineEventHandler extends Lambda implements Function2 {
    /**
     * Fixed per instance; 0 to 3 have their own cases, and every other value falls to the equality
     * check.
     */
    public final int classId;
    public final Object target;
    public final Object extra;

    public StorylineEventHandler(int i, Object obj, Object obj2) {
        super(2);
        this.classId = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Result for case 3; it starts true, and each rejection path sets it to false.
        boolean z = true;
        int i = this.classId;
        Object obj3 = this.extra;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                // Both arguments may be any Number; they are converted to long before being handed
                // on with the entry and manager.
                long longValue = ((Number) obj).longValue();
                long longValue2 = ((Number) obj2).longValue();
                DownloadManager downloadManager = (DownloadManager) obj4;
                DownloadEntry downloadEntry = (DownloadEntry) obj3;
                // The two longs, the entry and the manager go into a new DownloadTimestampUpdater,
                // which is passed to l3.R0 together with the manager's scope.
                l3.R0(downloadManager.scope, null, null, new DownloadTimestampUpdater(downloadEntry, downloadManager, longValue, longValue2, null), 3);
                return unit;
            case 1:
                float floatValue = ((Number) obj).floatValue();
                float floatValue2 = ((Number) obj2).floatValue();
                Function3 function3 = ((StorylineTrackView) obj4).getOnAssetLongClick();
                if (function3 != null) {
                    // The float coordinates are truncated toward zero, so 12.9 becomes 12 and -0.5
                    // becomes 0. With no callback set, the click is dropped.
                    function3.invoke((StorylineAssetView) obj3, (int) floatValue, (int) floatValue2);
                }
                return unit;
            // The pan slider's stop (whether it was dragged, the pan) is ignored; only the changed filter's class is reported.
            case 2:
                ((Boolean) obj).booleanValue();
                ((Number) obj2).intValue();
                // The callback receives the class of the filter rather than the filter, so a
                // listener can only tell which kind of filter changed.
                Function1 function1 = ((AudioSettingsAdapter) obj4).onSettingChanged;
                if (function1 != null) {
                    function1.invoke(((AudioFilterSettingsModel) obj3).audioFilter.getClass());
                }
                return unit;
            case 3:
                MotionEvent motionEvent = (MotionEvent) obj2;
                TrackViewTouchListener trackViewTouchListener = ((StoryLineAssetContainer) obj4).touchListener;
                if (trackViewTouchListener != null) {
                    StorylineTrackView trackView = (StorylineTrackView) obj3;
                    // Only single-pointer events are considered; a second finger makes the result
                    // false, so a pinch never starts a trim.
                    if (motionEvent.getPointerCount() <= 1) {
                        StoryLineViewModel viewModel = trackViewTouchListener.viewModel;
                        ViewState viewState = (ViewState) viewModel.getCurrentState();
                        // A trim can begin only on ACTION_DOWN, and only when the view state
                        // allows trimming and no drag is already running. Later events of the
                        // gesture return false here.
                        if (viewState.isCanTrimAsset && !trackViewTouchListener.isDragActive && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            // first selected child of the track, if any
                            Iterator iterator = androidx.core.view.ViewGroupKt.getChildren(trackView).iterator();
                            Object childView;
                            // Walks the children in order and stops at the first selected one; if
                            // none is selected, childView ends up null.
                            do {
                                if (!iterator.hasNext()) {
                                    childView = null;
                                    break;
                                }
                                childView = iterator.next();
                            } while (!((View) childView).isSelected());

                            // A selected child that is not a StorylineAssetView is treated as no
                            // selection.
                            StorylineAssetView assetView = childView instanceof StorylineAssetView ? (StorylineAssetView) childView : null;

                            if (assetView != null) {
                                // When no asset is found, or no selected view exists, selectedView
                                // is left as it was, and the check below reads whatever it already
                                // held.
                                MediaAsset asset = ViewExtensionsKt.findAsset(assetView);
                                if (asset != null) {
                                    boolean isImage = asset instanceof MediaAsset.Image;
                                    int threshold = trackViewTouchListener.arrowThresholdPx;
                                    IntProgression trimLeftRect;
                                    // For clips other than images, titles and blanks, the left
                                    // band reaches outside the view only when offset is above
                                    // zero. With left 100 and threshold 20, that gives 80..120, or
                                    // 100..120 at offset 0.
                                    if (!isImage && !(asset instanceof MediaAsset.Title) && !(asset instanceof MediaAsset.Blank)) {
                                        if (asset.getOffset() > 0L) {
                                            trimLeftRect = new IntRange(assetView.getLeft() - threshold, assetView.getLeft() + threshold);
                                        } else {
                                            trimLeftRect = new IntRange(assetView.getLeft(), assetView.getLeft() + threshold);
                                        }
                                    } else {
                                        // Images, titles and blanks always get a band of threshold
                                        // pixels on both sides of the edge.
                                        trimLeftRect = new IntRange(assetView.getLeft() - threshold, assetView.getLeft() + threshold);
                                    }

                                    IntProgression trimRightRect;
                                    if (!isImage && !(asset instanceof MediaAsset.Title) && !(asset instanceof MediaAsset.Blank)) {
                                        // The right band reaches outward only while trimPosition
                                        // is below duration. With right 300 and threshold 20, a
                                        // full-length clip gets 280..300 instead of 280..320.
                                        if (asset.getTrimPosition() < asset.getDuration()) {
                                            trimRightRect = new IntRange(assetView.getRight() - threshold, assetView.getRight() + threshold);
                                        } else {
                                            trimRightRect = new IntRange(assetView.getRight() - threshold, assetView.getRight());
                                        }
                                    } else {
                                        trimRightRect = new IntRange(assetView.getRight() - threshold, assetView.getRight() + threshold);
                                    }

                                    ViewGroup parent = (ViewGroup) assetView.getParent();
                                    // A view without a parent counts as not on the top-level
                                    // track; this flag is used only by canTrimLeft.
                                    boolean isBackground = parent != null ? ViewExtensionsKt.isTopLevelTrack(parent) : false;
                                    int touchX = (int) motionEvent.getX();

                                    // The left band is tested first, and both bounds are
                                    // inclusive. If the touch is in the left band but canTrimLeft
                                    // refuses, the right band is never tried. On a narrow view
                                    // where the bands overlap, a touch in the overlap therefore
                                    // yields left or nothing.
                                    if (touchX <= trimLeftRect.getLast() && trimLeftRect.getFirst() <= touchX) {
                                        if (assetView.getAsset().canTrimLeft(isBackground, viewModel.getProject().getOneFrameDurationMs())) {
                                            assetView.getLeft();
                                            assetView.setTrimSide(TrimSide.LEFT);
                                        } else {
                                            assetView = null;
                                        }
                                    } else if (touchX <= trimRightRect.getLast() && trimRightRect.getFirst() <= touchX
                                            && assetView.getAsset().canTrimRight(viewModel.getProject().getOneFrameDurationMs())) {
                                        assetView.getRight();
                                        assetView.setTrimSide(TrimSide.RIGHT);
                                    } else {
                                        assetView = null;
                                    }

                                    // Assigned even when null, which clears any earlier selection
                                    // for this touch.
                                    trackViewTouchListener.selectedView = assetView;

                                    if (assetView != null) {
                                        // Level and asset id are recorded only when a trim side
                                        // was set.
                                        trackViewTouchListener.touchedTrackLevel = trackView.getLevel();
                                        trackViewTouchListener.touchedAssetId = assetView.getAssetId();
                                    }
                                }
                            }

                            StorylineAssetView selectedView = trackViewTouchListener.selectedView;
                            boolean shouldTrim = (selectedView != null ? selectedView.getTrimSide() : null) != null;

                            // Forbidding interception by the container and both scroll views keeps
                            // them from taking the drag as a scroll while trimming. Passing false
                            // hands interception back to them.
                            trackViewTouchListener.assetContainer.requestDisallowInterceptTouchEvent(shouldTrim);
                            trackViewTouchListener.verticalScroll.requestDisallowInterceptTouchEvent(shouldTrim);
                            trackViewTouchListener.horizontalScroll.requestDisallowInterceptTouchEvent(shouldTrim);

                            if (shouldTrim) {
                                View activatedView = trackViewTouchListener.selectedView;
                                if (activatedView != null) {
                                    activatedView.setActivated(true);
                                }
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
            default:
                // Intrinsics.areEqual is null-safe, so null arguments compared with null target
                // and extra give true; a mismatch in either pair gives false.
                return !Intrinsics.areEqual(obj, obj4) || !Intrinsics.areEqual(obj2, obj3) ? false : z;
        }
    }
}
