package app.export.ui;

import android.view.View;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import kotlin.Unit;

/**
 * Click listeners of the export info window's video hosting fields: Vimeo privacy (0), YouTube
 * privacy (1), YouTube category (2). Each tap moves the field to its next value and redraws the
 * window.
 */
public final class ImportSourceContinuation implements android.view.View.OnClickListener {
    public final int kind;
    public final ExportInfoWindow window;
    public final Object settings;
    public final Object state;

    public ImportSourceContinuation(ExportInfoWindow window, Object settings, Object state, int kind) {
        this.kind = kind;
        this.window = window;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // Vimeo privacy
                window.selectNextVimeoPrivacy((VideoHostingExportSettings.VimeoExportSetting) settings, (ExportWindowState.ExportInfoWindowOpen) state);
                return null;
            }
            case 1: {
                // YouTube privacy
                window.selectNextYoutubePrivacy((VideoHostingExportSettings.YoutubeExportSettings) settings, (ExportWindowState.ExportInfoWindowOpen) state);
                return null;
            }
            case 2: {
                // YouTube category
                window.selectNextYoutubeCategory((VideoHostingExportSettings.YoutubeExportSettings) settings, (ExportWindowState.ExportInfoWindowOpen) state);
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
