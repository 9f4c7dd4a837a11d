/*
 * One-argument function reference bound to an ExportViewModel that passes an
 * ExportSettingsWindowOpen state to onMovieSettingsWindowStateChanged and returns Unit. It builds
 * the same target, name and signature as MovieSettingsWindowStateHandler, and its invoke behaves
 * identically.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ExportSettingsWindowStateHandler extends FunctionReference implements Function1 {
    public ExportSettingsWindowStateHandler(ExportViewModel receiver) {
        super(1, receiver, ExportViewModel.class, "onMovieSettingsWindowStateChanged", "onMovieSettingsWindowStateChanged(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState$ExportSettingsWindowOpen;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ExportWindowState.ExportSettingsWindowOpen p0 = (ExportWindowState.ExportSettingsWindowOpen) o;
        // A null argument throws NullPointerException here, and an argument of another
        // ExportWindowState type fails the cast one line earlier.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ExportViewModel) this.receiver).onMovieSettingsWindowStateChanged(p0);
        return Unit.INSTANCE;
    }
}
