package app.title

/**
 * The event the player sends the title editor when a text layer is tapped on the player (PlayerCallback 17): the
 * title settings open their text editor with the layer's horizontal alignment. The title settings fragment handles
 * one event, [OpenEditTitleTextDialog], whose constructor takes that alignment.
 */
typealias UpdateHorizontalAlignment = OpenEditTitleTextDialog
