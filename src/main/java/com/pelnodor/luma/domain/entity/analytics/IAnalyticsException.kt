package com.pelnodor.luma.domain.entity.analytics

/**
 * A caught error for the crash reports: the throwable with its name, the method and class where it
 * was caught, and the inputs of the failed operation (none unless given).
 */
interface IAnalyticsException {
    val throwableName: String
    val methodUsed: String
    val declaringClass: String
    val throwable: Throwable
    val params: Map<String, String> get() = emptyMap()
}
