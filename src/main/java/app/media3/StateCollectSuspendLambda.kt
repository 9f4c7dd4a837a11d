/*
 * Collects the repository's busy flow with collectLatest into a collector holding a shared
 * BooleanRef.
 */
package app.media3

import kotlinx.coroutines.flow.collectLatest

suspend fun collectBusyState(repo: LumaProjectRepo, holder: kotlin.jvm.internal.Ref.BooleanRef) {
    repo.busyFlow.collectLatest(StateCollectorSuspendLambda(holder))
}
