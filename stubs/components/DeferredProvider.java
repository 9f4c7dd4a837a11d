package components;

import inject.ProviderHandler;
import javax.inject.Provider;

/**
 * Stand-in for Firebase components' OptionalProvider (package-private there): a provider whose delegate is
 * set once, later; a handler registered before that is kept as pendingHandler.
 */
public class DeferredProvider {
    public static final Provider NOT_SET = () -> null;

    public volatile Provider delegate = NOT_SET;
    public ProviderHandler pendingHandler;
}
