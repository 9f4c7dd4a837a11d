package mapping

/**
 * Stand-in for an unidentified library mapping function that R8 merged into app.utils.AnalyticsModule
 * (there it casts its value to model.Entry).
 */
interface Mapper {
    fun map(value: Any?): Any?
}
