/*
 * Function1 that takes an audio settings window state and does nothing with it, returning Unit.
 * INSTANCE is the one shared copy.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AudioWindowNoOp extends Lambda implements Function1 {
    public static final AudioWindowNoOp INSTANCE = new AudioWindowNoOp();

    public AudioWindowNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument of any other type, and a null
        // argument is rejected before Unit is returned.
        Intrinsics.checkNotNullParameter((ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow) obj, "it");
        return Unit.INSTANCE;
    }
}
