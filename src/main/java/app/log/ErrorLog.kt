package app.log

/** The error log the preview's waveform job writes a failed load to: the app's shared logger (logging.Logging). */
object ErrorLog {
    val logger: logging.AppLogger get() = logging.Logging.logger
}
