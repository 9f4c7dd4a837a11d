package app.transfer

/** The export request under the name ExportJob and ExportSettingsJob take it (getSettings, getDestination). */
typealias DynamicsReleaseTimeListener = ExportRequest

/** The state ExportJob pushes when its export has run (the progress notification shows nothing for it). */
object ExportCancelEvent : ExportState()
