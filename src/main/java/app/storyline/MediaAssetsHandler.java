/*
 * Four two-argument storyline callbacks share one class, and $arity picks which one runs: 0 copies
 * picked assets, 1 copies and then deletes them, 2 reacts to timeline scrolling, and any other
 * value restyles the playhead. The asset cases pass through onMediaAssetsReady into the view
 * model. The scroll case reads the fragment's binding and view model to seek playback and place
 * the playhead and trim markers.
 */
package app.storyline;

import android.view.View;
import android.widget.ImageView;

import app.export.files.ViewExtensionsKt;
import app.scene.SelectionMode;
import app.scene.TranslationCommand;
import app.ui.binding.StorylineBinding;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class MediaAssetsHandler extends Lambda implements Function2 {
    /**
     * Picks the behaviour in both invoke and onMediaAssetsReady; argument types are not checked
     * against it, so a mismatched value fails with ClassCastException.
     */
    public final int $arity;
    public final StorylineFragment fragment;

    public MediaAssetsHandler(StorylineFragment storylineFragment, int i6) {
        super(2);
        this.$arity = i6;
        this.fragment = storylineFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$arity) {
            case 0:
                // Cases 0 and 1 make the same call; onMediaAssetsReady switches on $arity again to
                // decide whether the source assets are deleted.
                onMediaAssetsReady((List) obj, ((Boolean) obj2).booleanValue());
                break;
            case 1:
                onMediaAssetsReady((List) obj, ((Boolean) obj2).booleanValue());
                break;
            case 2:
                // The first value, less the track header offset, is used as the scroll pixel
                // position, and the trim marker below shifts by the first value minus the second.
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                StorylineFragment storylineFragment = this.fragment;
                // Every step in this case reads views from the binding, so the whole case is
                // skipped until the fragment has one.
                if (storylineFragment.hasBinding()) {
                    // Seeking is skipped while the timeline is scaling or the view model has
                    // locked interaction, but the marker updates below still run.
                    if (!storylineFragment.isScaling && !((StoryLineViewModel) storylineFragment.getViewModel()).interactionLocked) {
                        // Clamped at 0 so positions inside the track header area map to time zero
                        // instead of a negative pixel.
                        int max = Math.max(0, intValue - storylineFragment.getTrackHeaderOffset());
                        StorylineBinding storylineBinding = (StorylineBinding) storylineFragment.binding;
                        StorylineBinding storylineBinding2 = (StorylineBinding) storylineFragment.binding;
                        storylineBinding.horizontalScrollView.setHorizontalScrollX(storylineBinding2.timeline.getScrollX());
                        StoryLineViewModel storyLineViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                        // Seeks only while the gesture translating mode is StartTranslating.
                        if (((ViewState) storyLineViewModel.getCurrentValue()).gestureTranslatingMode == TranslationCommand.StartTranslating) {
                            // Pixel position divided by zoom times drag scale times 7, capped at
                            // the duration; a zero drag scale gives 0 to avoid dividing by zero.
                            // Example: 700 / (2 * 5 * 7) = 10, unless the duration is shorter.
                            storyLineViewModel.seekToNearestFrame(storyLineViewModel.getDragScale() == 0.0f ? 0.0d : Math.min((double) max / (storyLineViewModel.getTimelineZoom() * (storyLineViewModel.getDragScale() * 7.0f)), storyLineViewModel.getDurationSec()));
                        }
                    }
                    StorylineBinding storylineBinding3 = (StorylineBinding) storylineFragment.binding;
                    // The marker's left edge follows the playhead pixel plus header offset and its
                    // right edge follows the scroll; both are centred on the timeline and pulled
                    // back by half the playhead width.
                    if (storylineBinding3.playHeadMarker.getVisibility() == View.VISIBLE) {
                        int playHeadPixel = ((StoryLineViewModel) storylineFragment.getViewModel()).getPlayHeadPixel();
                        int trackHeaderOffset = storylineFragment.getTrackHeaderOffset() + playHeadPixel;
                        StorylineBinding storylineBinding4 = (StorylineBinding) storylineFragment.binding;
                        int width = (storylineBinding4.timeline.getWidth() / 2) + trackHeaderOffset;
                        StorylineBinding storylineBinding5 = (StorylineBinding) storylineFragment.binding;
                        int width2 = width - (storylineBinding5.ivPlayHead.getWidth() / 2);
                        StorylineBinding storylineBinding6 = (StorylineBinding) storylineFragment.binding;
                        int scrollX = storylineBinding6.timeline.getScrollX();
                        StorylineBinding storylineBinding7 = (StorylineBinding) storylineFragment.binding;
                        int width3 = (storylineBinding7.timeline.getWidth() / 2) + scrollX;
                        StorylineBinding storylineBinding8 = (StorylineBinding) storylineFragment.binding;
                        int width4 = width3 - (storylineBinding8.ivPlayHead.getWidth() / 2);
                        // Example: timeline width 1000, header offset 100, playhead pixel 50,
                        // playhead width 10 and scroll 200 give left 500 + 150 - 5 = 645 and right
                        // 500 + 200 - 5 = 695; if either edge is not positive, the marker keeps
                        // its old position.
                        if (width2 > 0 && width4 > 0) {
                            StorylineBinding storylineBinding9 = (StorylineBinding) storylineFragment.binding;
                            storylineBinding9.playHeadMarker.setLeft(width2);
                            StorylineBinding storylineBinding10 = (StorylineBinding) storylineFragment.binding;
                            storylineBinding10.playHeadMarker.setRight(width4);
                        }
                    }
                    StorylineBinding storylineBinding11 = (StorylineBinding) storylineFragment.binding;
                    if (storylineBinding11.trimMarker.getVisibility() == View.VISIBLE) {
                        StorylineBinding storylineBinding12 = (StorylineBinding) storylineFragment.binding;
                        // A marker whose left edge is already positive has only that edge moved by
                        // the first value minus the second, e.g. left 300 with values 250 and 200
                        // becomes 350.
                        if (storylineBinding12.trimMarker.getLeft() > 0) {
                            StorylineBinding storylineBinding13 = (StorylineBinding) storylineFragment.binding;
                            StorylineBinding storylineBinding14 = (StorylineBinding) storylineFragment.binding;
                            storylineBinding13.trimMarker.setLeft(storylineBinding14.trimMarker.getLeft() + intValue - intValue2);
                        } else {
                            // Otherwise the marker is placed from scratch with the same half-width
                            // formulas as the playhead marker, but here the left edge comes from
                            // the scroll and the right edge from the playhead pixel.
                            int playHeadPixel2 = ((StoryLineViewModel) storylineFragment.getViewModel()).getPlayHeadPixel();
                            int trackHeaderOffset2 = storylineFragment.getTrackHeaderOffset() + playHeadPixel2;
                            StorylineBinding storylineBinding15 = (StorylineBinding) storylineFragment.binding;
                            int scrollX2 = storylineBinding15.timeline.getScrollX();
                            StorylineBinding storylineBinding16 = (StorylineBinding) storylineFragment.binding;
                            int width5 = (storylineBinding16.timeline.getWidth() / 2) + scrollX2;
                            StorylineBinding storylineBinding17 = (StorylineBinding) storylineFragment.binding;
                            int width6 = width5 - (storylineBinding17.ivPlayHead.getWidth() / 2);
                            StorylineBinding storylineBinding18 = (StorylineBinding) storylineFragment.binding;
                            int width7 = (storylineBinding18.timeline.getWidth() / 2) + trackHeaderOffset2;
                            StorylineBinding storylineBinding19 = (StorylineBinding) storylineFragment.binding;
                            int width8 = width7 - (storylineBinding19.ivPlayHead.getWidth() / 2);
                            if (width6 > 0 && width8 > 0) {
                                StorylineBinding storylineBinding20 = (StorylineBinding) storylineFragment.binding;
                                storylineBinding20.trimMarker.setLeft(width6);
                                StorylineBinding storylineBinding21 = (StorylineBinding) storylineFragment.binding;
                                storylineBinding21.trimMarker.setRight(width8);
                            }
                        }
                    }
                }
                break;
            default:
                // The first value is the playhead width as a float and the second a color int.
                float floatValue = ((Number) obj).floatValue();
                int intValue3 = ((Number) obj2).intValue();
                StorylineFragment storylineFragment2 = this.fragment;
                ImageView imageView = ((StorylineBinding) storylineFragment2.binding).ivPlayHead;
                // The width is rounded once for the playhead view and again for the timeline's
                // frame width, so both get the same whole-pixel value.
                ViewExtensionsKt.setSizeWithFlags(imageView, MathKt.roundToInt(floatValue), 0, 2);
                ((StorylineBinding) storylineFragment2.binding).ivPlayHead.setBackgroundColor(intValue3);
                ((StorylineBinding) storylineFragment2.binding).timeline.setFrameWidthPx(MathKt.roundToInt(floatValue));
                break;
        }
        return unit;
    }

    /**
     * invoke calls this for cases 0 and 1; $arity 0 only copies, any other value copies and then
     * deletes the same list, and both end by setting the selection mode to SINGLE.
     */
    public final void onMediaAssetsReady(List list, boolean z2) {
        switch (this.$arity) {
            case 0:
                ((StoryLineViewModel) this.fragment.getViewModel()).copyAssets(list, z2);
                ((StoryLineViewModel) this.fragment.getViewModel()).setSelectMode(SelectionMode.SINGLE);
                return;
            default:
                ((StoryLineViewModel) this.fragment.getViewModel()).copyAssets(list, z2);
                ((StoryLineViewModel) this.fragment.getViewModel()).deleteAssets(list);
                ((StoryLineViewModel) this.fragment.getViewModel()).setSelectMode(SelectionMode.SINGLE);
                return;
        }
    }
}
