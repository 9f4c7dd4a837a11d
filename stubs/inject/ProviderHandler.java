package inject;

import javax.inject.Provider;

/** Stand-in for Firebase's Deferred.DeferredHandler: told once the deferred provider is available. */
public interface ProviderHandler {
    void handle(Provider provider);
}
