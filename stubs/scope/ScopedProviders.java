package scope;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Facade: cached -> dagger.internal.DoubleCheck.provider (a provider that computes its value once). */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static Provider cached(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
