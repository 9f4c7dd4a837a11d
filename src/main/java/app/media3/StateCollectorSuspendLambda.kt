package app.media3

import kotlin.jvm.internal.Ref

/** Keeps each busy state of the project repository in [holder] as it arrives (collectBusyState). */
class StateCollectorSuspendLambda(private val holder: Ref.BooleanRef) : suspend (Boolean) -> Unit {
    override suspend fun invoke(busy: Boolean) {
        holder.element = busy
    }
}
