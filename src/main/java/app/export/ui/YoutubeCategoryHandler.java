/*
 * One-argument callback for a single-selection list. It takes the picked item, writes the item's
 * payload as the category of the captured export settings, and then rebinds the captured export
 * info window to the captured open state so the window shows the new category.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;

import app.project.sorting.SingleSelectionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class YoutubeCategoryHandler extends Lambda implements Function1 {
    public final VideoHostingExportSettings settings;
    public final ExportWindowState.ExportInfoWindowOpen windowOpenState;
    public final ExportInfoWindow exportInfoWindow;

    public YoutubeCategoryHandler(VideoHostingExportSettings settings, ExportInfoWindow window, ExportWindowState.ExportInfoWindowOpen openState) {
        // An arity of 1 matches Function1.
        super(1);
        this.settings = settings;
        exportInfoWindow = window;
        windowOpenState = openState;
    }

    @Override
    public final Object invoke(Object object) {
        // settings must be YoutubeExportSettings and item.item a Category, or a ClassCastException
        // is thrown. A null item passes the cast and then fails the not-null check.
        SingleSelectionItem item = (SingleSelectionItem) object;
        Intrinsics.checkNotNullParameter(item, "it");
        ((VideoHostingExportSettings.YoutubeExportSettings) settings).setCategory
                ((VideoHostingExportSettings.YoutubeExportSettings.Category) item.item);
        exportInfoWindow.bindState(windowOpenState);
        return Unit.INSTANCE;
    }
}
