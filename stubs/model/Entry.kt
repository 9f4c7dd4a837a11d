package model

/**
 * Stand-in for the unidentified library type that app.utils.AnalyticsModule's Mapper casts to; the code
 * uses no member of it.
 */
interface Entry
