package app.bytebot

import android.app.Activity

/** The Google account side of the licence check (license.LicenseClient). */
interface LicenseServiceProvider {
    /** The signed-in Google account, or null when none was picked. */
    suspend fun signIn(activity: Activity): Any?

    suspend fun signOut()
}
