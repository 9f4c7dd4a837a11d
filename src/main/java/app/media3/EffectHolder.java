package app.media3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The progress listener of a backup archive (ProjectExportJob): the backup is made in the background, so its
 * progress is shown nowhere.
 */
public final class EffectHolder implements Function2<Float, String, Unit> {
    public static final EffectHolder INSTANCE = new EffectHolder();

    @Override
    public Unit invoke(Float share, String fileName) {
        return Unit.INSTANCE;
    }
}
