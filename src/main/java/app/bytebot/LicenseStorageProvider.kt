package app.bytebot

import android.content.SharedPreferences

/**
 * The licence state stored on the device (signin.LicenseStorage): whether a licence was confirmed,
 * for which account and when, and how many starts were let through without reaching the server.
 */
interface LicenseStorageProvider {
    val preferences: SharedPreferences
    val isHaveLicence: Boolean
    val accountId: String?
    val noFactAppearance: Int
    val lastDateTimeLicence: Long

    /** Wipes the stored licence data. */
    fun clear()
}
