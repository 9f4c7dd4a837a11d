/*
 * Decides whether the app may start by checking a stored licence, the network state and a
 * signed-in account, then reports the outcome on the main thread. validateApp begins with result
 * set to UnknownError. Each branch assigns result and returns, and the finally block reads it to
 * call either listener or callback. Values saved in byteBotPref (licence flag, account id, licence
 * time and a counter) decide whether the stored licence is accepted or DynamicsReleaseTimeListener
 * is run.
 */
package app.license

import android.app.Activity
import android.util.Log
import androidx.core.content.edit
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import validation.LicenseResult

suspend fun validateApp(
    dependencies: ByteBotCoordinator,
    activity: Activity,
    listener: () -> Unit,
    callback: (LicenseResult) -> Unit
) {
    Log.e("Roma", "validateApp")
    // If an exception escapes before any assignment, finally still reports UnknownError through
    // callback, and the exception then propagates.
    var result: LicenseResult = LicenseResult.UnknownError
    try {
        val byteBotPref = dependencies.byteBotPref
        Log.e("Roma", "validateApp signInCurrentUser isHave = ${byteBotPref.isHaveLicence}")

        val networkStatus = dependencies.networkStatusRepo.getNetworkStatus().first()
        Log.e("Roma", "validateApp signInCurrentUser - networkStatus = $networkStatus")


        // A network is demanded up front only when no licence is stored. An UnInitialized status
        // gets a single 400 ms wait before it is read again.
        if (byteBotPref.isHaveLicence.not()) {
            var networkStatus = dependencies.networkStatusRepo.getNetworkStatus().first()
            if (networkStatus == NetworkStatus.UnInitialized) {
                delay(400L)
            }

            networkStatus = dependencies.networkStatusRepo.getNetworkStatus().first()
            if (networkStatus == NetworkStatus.Unavailable || networkStatus == NetworkStatus.UnInitialized) {
                Log.e("Roma", "Return internet")
                result = LicenseResult.InternetUnavailable
                return
            }
        }


        // A null result, or one that is not a GoogleSignInAccount, clears the preferences and
        // signs out, so the next run starts with no stored state.
        val account = dependencies.byteBotRepo.signIn(activity) as? GoogleSignInAccount
        Log.e("Roma", "validateApp account = ${account}")
        if (account == null) {
            result = LicenseResult.AccountIsNotPick
            byteBotPref.clear()
            dependencies.byteBotRepo.signOut()
            return
        }

        val accountId = account.email
        if (!dependencies.validator.isEduVersion()){
            result = LicenseResult.ClassValidateError
            return
        }

        Log.e("Roma", "validateApp account - 1")
        if (AppCategory.getAppCategory("Education") != AppCategory.Education || AppCategory.getAppCategory(
                "Normal"
            ) != AppCategory.Normal
        ) {
            result = LicenseResult.ClassValidateError
            return
        }

        dependencies.validator.observeBaseUiUseCase.setDuration(13)


        // Changing account wipes the stored state, so the fast path below cannot pass for the new
        // account. A null email leaves the preferences untouched.
        if (accountId != null && accountId != byteBotPref.accountId) {
            byteBotPref.clear()
        }

        if (accountId != null) {
            val isValidAccount = accountId == byteBotPref.accountId
            // True while the stored counter is below MAX_VALIDATION_ERROR_COUNT.
            val isNetError = byteBotPref.noFactAppearance < dependencies.MAX_VALIDATION_ERROR_COUNT
            val isHaveLicence = byteBotPref.isHaveLicence
            // True when the licence was stored at most 86,400,000 ms (one day) ago: stored 2 hours
            // ago gives true, 25 hours ago gives false.
            val isTimeExpire =
                System.currentTimeMillis() - byteBotPref.lastDateTimeLicence <= TimeUnit.DAYS.toMillis(
                    1
                )

            // The stored licence of this account is recent enough to be trusted without a check
            if (isHaveLicence && isValidAccount && isNetError && isTimeExpire) {
                result = LicenseResult.NoError
                return
            }
        }

        val currentNetworkStatus = dependencies.networkStatusRepo.getNetworkStatus().first()
        Log.e("Roma", "networkStatusRepo.networkStatus.first() = $currentNetworkStatus")

        val lastNetworkStatus = dependencies.networkStatusRepo.getNetworkStatus().first()
        // Every status except Unavailable, UnInitialized included, takes the online path. The call
        // runs in the context of dependencies.scope, and its return value replaces result.
        if (lastNetworkStatus != NetworkStatus.Unavailable) {
            Log.e("Roma", "validateApp account - 2")
            result = withContext(dependencies.scope.coroutineContext) {
                DynamicsReleaseTimeListener(
                    account,
                    dependencies,
                    result
                )
            }
            return
        } else {
            // Needs the same conditions as the fast path except the one-day age limit.
            if (account.email != null && byteBotPref.isHaveLicence
                && account.email == byteBotPref.accountId && byteBotPref.noFactAppearance < dependencies.MAX_VALIDATION_ERROR_COUNT
            ) {
                // Offline: accept the stored licence and count this offline start
                byteBotPref.preferences
                    .edit {
                        // Writes the current counter plus one under the key kNoFA.
                        putInt(
                            "kNoFA",
                            byteBotPref.noFactAppearance + 1
                        )
                    }
                result = LicenseResult.NoError
                return
            }

            result = LicenseResult.InternetUnavailable
            return
        }
    } finally {
        Log.e("Roma", "finally block validate")
        // Report the outcome on the main thread
        withContext(Dispatchers.Main) {
            // On success listener gets no arguments, and on every other outcome callback receives
            // the failure value.
            if (result == LicenseResult.NoError) {
                listener.invoke()
            } else {
                callback.invoke(result)
            }
        }
    }
}
