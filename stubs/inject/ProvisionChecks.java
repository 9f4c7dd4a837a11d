package inject;

import dagger.internal.Preconditions;

/** Facade: requireProvided -> dagger.internal.Preconditions.checkNotNullFromProvides. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
