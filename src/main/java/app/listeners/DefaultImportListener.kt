package app.listeners

/** The downloaded step of a project import (app.transfer.ImportFilesJob): the unpacking progress that follows tells it. */
object DefaultImportListener : () -> Unit {
    override fun invoke() = Unit
}
