package app.scene;

/**
 * The enum class that defines selection mode
 */
public enum SelectionMode {
    /**
     * SINGLE and MULTI are the only modes.
     */
    SINGLE,
    MULTI
}
