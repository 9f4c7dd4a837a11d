/*
 * Turns a quality pick in the audio settings popup into a new window state. Filename, encoder and
 * frame rate stay, and the AudioQuality from the picked item replaces the quality. The copied
 * window goes to the popup's onWindowStateChanged.
 */
package app.export.ui;

import com.pelnodor.luma.domain.entity.AudioQuality;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.project.sorting.SingleSelectionItem;

/** Quality picker of the audio settings popup: reports the window with the picked audio quality selected. */
public final class AudioQualitySelected extends Lambda implements Function1 {
    public final AudioSettingsPopup popup;
    public final ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow window;

    public AudioQualitySelected(AudioSettingsPopup popup, ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow window) {
        super(1);
        this.popup = popup;
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleSelectionItem item = (SingleSelectionItem) obj;
        ExportSettings.MediaSettings.AudioSettings selected = window.getSelectedSettings();
        // A picked item whose item.item is not an AudioQuality throws ClassCastException here,
        // before anything is reported.
        ExportSettings.MediaSettings.AudioSettings settings = selected.copy(selected.getFilename(), (AudioQuality) item.item, selected.getAudioEncoder(), selected.getFrameRate());
        // Every window field except the selected settings is passed as it is, so the reported
        // state differs only in the chosen quality.
        popup.onWindowStateChanged.invoke(window.copy(window.getProject(), window.getAvailableAudioQuality(), window.getRecommendedSettings(), window.getLastSavedSettings(), settings, window.getDestinationInfo(), window.getRecommendedAudioQuality()));
        return Unit.INSTANCE;
    }
}
