/*
 * Wraps the export view model's onMovieSettingsWindowStateChanged as a one-argument Kotlin
 * function, so a settings window state can be passed to it as a plain callback.
 */
package app.storyline;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieSettingsWindowHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public MovieSettingsWindowHandler(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onMovieSettingsWindowStateChanged", "onMovieSettingsWindowStateChanged(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState$ExportSettingsWindowOpen;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only ExportSettingsWindowOpen is accepted; any other ExportWindowState or type fails
        // with ClassCastException here.
        ExportWindowState.ExportSettingsWindowOpen exportSettingsWindowOpen = (ExportWindowState.ExportSettingsWindowOpen) obj;
        ((ExportViewModel) this.receiver).onMovieSettingsWindowStateChanged(exportSettingsWindowOpen);
        return Unit.INSTANCE;
    }
}
