package app.module

import app.log.LogcatHandler
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A part of the app with its own java.util.logging logger ([name]); its records go to Logcat under
 * [tag] (LogcatHandler).
 */
abstract class FeatureModule(@JvmField val name: String, @JvmField val tag: Any) {
    private val logger: Logger = Logger.getLogger(name)

    init {
        logger.addHandler(LogcatHandler(this))
    }

    /** Logs an error with its throwable. */
    fun log(message: String, throwable: Throwable) {
        logger.log(Level.SEVERE, message, throwable)
    }

    /** Logs an error message (no throwable). */
    fun error(message: String) {
        logger.log(Level.SEVERE, message)
    }
}
