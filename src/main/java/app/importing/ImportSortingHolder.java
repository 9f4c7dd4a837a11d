package app.importing;

import app.repository.ImportSortingRepository;

/**
 * Holder for the {@link ImportSortingRepository}.
 */
public final class ImportSortingHolder {
    public final ImportSortingRepository importSortingRepo;

    public ImportSortingHolder(ImportSortingRepository importSortingRepo) {
        // Throws at construction if the repository is null, so importSortingRepo is never null
        // afterwards.
        com.google.gson.internal.r_2.m(importSortingRepo, "importSortingRepo");
        this.importSortingRepo = importSortingRepo;
    }
}
