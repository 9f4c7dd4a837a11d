package math;

/**
 * The static field R8 merged under this name: the size/position type mapper's provider.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The size/position type mapper's provider PresetsViewModelFactory reads as its FilterSource (filtermapping.ComponentFactory 18). */
    public static final javax.inject.Provider filterSourceProvider = new filtermapping.ComponentFactory(18);
}
