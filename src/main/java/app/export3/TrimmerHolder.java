/*
 * Keeps an AppInitializer as mediaTrimmer; the AnalyticsRepository argument is only checked for
 * null and then dropped.
 */
package app.export3;

import app.analytics.AnalyticsRepository;
import app.init.AppInitializer;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerHolder {
    public final AppInitializer mediaTrimmer;

    public TrimmerHolder(AppInitializer mediaTrimmer, AnalyticsRepository analyticsRepo) {
        Intrinsics.checkNotNullParameter(mediaTrimmer, "mediaTrimmer");
        Intrinsics.checkNotNullParameter(analyticsRepo, "analyticsRepo");
        this.mediaTrimmer = mediaTrimmer;
    }
}
