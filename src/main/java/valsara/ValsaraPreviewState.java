package valsara;

import com.google.gson.internal.r_2;

import app.mapping2.ExtractorTypeMapper;
import app.repository.StoryblocksRepository;
import repo.SubscriptionRepo;

/**
 * Holds the preview repository; the other two repositories are only checked for null and are not
 * stored.
 */
public final class ValsaraPreviewState {

    public final StoryblocksRepository valsaraPreviewRepo;

    public ValsaraPreviewState(
            StoryblocksRepository valsaraPreviewRepo,
            ExtractorTypeMapper deviceFilePreviewRepo,
            SubscriptionRepo valsaraSubscriptionRepo
    ) {
        // Each argument is checked before any field is set, so a null fails construction before
        // anything is stored.
        r_2.m(valsaraPreviewRepo, "valsaraPreviewRepo");
        r_2.m(deviceFilePreviewRepo, "deviceFilePreviewRepo");
        r_2.m(valsaraSubscriptionRepo, "valsaraSubscriptionRepo");

        this.valsaraPreviewRepo = valsaraPreviewRepo;
    }
}
