/*
 * Converts domain DuckingSettings into PlayerDuckingSettings, scaling start and end times and both
 * durations by 1000 and copying volume and threshold.
 */
package app.player.mapping;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings;

import app.function.Mapper;
import luma.media.PlayerDuckingSettings;

public final class DuckingSettingsMapper implements Mapper {
    public static PlayerDuckingSettings mapDuckingSettings(DuckingSettings what) {
        Intrinsics.checkNotNullParameter(what, "what");
        // True at -90 or below, e.g. -90 and -120 set it, -89.5 does not.
        boolean thresholdAtMinimum = what.getDuckThreshold() <= -90.0f;
        // Durations are floored at 10 after scaling, e.g. 0.005 gives 5 and is raised to 10, while
        // 0.2 gives 200; start and end times get no floor.
        return new PlayerDuckingSettings(what.getDuckStartTime() * 1000.0f, what.getDuckEndTime() * 1000.0f, Math.max(10.0f, what.getDuckStartDuration() * 1000.0f), Math.max(10.0f, what.getDuckEndDuration() * 1000.0f), what.getDuckVolume(), what.getDuckThreshold(), thresholdAtMinimum);
    }

    @Override
    public final Object apply(Object obj) {
        return mapDuckingSettings((DuckingSettings) obj);
    }
}
