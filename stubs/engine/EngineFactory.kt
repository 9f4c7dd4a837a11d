package engine

/**
 * Stand-in for the library class the code names engine.EngineFactory (a tink name, but tink's
 * EngineFactory takes no int): app.utils.AnalyticsModule builds one with 17 and uses nothing of it.
 */
class EngineFactory(val kind: Int)
