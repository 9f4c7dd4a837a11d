package app.di.checks;

import dagger.internal.Preconditions;

/** Facade: requireProvided -> dagger.internal.Preconditions.checkNotNullFromProvides. */
public final class InjectionChecks {
    private InjectionChecks() {
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
