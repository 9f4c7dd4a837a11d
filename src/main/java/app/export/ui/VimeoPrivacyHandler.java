/*
 * Selection callback for a Vimeo privacy choice. It writes the chosen value into the captured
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

public final class VimeoPrivacyHandler extends Lambda implements Function1 {
    public final VideoHostingExportSettings settings;
    public final ExportInfoWindow owner;
    public final ExportWindowState.ExportInfoWindowOpen exportInfo;

    public VimeoPrivacyHandler(VideoHostingExportSettings videoHostingExportSettings, ExportInfoWindow exportInfoWindow, ExportWindowState.ExportInfoWindowOpen exportInfoWindowOpen) {
        super(1);
        this.settings = videoHostingExportSettings;
        this.owner = exportInfoWindow;
        this.exportInfo = exportInfoWindowOpen;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleSelectionItem it = (SingleSelectionItem) obj;
        // Both casts below assume Vimeo types: settings must be a VimeoExportSetting and the
        // item's value a Vimeo Privacy, or a ClassCastException is thrown. The write happens
        // before bindState runs.
        Intrinsics.checkNotNullParameter(it, "it");
        ((VideoHostingExportSettings.VimeoExportSetting) this.settings).setPrivacy((VideoHostingExportSettings.VimeoExportSetting.Privacy) it.item);
        this.owner.bindState(this.exportInfo);
        return Unit.INSTANCE;
    }
}
