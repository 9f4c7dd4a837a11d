package app.dynamite

/**
 * State of an audio encode/record loop, reported to its controller: recording, completed,
 * stopped, cancelled or failed.
 */
abstract class EncoderEvent
