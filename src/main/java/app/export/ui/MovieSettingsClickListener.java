/*
 * Handles each click in the movie settings window; the action code given at construction picks one
 * of nine behaviors on the owning MovieSettingsView. Codes 0 to 3 forward to the owner's
 * callbacks: export as a movie, close and reset, log out of the destination, or apply restored
 * settings. Codes 4 to 7 and any other value each open a SingleSelectionPopup listing resolutions,
 * audio qualities, includes, video encoders or video qualities, built from the owner's current
 * movieSettingsWindow. While a picker is open, the owner's popup is not outside-touchable; the
 * PopupDismissAction with the matching index turns that back on.
 */
package app.export.ui;

import android.view.View;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.AudioQuality;
import com.pelnodor.luma.domain.entity.Resolution;
import com.pelnodor.luma.domain.entity.VideoEncoder;
import com.pelnodor.luma.domain.entity.VideoQuality;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import java.util.ArrayList;

import app.export.files.UiResourceMappingsKt;
import app.export.files.ViewExtensionsKt;
import app.project.sorting.SingleSelectionItem;
import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.singleselect.SingleSelectionPopup;

public final class MovieSettingsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 8 and above, and negative values, all reach the video-quality
     * picker.
     */
    public final int action;

    public final MovieSettingsView owner;

    public MovieSettingsClickListener(MovieSettingsView window, int action) {
        super();
        this.action = action;
        this.owner = window;
    }

    @Override
    public final void onClick(final View view) {
        int action = this.action;
        // The state-dependent branches read owner.movieSettingsWindow at click time, so a click
        // before any state is set does nothing in them.
        final MovieSettingsView owner = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The export type is always a movie here; no branch requests any other type.
                owner.onExportButtonClick.invoke(ExportType.ExportAsMedia.Movie.INSTANCE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The closed callback runs before the window is dismissed and its dismiss listener
                // is reset.
                owner.getOnWindowClosed().invoke();
                owner.dismissAndResetListener();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieWindow = owner.movieSettingsWindow;
                // The logout callback fires only when the state, its destination info and the
                // destination are all non-null; any null ends the click without effect.
                if (movieWindow != null) {
                    ExportDestinationInfo destinationInfo = movieWindow.getDestinationInfo();
                    if (destinationInfo != null) {
                        ExportImportPath destination = destinationInfo.getDestination();
                        if (destination != null) {
                            owner.onLogoutClick.invoke(destination);
                        }
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow currentWindow = owner.movieSettingsWindow;
                if (currentWindow != null) {
                    // restoreSettings is given the current restore type and returns settings that
                    // are copied into the selected settings; updateSettings builds a new state
                    // from them and the toggled restore type, and that state goes to
                    // onWindowStateChanged.
                    ExportSettings.MediaSettings.MovieSettings autoSettings = currentWindow.restoreSettings(currentWindow.getSettingsRestoreType());
                    owner.onWindowStateChanged.invoke(currentWindow.updateSettings(currentWindow.getSelectedSettings().copy(autoSettings), currentWindow.toggleRestoreType()));
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieSettingsWindow = owner.movieSettingsWindow;
                if (movieSettingsWindow != null) {
                    SingleSelectionPopup popup = new SingleSelectionPopup(owner.getContext());
                    // The settings popup stops taking outside touches while the picker is open;
                    // PopupDismissAction variant 0 turns them back on when the picker closes.
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, false);
                    popup.setOnWindowDismissed(new PopupDismissAction(owner, 0));
                    // The selection handler receives the state as it was at this click.
                    popup.setOnFieldSelected(new MovieResolutionSelected(owner, movieSettingsWindow));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<Resolution> resolutions = movieSettingsWindow.getAvailableResolutions();
                    // The list is presized by CollectionUtils.collectionSizeOrDefault, with 10 as
                    // the default argument.
                    ArrayList itemModels = new ArrayList(CollectionUtils.collectionSizeOrDefault(resolutions, 10));
                    for (Resolution resolution : resolutions) {
                        // The resolution equal to the recommended one gets the recommended label
                        // from formatResolution, and the one equal to the current selection is
                        // flagged, so one item can carry both.
                        String label = owner.formatResolution(resolution, Intrinsics.areEqual(resolution, movieSettingsWindow.getRecommendedSettings().getResolution()));
                        boolean isSelected = Intrinsics.areEqual(resolution, movieSettingsWindow.getSelectedSettings().getResolution());
                        SingleSelectionItem item = new SingleSelectionItem(resolution, null, null, isSelected, label, 6);
                        itemModels.add(item);
                    }
                    String string = popup.getResources().getString(R.string.movie_settings__resolution);
                    // Anchored to the clicked view and titled with the resolution string.
                    popup.showAtAnchor(view, itemModels, string);
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieSettingsWindow2 = owner.movieSettingsWindow;
                if (movieSettingsWindow2 != null) {
                    SingleSelectionPopup popup2 = new SingleSelectionPopup(owner.getContext());
                    // Same pattern as the resolution picker, with dismiss variant 1 and the
                    // audio-quality selection handler.
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, false);
                    popup2.setOnWindowDismissed(new PopupDismissAction(owner, 1));
                    popup2.setOnFieldSelected(new MovieAudioQualitySelected(owner, movieSettingsWindow2));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<AudioQuality> audioQualities = movieSettingsWindow2.getAvailableAudioQuality();
                    ArrayList itemModels2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(audioQualities, 10));
                    for (AudioQuality quality : audioQualities) {
                        // Recommended and selected are judged separately, so the quality the user
                        // kept at its recommended value shows both the marker and the selection.
                        boolean isRecommended = Intrinsics.areEqual(movieSettingsWindow2.getRecommendedSettings().getAudioQuality(), quality);
                        String label = owner.formatAudioQuality(quality, isRecommended);
                        boolean isSelected = Intrinsics.areEqual(quality, movieSettingsWindow2.getSelectedSettings().getAudioQuality());
                        SingleSelectionItem item = new SingleSelectionItem(quality, null, null, isSelected, label, 6);
                        itemModels2.add(item);
                    }
                    String string2 = popup2.getResources().getString(R.string.movie_settings__audio_quality);
                    popup2.showAtAnchor(view, itemModels2, string2);
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieWindow2 = owner.movieSettingsWindow;
                if (movieWindow2 != null) {
                    SingleSelectionPopup popup3 = new SingleSelectionPopup(owner.getContext());
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, false);
                    popup3.setOnWindowDismissed(new PopupDismissAction(owner, 2));
                    popup3.setOnFieldSelected(new MovieIncludesSelected(owner, movieWindow2));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<ExportSettings.MediaSettings.Includes> availableIncludes = movieWindow2.getAvailableIncludes();
                    ArrayList itemModels3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(availableIncludes, 10));
                    for (ExportSettings.MediaSettings.Includes includes : availableIncludes) {
                        String label = UiResourceMappingsKt.includesLabel(includes, popup3.getContext());
                        // Includes are compared by reference with ==, while resolutions and
                        // qualities use the null-safe equals of Intrinsics.areEqual.
                        boolean isSelected = includes == movieWindow2.getSelectedSettings().getIncludes();
                        SingleSelectionItem item = new SingleSelectionItem(includes, null, null, isSelected, label, 6);
                        itemModels3.add(item);
                    }
                    String string3 = popup3.getResources().getString(R.string.movie_settings__includes);
                    popup3.showAtAnchor(view, itemModels3, string3);
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieWindow3 = owner.movieSettingsWindow;
                if (movieWindow3 != null) {
                    SingleSelectionPopup popup4 = new SingleSelectionPopup(owner.getContext());
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, false);
                    popup4.setOnWindowDismissed(new PopupDismissAction(owner, 3));
                    popup4.setOnFieldSelected(new MovieVideoEncoderSelected(owner, movieWindow3));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<VideoEncoder> videoEncoders = movieWindow3.getAvailableVideoEncoders();
                    ArrayList itemModels4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(videoEncoders, 10));
                    for (VideoEncoder encoder : videoEncoders) {
                        String label2 = UiResourceMappingsKt.videoEncoderLabel(encoder, popup4.getContext());
                        // Encoders are also compared by reference and get no recommended marker.
                        boolean isSelected2 = encoder == movieWindow3.getSelectedSettings().getVideoEncoder();
                        SingleSelectionItem item = new SingleSelectionItem(encoder, null, null, isSelected2, label2, 6);
                        itemModels4.add(item);
                    }
                    String string4 = popup4.getResources().getString(R.string.movie_settings__video_codec);
                    popup4.showAtAnchor(view, itemModels4, string4);
                }
                return;
            // Any code not matched above ends here and opens the video-quality picker with dismiss
            // variant 4.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieWindow4 = owner.movieSettingsWindow;
                if (movieWindow4 != null) {
                    SingleSelectionPopup popup5 = new SingleSelectionPopup(owner.getContext());
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, false);
                    popup5.setOnWindowDismissed(new PopupDismissAction(owner, 4));
                    popup5.setOnFieldSelected(new MovieVideoQualitySelected(owner, movieWindow4));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    Iterable<VideoQuality> videoQualities = movieWindow4.getAvailableVideoQuality();
                    ArrayList itemModels5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(videoQualities, 10));
                    for (VideoQuality quality : videoQualities) {
                        // Video qualities get no recommended marker; only the current selection is
                        // flagged.
                        String label3 = UiResourceMappingsKt.videoQualityLabel(quality, popup5.getContext());
                        boolean isSelected3 = Intrinsics.areEqual(quality, movieWindow4.getSelectedSettings().getVideoQuality());
                        SingleSelectionItem item = new SingleSelectionItem(quality, null, null, isSelected3, label3, 6);
                        itemModels5.add(item);
                    }
                    String string5 = popup5.getResources().getString(R.string.movie_settings__video_quality);
                    popup5.showAtAnchor(view, itemModels5, string5);
                }
                return;
        }
    }
}
