/*
 * Models each analytics event the app reports as a subtype of one sealed class. Each subtype gives
 * an event name, a string-to-string parameter map built from AnalyticsEventAttrs keys, and in some
 * cases whether device info should be attached. Singleton objects cover events with fixed content,
 * while data classes turn their constructor values into parameters. Because the class is sealed, a
 * when over AnalyticsEvent can cover every case without an else branch.
 */
package com.pelnodor.luma.domain.entity.analytics

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

sealed class AnalyticsEvent : IAnalyticsEvent {
    /**
     * Both backup outcomes share the event name "backup_restored" and differ only in the "true" or
     * "false" value of the result parameter, so a consumer must read that parameter to tell them
     * apart.
     */
    object BackupRestoredSuccessfully : AnalyticsEvent() {
        override val eventName: String = "backup_restored"
        override val params: Map<String, String> by lazy {
            mapOf(AnalyticsEventAttrs.BACKUP_RESTORED_SUCCESSFUL to "true")
        }
    }
    object BackupRestoredError : AnalyticsEvent() {
        override val eventName: String = "backup_restored"
        override val params: Map<String, String> by lazy {
            mapOf(AnalyticsEventAttrs.BACKUP_RESTORED_SUCCESSFUL to "false")
        }
    }
    data class DefenderFailed(
        val storeName: String,
        val androidVersion: Int,
        val installerPackageName: String?,
        val initiatingPackageName: String?,
        val hasSigningInfo: Boolean,
    ) : AnalyticsEvent() {
        override val addDeviceInfo: Boolean = false
        override val eventName: String = "defender_failed"
        /**
         * The map is built eagerly at construction. Null package names are sent as the literal
         * text "null", so every key is always present. The Int and Boolean fields are sent in
         * their toString forms, for example "33" and "false".
         */
        override val params: Map<String, String> = mapOf(
            AnalyticsEventAttrs.STORE_NAME to storeName,
            AnalyticsEventAttrs.DefenderFailed.ANDROID_VERSION to androidVersion.toString(),
            AnalyticsEventAttrs.DefenderFailed.INSTALLER_PACKAGE_NAME to (installerPackageName ?: "null"),
            AnalyticsEventAttrs.DefenderFailed.INITIATING_PACKAGE_NAME to (initiatingPackageName ?: "null"),
            AnalyticsEventAttrs.DefenderFailed.HAS_SIGNING_INFO to hasSigningInfo.toString(),
        )
    }

    data class SubscriptionPurchased(
        val storeName: String,
        val subscriptionId: String,
    ) : AnalyticsEvent() {
        override val addDeviceInfo: Boolean = false
        override val eventName: String = "subscription_pay"
        override val params: Map<String, String> = mapOf(
            AnalyticsEventAttrs.STORE_NAME to storeName,
            AnalyticsEventAttrs.Billing.SUBSCRIPTION_ID to subscriptionId,
        )
    }

    data class AnotherInstallationSource(val source: String) : AnalyticsEvent() {
        override val eventName: String = "another_installation_source"
        /**
         * The lazy delegate defers building the map until params is first read, then reuses the
         * same map.
         */
        override val params: Map<String, String> by lazy {
            mapOf(AnalyticsEventAttrs.INSTALLER_APP to source)
        }
    }

    data class ProcessScoringSuccess(
        val maxPlayerAmount: Int,
        val hasMemoryKillerLimitation: Boolean,
    ) : AnalyticsEvent() {
        override val addDeviceInfo: Boolean = true
        override val eventName: String = "process_scoring"
        override val params: Map<String, String> by lazy {
            mapOf(
                AnalyticsEventAttrs.ProcessScoring.RESULT to "true",
                AnalyticsEventAttrs.ProcessScoring.MAX_PLAYER_AMOUNT to maxPlayerAmount.toString(),
                AnalyticsEventAttrs.ProcessScoring.HAS_MEMORY_KILLER_LIMITATION to hasMemoryKillerLimitation.toString()
            )
        }
    }

    data class SupportUploadProject(val isSuccess: Boolean) : AnalyticsEvent() {
        /**
         * The outcome is encoded in the event name rather than in params, which stays empty.
         */
        override val eventName: String =
            if (isSuccess) "support_upload_project_success" else "support_upload_project_failed"
        override val addDeviceInfo: Boolean = true
        override val params: Map<String, String> = emptyMap()
    }

    data class Export(val settings: ExportSettings, val isSuccess: Boolean) : AnalyticsEvent() {
        override val eventName: String = if (isSuccess) "export_success" else "export_failed"
        override val addDeviceInfo: Boolean = true
        override val params: Map<String, String> = mapOf(
            AnalyticsEventAttrs.Export.EXPORT_TYPE to when {
                settings is ExportSettings.MediaSettings.AudioSettings ->
                    AnalyticsEventAttrs.Export.EXPORT_TYPE_AUDIO

                settings is ExportSettings.MediaSettings.MovieSettings ->
                    AnalyticsEventAttrs.Export.EXPORT_TYPE_MOVIE

                else -> AnalyticsEventAttrs.Export.EXPORT_TYPE_PROJECT
            }
        )
    }

    /**
     * These objects override only eventName, so params and addDeviceInfo are whatever
     * IAnalyticsEvent supplies by default.
     */
    object RemovingOldFiles : AnalyticsEvent(){
        override val eventName: String = "click_removing_old_files"
    }
    object RecoveringOldFiles : AnalyticsEvent(){
        override val eventName: String = "click_recovering_old_files"
    }

    object ProjectCreated : AnalyticsEvent(){
        override val eventName: String = "project_created"
    }

    object MediaAddedToTimeline : AnalyticsEvent(){
        override val eventName: String = "media_added_to_timeline"
    }

}
