/*
 * Holds the parameter keys used to build AnalyticsEvent parameter maps, plus the fixed export-type
 * values, grouped in nested objects by event. Marking them const val makes each a compile-time
 * constant that is inlined where it is used.
 */
package com.pelnodor.luma.domain.entity.analytics

object AnalyticsEventAttrs {
    const val BACKUP_RESTORED_SUCCESSFUL = "backup_restored_result"
    const val STORE_NAME = "store_name"
    const val INSTALLER_APP = "installer_app"
    object Export {
        const val EXPORT_TYPE = "export_type"
        /**
         * These three are values of the EXPORT_TYPE parameter, not keys, and AnalyticsEvent.Export
         * picks one per event.
         */
        const val EXPORT_TYPE_AUDIO = "export_type_audio"
        const val EXPORT_TYPE_MOVIE = "export_type_movie"
        const val EXPORT_TYPE_PROJECT = "export_type_project"
    }

    object DefenderFailed {
        const val INSTALLER_PACKAGE_NAME = "installer_pn"
        const val INITIATING_PACKAGE_NAME = "initiating_pn"
        const val ANDROID_VERSION = "android_version"
        const val HAS_SIGNING_INFO = "has_signing_info"
    }

    object Billing {
        const val SUBSCRIPTION_ID = "subscription_id"
    }

    object ProcessScoring {
        const val RESULT = "pr_sc_result"
        const val MAX_PLAYER_AMOUNT = "pr_sc_max_player_amount"
        const val HAS_MEMORY_KILLER_LIMITATION = "pr_sc_memory_killer_limit"
    }
}
