package app.log;

import app.module.FeatureModule;

public final class PresentationModule extends FeatureModule {
    /**
     * Shared singleton, so callers can use INSTANCE instead of creating new modules.
     */
    public static final PresentationModule INSTANCE = new PresentationModule();

    /** The module under the name the callers log through (PixelCopyListener: logger.error). */
    public static final PresentationModule logger = INSTANCE;

    public PresentationModule() {
        // The first value is the module name and the second is passed on as the module's tag data.
        super(
            "presentation",
            "com.example.editor.presentation"
        );
    }

    /** Logs [message] with [throwable] under this module (app.transfer.ImportFilesJob's import error). */
    public static void logError(String message, Throwable throwable) {
        INSTANCE.log(message, throwable);
    }
}
