/*
 * Checks a signed-in account's license with a remote service and writes the outcome into the
 * shared reference. An active status stores the email, a true "kHL" flag, the current time and a
 * zeroed "kNoFA" counter in preferences, then yields NoError. Any other status yields
 * LicenseHaveNot. When the request throws an IOException, a stored license for the same email is
 * accepted while the counter stays below maxRetries, and each acceptance raises the counter by
 * one. Otherwise stored data is cleared, the client checks again, and the result is
 * LicenseHaveNot.
 */
package app.license

import android.accounts.Account
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson.JacksonFactory
import com.google.api.services.bytebot.v1.ByteBot
import com.google.api.services.bytebot.v1.model.GetLicenseStatusResponse
import java.io.IOException
import kotlin.jvm.internal.Ref
import license.LicenseClient
import signin.LicenseStorage
import validation.LicenseResult

suspend fun validateApp(
    account: GoogleSignInAccount,
    config: ByteBotCoordinator,
    statusBlock: Ref.ObjectRef<LicenseResult>,
) {

    Log.e("Nils","validateApp checkIfUserHasLicense - call account = ${account.email}")
    val repo = config.byteBotRepo as LicenseClient
    val scopes = repo.scopes.toSet()

    // The credential is bound to the account's email as a "com.google" account; a null email
    // leaves no account selected.
    val credential = GoogleAccountCredential.usingOAuth2(repo.context, scopes).apply {
        selectedAccount = account.email?.let { Account(it, "com.google") }
    }

    val service = ByteBot.Builder(NetHttpTransport(), JacksonFactory(), credential)
        .setApplicationName(repo.appName)
        .build()

    // Only IOException becomes null, which leads to the stored-license fallback below; other
    // exceptions propagate to the caller.
    val response = try {
        service.applications().getLicenseStatus(repo.appName).execute()
    } catch (e: IOException) {
        null
    }

    Log.e("Nils","validateApp responce = $response")

    if (response != null) {
        val isActive =
            response is GetLicenseStatusResponse && "ACTIVE" == response.status
        Log.e("Nils","validateApp isActive = $isActive")

        val result = if (isActive) {
            val email = account.email ?: "Unknown"
            val editor = (config.byteBotPref as LicenseStorage).preferences.edit()
            editor.putString("kAN", email)
            editor.putBoolean("kHL", true)
            editor.putLong("kLT", System.currentTimeMillis())
            editor.putInt("kNoFA", 0)
            editor.apply()
            LicenseResult.NoError
        } else LicenseResult.LicenseHaveNot

        statusBlock.element = result
        return
    }

    // Request failed: accept the stored license for the same account a limited number of times
    val email = account.email
    val pref = config.byteBotPref as LicenseStorage
    if (email != null && pref.preferences.getBoolean("kHL", false)) {
        val savedEmail = pref.preferences.getString("kAN", null)
        if (email == savedEmail) {
            val counter = pref.preferences.getInt("kNoFA", 0)
            // With maxRetries 3 and a stored counter of 2, this failure is accepted and the
            // counter becomes 3, so the next failed request falls through to clearing.
            if (counter < config.maxRetries) {
                val editor = pref.preferences.edit()
                editor.putInt("kNoFA", counter + 1)
                editor.apply()
                statusBlock.element = LicenseResult.NoError
                return
            }
        }
    }

    // Reached when the email is null, no license flag is stored, the saved email differs, or the
    // counter has reached maxRetries.
    pref.clear()
    repo.checkLicense()
    statusBlock.element = LicenseResult.LicenseHaveNot
}
