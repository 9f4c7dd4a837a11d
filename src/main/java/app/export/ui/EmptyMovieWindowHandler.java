/*
 * A one-argument function that casts its argument to MovieSettingsWindow, checks that it is
 * non-null and returns Unit with no other effect; the shared INSTANCE can serve as a default
 * callback.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EmptyMovieWindowHandler extends Lambda implements Function1 {
    public static final EmptyMovieWindowHandler INSTANCE = new EmptyMovieWindowHandler();

    public EmptyMovieWindowHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails the cast with ClassCastException before the null check is
        // reached.
        Intrinsics.checkNotNullParameter((ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow) obj, "it");
        return Unit.INSTANCE;
    }
}
