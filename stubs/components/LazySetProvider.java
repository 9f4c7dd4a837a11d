package components;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase components' LazySet (package-private there): providers added before the set is
 * first read wait in pendingProviders; afterwards each is resolved into values at once.
 */
public class LazySetProvider {
    public Set values;
    public final Set pendingProviders = new HashSet();
}
