/*
 * Keeps one ImportSortingRepository for its users; the constructor rejects a null repository
 * through Kotlin's parameter check before storing it.
 */
package app.importing;

import app.repository.ImportSortingRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for the {@link ImportSortingRepository}.
 */
public final class ImportSortingHolder {
    public final ImportSortingRepository importSortingRepo;

    public ImportSortingHolder(ImportSortingRepository importSortingRepo) {
        Intrinsics.checkNotNullParameter(importSortingRepo, "importSortingRepo");
        this.importSortingRepo = importSortingRepo;
    }
}
