/*
 * Selection callback for a YouTube privacy choice. It writes the chosen value into the captured
 * settings, then binds the owner ExportInfoWindow again with the state captured alongside them, so
 * the window is rebound after each pick.
 */
package app.export.ui;

import kotlin.jvm.internal.Lambda;
import app.project.sorting.SingleSelectionItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import kotlin.jvm.functions.Function1;

public final class YoutubePrivacyHandler extends Lambda implements Function1 {
    public final VideoHostingExportSettings settings;
    public final ExportInfoWindow owner;
    public final ExportWindowState.ExportInfoWindowOpen exportInfo;

    public YoutubePrivacyHandler(VideoHostingExportSettings videoHostingExportSettings, ExportInfoWindow exportInfoWindow, ExportWindowState.ExportInfoWindowOpen exportInfoWindowOpen) {
        super(1);
        this.settings = videoHostingExportSettings;
        this.owner = exportInfoWindow;
        this.exportInfo = exportInfoWindowOpen;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleSelectionItem it = (SingleSelectionItem) obj;
        // Both casts below assume YouTube types: settings must be YoutubeExportSettings and the
        // item's value a YouTube Privacy, or a ClassCastException is thrown. The write happens
        // before bindState runs.
        Intrinsics.checkNotNullParameter(it, "it");
        ((VideoHostingExportSettings.YoutubeExportSettings) this.settings).setPrivacy((VideoHostingExportSettings.YoutubeExportSettings.Privacy) it.item);
        this.owner.bindState(this.exportInfo);
        return Unit.INSTANCE;
    }
}
