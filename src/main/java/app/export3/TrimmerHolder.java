package app.export3;

import app.analytics.AnalyticsRepository;
import app.init.AppInitializer;

import com.google.gson.internal.r_2;

public final class TrimmerHolder {
    public final AppInitializer mediaTrimmer;

    /**
     * analyticsRepo is only null-checked and is not stored.
     */
    public TrimmerHolder(AppInitializer mediaTrimmer, AnalyticsRepository analyticsRepo) {
        r_2.m(mediaTrimmer, "mediaTrimmer");
        r_2.m(analyticsRepo, "analyticsRepo");
        this.mediaTrimmer = mediaTrimmer;
    }
}
