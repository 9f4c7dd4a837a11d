package app.scene;

/**
 * A enum class that defines commands related to translation control.
 */
public enum TranslationCommand {
    /**
     * Command to start translation.
     */
    StartTranslating,

    /**
     * Command to stop translation.
     */
    StopTranslating
}
