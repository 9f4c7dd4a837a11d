package app.transfer

/**
 * An event of the import flow that view models collect: a user preset list changed
 * ([AudioPreset]), a file was picked (FileSelectedEvent), …
 */
abstract class TitleEvent
