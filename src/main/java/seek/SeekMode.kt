package seek

/** The seek precision PlayerFragment.onStart names: EXACT is the playhead's exact seek action (ExactSeekAction()). */
object SeekMode {
    @JvmField
    val EXACT: app.flow.PlaybackAction = app.flow.ExactSeekAction()
}
