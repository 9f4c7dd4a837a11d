/*
 * One click listener class in which variant picks one of the audio settings popup's button
 * actions: start an audio-only export, close the popup, log out of the export destination, or open
 * a picker for audio quality or audio encoder. Each action reads the shared AudioSettingsPopup,
 * including its audioWindow state, at click time rather than at construction. One popup can
 * therefore own several listeners that differ only in variant.
 */
package app.export.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.AudioQuality;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import collections.CollectionUtils;
import app.export.files.UiResourceMappingsKt;
import app.export.files.ViewExtensionsKt;
import ui.singleselect.SingleSelectionPopup;
import app.project.sorting.SingleSelectionItem;

import java.util.ArrayList;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 exports, 1 dismisses, 2 logs out, 3 picks the quality, and any
     * other value picks the encoder.
     */
    public final int variant;
    public final AudioSettingsPopup popup;

    public ExportClickListener(AudioSettingsPopup popup, int variant) {
        this.variant = variant;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        AudioSettingsPopup popup = this.popup;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.onExportButtonClick.invoke(ExportType.ExportAsMedia.AudioOnly.INSTANCE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.popupWindow.dismiss();
                return;
            // The logout callback gets a destination only when the window state, its destination
            // info and its destination are all non-null. Any null link leaves the click with no
            // effect.
            case 2: {
                Intrinsics.checkNotNullParameter(popup, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow window = popup.audioWindow;
                if (window != null) {
                    ExportDestinationInfo destinationInfo = window.getDestinationInfo();
                    if (destinationInfo != null) {
                        ExportImportPath destination = destinationInfo.getDestination();
                        if (destination != null) {
                            popup.onLogoutClick.invoke(destination);
                        }
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(popup, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow window = popup.audioWindow;
                // When audioWindow is null, no picker is built and the click does nothing.
                if (window != null) {
                    Context context = popup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SingleSelectionPopup picker = new SingleSelectionPopup(context);
                    // Outside touches on the parent popup are switched off before the picker
                    // appears. The picker's dismiss callback is a PickerDismissed built with the
                    // same popup and variant 0.
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(popup.popupWindow, false);
                    picker.setOnWindowDismissed(new PickerDismissed(popup, 0));
                    // A chosen row is handed to AudioQualitySelected together with this same
                    // window state.
                    picker.setOnFieldSelected(new AudioQualitySelected(popup, window));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<AudioQuality> qualities = window.getAvailableAudioQuality();
                    int capacity = CollectionUtils.sizeOrDefault(qualities, 10);
                    ArrayList<SingleSelectionItem> items = new ArrayList<>(capacity);
                    for (AudioQuality quality : qualities) {
                        // Each available quality becomes one row. Its label is formatted with a
                        // flag that is true when it equals the recommended quality, and the row is
                        // checked when it equals the quality in the current settings. For example,
                        // with qualities [A, B], B recommended and A selected, row A is checked
                        // and row B gets the recommended label.
                        String title = popup.formatAudioQualityLabel(quality,
                                Intrinsics.areEqual(quality, window.getRecommendedAudioQuality()));
                        boolean selected = Intrinsics.areEqual(quality, window.getSelectedSettings().getAudioQuality());
                        items.add(new SingleSelectionItem(quality, null, null, selected, title, 6));
                    }
                    picker.showAtAnchor(view, items, null);
                }
                return;
            }
            // Any variant other than 0 to 3 opens the encoder picker. It lists every AudioEncoder
            // constant in declaration order instead of a per-window list, and it uses
            // PickerDismissed variant 1.
            default: {
                Intrinsics.checkNotNullParameter(popup, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow window = popup.audioWindow;
                if (window != null) {
                    Context context = popup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SingleSelectionPopup picker = new SingleSelectionPopup(context);
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(popup.popupWindow, false);
                    picker.setOnWindowDismissed(new PickerDismissed(popup, 1));
                    picker.setOnFieldSelected(new AudioEncoderSelected(popup, window));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    AudioEncoder[] encoders = AudioEncoder.values();
                    int length = encoders.length;
                    ArrayList<SingleSelectionItem> items = new ArrayList<>(length);
                    for (AudioEncoder encoder : encoders) {
                        Context pickerContext = picker.getContext();
                        Intrinsics.checkNotNullExpressionValue(pickerContext, "context");
                        String title = UiResourceMappingsKt.audioEncoderLabel(encoder, pickerContext);
                        // Enum constants compare by identity, so only the encoder in the current
                        // settings is checked. If that setting is null, no row is checked.
                        boolean selected = encoder == window.getSelectedSettings().getAudioEncoder();
                        items.add(new SingleSelectionItem(encoder, null, null, selected, title, 6));
                    }
                    picker.showAtAnchor(view, items, null);
                }
                return;
            }
        }
    }
}
