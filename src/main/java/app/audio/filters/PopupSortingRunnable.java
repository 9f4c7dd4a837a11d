/*
 * Shows a single-selection popup for the audio filter screen when run, with variant choosing the
 * title string and the PopupWindow2 subtype whose anchor coordinates place the popup. Both
 * constructors store the same five values and differ only in parameter order. Variants 0 and 1 use
 * the tracks and channels titles with AudioTrackId and ChannelsType2; variant 2 and any other
 * value use the preset title with DistortionPreset and DynamicProcessorPreset. These are the four
 * types that AudioFilterCallback sets as effect state in its variants 0 to 3.
 */
package app.audio.filters;

import app.audio.effects2.AudioTrackId;
import app.audio.effects2.ChannelsType2;
import app.audio.effects2.DistortionPreset;
import app.audio.effects2.DynamicProcessorPreset;
import app.audio.effects2.PopupWindow2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import java.util.List;
import ui.singleselect.SingleSelectionPopup;

/**
 * All fields are final, so the popup, window, items and variant are fixed once the runnable is
 * constructed, however late it runs.
 */
public final class PopupSortingRunnable implements Runnable {
    // Selects which popup this instance shows.
    public final int variant;
    public final AudioFiltersFragment fragment;
    public final SingleSelectionPopup popup;
    public final PopupWindow2 activePopupWindow;
    /**
     * Items shown in the popup, passed to show unchanged.
     */
    public final List sortingItems;

    public PopupSortingRunnable(AudioFiltersFragment audioFiltersFragment, SingleSelectionPopup singleSelectionPopup, PopupWindow2 popupWindow2, List list, int i) {
        this.variant = i;
        this.fragment = audioFiltersFragment;
        this.popup = singleSelectionPopup;
        this.activePopupWindow = popupWindow2;
        this.sortingItems = list;
    }

    public PopupSortingRunnable(SingleSelectionPopup singleSelectionPopup, PopupWindow2 popupWindow2, List list, AudioFiltersFragment audioFiltersFragment, int i) {
        this.variant = i;
        this.popup = singleSelectionPopup;
        this.activePopupWindow = popupWindow2;
        this.sortingItems = list;
        this.fragment = audioFiltersFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String string;
        switch (this.variant) {
            case 0:
                AudioFiltersFragment audioFiltersFragment = this.fragment;
                SingleSelectionPopup singleSelectionPopup = this.popup;
                PopupWindow2 popupWindow2 = this.activePopupWindow;
                List list = this.sortingItems;
                // Each field is null-checked first, so a missing value fails here with its
                // captured name, before any string lookup or cast.
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                Intrinsics.checkNotNullParameter(singleSelectionPopup, "$this_with");
                Intrinsics.checkNotNullParameter(popupWindow2, "$activePopupWindow");
                Intrinsics.checkNotNullParameter(list, "$singleSelectionSortingItems");
                String string2 = audioFiltersFragment.getString(R.string.audio_filter__tracks);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.audio_filter__tracks)");
                // The cast ties variant to window type: variant 0 built with a ChannelsType2
                // window would throw ClassCastException here instead of showing a popup.
                AudioTrackId audioTrackId = (AudioTrackId) popupWindow2;
                // The popup is placed at the window object's anchorX and anchorY, with the tracks
                // title and the given items.
                singleSelectionPopup.show(audioTrackId.anchorX, audioTrackId.anchorY, string2, list);
                return;
            case 1:
                AudioFiltersFragment audioFiltersFragment2 = this.fragment;
                SingleSelectionPopup singleSelectionPopup2 = this.popup;
                PopupWindow2 popupWindow22 = this.activePopupWindow;
                List list2 = this.sortingItems;
                Intrinsics.checkNotNullParameter(audioFiltersFragment2, "this$0");
                Intrinsics.checkNotNullParameter(singleSelectionPopup2, "$this_with");
                Intrinsics.checkNotNullParameter(popupWindow22, "$activePopupWindow");
                Intrinsics.checkNotNullParameter(list2, "$singleSelectionSortingItems");
                String string3 = audioFiltersFragment2.getString(R.string.audio_filter__channels);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.audio_filter__channels)");
                ChannelsType2 channelsType2 = (ChannelsType2) popupWindow22;
                // Same steps as variant 0, but with the channels title and a ChannelsType2 anchor.
                singleSelectionPopup2.show(channelsType2.anchorX, channelsType2.anchorY, string3, list2);
                return;
            case 2:
                SingleSelectionPopup singleSelectionPopup3 = this.popup;
                PopupWindow2 popupWindow23 = this.activePopupWindow;
                List list3 = this.sortingItems;
                AudioFiltersFragment audioFiltersFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(singleSelectionPopup3, "$this_with");
                Intrinsics.checkNotNullParameter(popupWindow23, "$activePopupWindow");
                Intrinsics.checkNotNullParameter(list3, "$singleSelectionSortingItems");
                Intrinsics.checkNotNullParameter(audioFiltersFragment3, "this$0");
                DistortionPreset distortionPreset = (DistortionPreset) popupWindow23;
                // Variant 2 and the default branch both use the preset title and differ only in
                // the window class they cast to for the anchor.
                string = audioFiltersFragment3.getString(R.string.audio_filter__preset);
                singleSelectionPopup3.show(distortionPreset.anchorX, distortionPreset.anchorY, string, list3);
                return;
            default:
                SingleSelectionPopup singleSelectionPopup4 = this.popup;
                PopupWindow2 popupWindow24 = this.activePopupWindow;
                List list4 = this.sortingItems;
                AudioFiltersFragment audioFiltersFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(singleSelectionPopup4, "$this_with");
                Intrinsics.checkNotNullParameter(popupWindow24, "$activePopupWindow");
                Intrinsics.checkNotNullParameter(list4, "$singleSelectionSortingItems");
                Intrinsics.checkNotNullParameter(audioFiltersFragment4, "this$0");
                // Any variant other than 0, 1 or 2 lands here, so the window must be a
                // DynamicProcessorPreset.
                DynamicProcessorPreset dynamicProcessorPreset = (DynamicProcessorPreset) popupWindow24;
                string = audioFiltersFragment4.getString(R.string.audio_filter__preset);
                singleSelectionPopup4.show(dynamicProcessorPreset.anchorX, dynamicProcessorPreset.anchorY, string, list4);
                return;
        }
    }
}
