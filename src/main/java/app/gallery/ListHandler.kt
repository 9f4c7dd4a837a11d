package app.gallery

/**
 * The owner of the suspend step SuspendContinuation resumes ([handle] over a list).
 *
 * Behaviour not shown by any caller: no file builds a ListHandler or shows what handle does with the list.
 */
class ListHandler {
    suspend fun handle(list: List<*>?): Any? = Unit
}
