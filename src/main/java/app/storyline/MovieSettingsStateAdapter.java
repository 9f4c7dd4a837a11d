/*
 * Bound reference to an export view model's onMovieSettingsWindowStateChanged, so a
 * settings-window-open state can be passed in as a plain one-argument function.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.Unit;
import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class MovieSettingsStateAdapter extends FunctionReference implements Function1 {
    public MovieSettingsStateAdapter(ExportViewModel viewModel) {
        super(1, viewModel, ExportViewModel.class, "onMovieSettingsWindowStateChanged", "onMovieSettingsWindowStateChanged(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState$ExportSettingsWindowOpen;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ExportWindowState.ExportSettingsWindowOpen open = (ExportWindowState.ExportSettingsWindowOpen) value;
        // A null argument throws here, before the view model is called; a value of any other state
        // type has already failed the cast above.
        Intrinsics.checkNotNullParameter(open, "p0");
        ((ExportViewModel)receiver).onMovieSettingsWindowStateChanged(open);
        return Unit.INSTANCE;
    }
}
