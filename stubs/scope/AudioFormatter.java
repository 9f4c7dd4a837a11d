package scope;

/**
 * The R8 merge class under this name as PresetsViewModelFactory reads it: only the static provider of its
 * FilterOptions, the player frame-fit mapper (filtermapping.ComponentFactory 17).
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    public static final javax.inject.Provider filterOptionsProvider = new filtermapping.ComponentFactory(17);
}
