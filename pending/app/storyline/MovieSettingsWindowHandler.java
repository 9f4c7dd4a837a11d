package app.storyline;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

/**
 * Forwards the single argument to ExportViewModel.onMovieSettingsWindowStateChanged; a value of
 * another ExportWindowState type fails the cast.
 */
public final class MovieSettingsWindowHandler extends ol.j_2 implements nl.b_2 {
    public MovieSettingsWindowHandler(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onMovieSettingsWindowStateChanged", "onMovieSettingsWindowStateChanged(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState$ExportSettingsWindowOpen;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        ExportWindowState.ExportSettingsWindowOpen exportSettingsWindowOpen = (ExportWindowState.ExportSettingsWindowOpen) obj;
        ((ExportViewModel) this.w).onMovieSettingsWindowStateChanged(exportSettingsWindowOpen);
        return bl.y_2.a;
    }
}
