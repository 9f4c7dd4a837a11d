package app.transfer

/**
 * An event of the import flow that view models collect: a user preset list changed
 * ([AudioPreset]), a file was picked (FileSelectedEvent), …
 */
abstract class TitleEvent {
    /** A failed file of the import (app.exportimport.ImportEventHandler hands [file] to the window's error emitter). */
    class FileEvent(@JvmField val file: Throwable) : TitleEvent()
}
