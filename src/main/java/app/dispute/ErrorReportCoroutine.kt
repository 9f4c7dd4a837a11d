/*
 * Forwards a throwable to the view model's errorEmitter, suspending while emit does.
 */
package app.dispute

internal suspend fun errorReport(owner: DisputeViewModel, throwable: Throwable) {
    owner.errorEmitter.emit(throwable)
}
