package observers

/**
 * app.di.ObserverFactory 6. Behaviour not shown by any caller: only the factory makes it, with no
 * argument; it takes the shape of the factory's other emitters (a shared flow without replay).
 */
class StateChannelEmitter : ValueEmitter()
