package common;

import dagger.internal.Preconditions;

/** Facade for dagger.internal.Preconditions under the name the decompiled files use. */
public final class Checks {
    private Checks() {
    }

    /** Preconditions.checkBuilderRequirement: a bound instance missing from the component builder. */
    public static <T> void checkRequirement(Class<T> clazz, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
