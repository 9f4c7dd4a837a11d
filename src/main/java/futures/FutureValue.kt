package futures

/** The pending value an [app.tasks.EventDispatcher] dispatch completes. */
interface FutureValue
