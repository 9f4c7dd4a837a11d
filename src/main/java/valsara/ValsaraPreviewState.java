/*
 * Keeps a StoryblocksRepository as its only state; the constructor requires all three injected
 * dependencies to be non-null.
 */
package valsara;

import kotlin.jvm.internal.Intrinsics;

import app.mapping2.ExtractorTypeMapper;
import app.repository.StoryblocksRepository;
import repo.SubscriptionRepo;

public final class ValsaraPreviewState {

    public final StoryblocksRepository valsaraPreviewRepo;

    public ValsaraPreviewState(
            StoryblocksRepository valsaraPreviewRepo,
            ExtractorTypeMapper deviceFilePreviewRepo,
            SubscriptionRepo valsaraSubscriptionRepo
    ) {
        // Each check throws with the parameter name on null, so construction fails before any
        // field is set.
        Intrinsics.checkNotNullParameter(valsaraPreviewRepo, "valsaraPreviewRepo");
        Intrinsics.checkNotNullParameter(deviceFilePreviewRepo, "deviceFilePreviewRepo");
        Intrinsics.checkNotNullParameter(valsaraSubscriptionRepo, "valsaraSubscriptionRepo");

        this.valsaraPreviewRepo = valsaraPreviewRepo;
    }
}
