package com.pelnodor.luma.domain.entity.analytics

/** An analytics event: its name, its parameters (none unless given) and whether device info is added. */
interface IAnalyticsEvent {
    val eventName: String
    val params: Map<String, String> get() = emptyMap()
    val addDeviceInfo: Boolean get() = false
}
