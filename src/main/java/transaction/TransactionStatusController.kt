package transaction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Holds the listeners of edit-transaction status; a screen adds itself while started and removes itself on stop. */
class TransactionStatusController : CoroutineScope {
    val listeners: MutableList<TransactionStatusListener> = mutableListOf()

    /** True while an edit transaction runs; the gallery defers its list update then (read under this lock). */
    @JvmField var inTransaction: Boolean = false

    /** The deferred update each event runs when its transaction ends (RegisterHandlerTask adds one per event). */
    @JvmField val handlers: MutableMap<TransactionEvent, Any> = mutableMapOf()

    override val coroutineContext = SupervisorJob() + Dispatchers.Main
}

/** The parts whose update a transaction defers (GalleryListHandler: the gallery's media list). */
enum class TransactionEvent { GalleryMedia }

/** Registers [handler] as the deferred update of [event] (GalleryListHandler launches it on the controller). */
class RegisterHandlerTask(
    val controller: TransactionStatusController,
    val event: TransactionEvent,
    val handler: Any,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        synchronized(controller) { controller.handlers[event] = handler }
        return Unit
    }
}
