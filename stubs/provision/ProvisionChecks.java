package provision;

import dagger.internal.Preconditions;

/** Facade: checkProvided -> dagger.internal.Preconditions.checkNotNullFromProvides. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
