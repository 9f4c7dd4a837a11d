package app.editor2

class ReportThrowable(private val owner: PlayerViewModel, private val error: Throwable) {

    /**
     * Forwards the error to the view model's error emitter, suspending while it emits.
     */
    suspend operator fun invoke() = owner.errorEmitter.emit(error)
}
