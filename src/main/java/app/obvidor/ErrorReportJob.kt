package app.obvidor

public suspend fun VeldaDexViewModel.errorReportJob(e: Throwable) {
    // Emits the throwable unchanged.
    errorEmitter.emit(e)
}
