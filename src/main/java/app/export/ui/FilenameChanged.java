/*
 * Text-change callback bound to an ExportInfoWindow. It writes each new filename into the settings
 * of whatever info-window state is open when it is called.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FilenameChanged extends Lambda implements Function1 {
    public final ExportInfoWindow exportInfoWindow;

    public FilenameChanged(ExportInfoWindow exportInfoWindow) {
        super(1);
        this.exportInfoWindow = exportInfoWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportSettings settings;
        String newText = (String) obj;
        Intrinsics.checkNotNullParameter(newText, "newText");
        ExportWindowState.ExportInfoWindowOpen windowOpenState = this.exportInfoWindow.windowOpenState;
        // Unlike description and tags, the filename applies to every open state, not only video
        // hosting. When no state is open, or the state has no settings, the text is dropped and
        // Unit is still returned.
        if (windowOpenState != null) {
            settings = windowOpenState.getSettings();
        } else {
            settings = null;
        }
        if (settings != null) {
            settings.setFilename(newText);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
