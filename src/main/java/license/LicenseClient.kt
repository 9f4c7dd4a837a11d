package license

import android.app.Activity
import android.content.Context
import app.bytebot.LicenseServiceProvider
import auth.SignInRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.tasks.OnCompleteListener
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signin.AwaitLatchCoroutine
import signin.ClearDataListener
import signin.LatchAwaitCoroutine
import signin.SignInIntentCoroutine

/**
 * The Google account of the licence check. signIn answers the account already signed in, or starts
 * the sign-in screen (SignInIntentCoroutine) and waits on [latch] until the activity's result hands
 * the picked account in (app.license.SignInResultLambda, request code [requestCode]).
 */
class LicenseClient(@JvmField val context: Context) : LicenseServiceProvider {

    /** The package name the licence is asked for (ByteBot getLicenseStatus) and the API client's name. */
    @JvmField val appName: String = context.packageName

    /** OAuth scopes of the licence request (GoogleAccountCredential.usingOAuth2). */
    @JvmField val scopes: List<String> = listOf(Scopes.EMAIL)

    @JvmField val requestCode: Int = REQUEST_CODE_SIGN_IN

    /** Set by SignInResultLambda from the sign-in screen's answer; null when none was picked. */
    @JvmField var account: GoogleSignInAccount? = null

    /** Counted down once the sign-in screen has answered. */
    @JvmField var latch: CountDownLatch? = null

    private val signInRequest: SignInRequest by lazy {
        SignInRequest(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
    }

    override suspend fun signIn(activity: Activity): Any? = execute(activity)

    /** The signed-in account; without one, the sign-in screen is started and its answer awaited. */
    suspend fun execute(activity: Activity?): GoogleSignInAccount? {
        GoogleSignIn.getLastSignedInAccount(context)?.let { return it }
        if (activity == null) return null
        account = null
        latch = CountDownLatch(1)
        withContext(Dispatchers.Main) { runBody(SignInIntentCoroutine(activity, signInRequest, this@LicenseClient, null)) }
        withContext(Dispatchers.IO) { runBody(AwaitLatchCoroutine(this@LicenseClient, null)) }
        return account
    }

    override suspend fun signOut() {
        account = null
        signInRequest.signOut()
    }

    /** After the stored licence is wiped: revokes the app's access, so the next start picks an account anew. */
    suspend fun checkLicense() {
        val cleared = CountDownLatch(1)
        @Suppress("UNCHECKED_CAST")
        signInRequest.revokeAccess().addOnCompleteListener(ClearDataListener(cleared) as OnCompleteListener<Void>)
        withContext(Dispatchers.IO) { runBody(LatchAwaitCoroutine(cleared, null)) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runBody(block: Any): Any? =
        (block as suspend CoroutineScope.() -> Any?).invoke(this)

    companion object {
        const val REQUEST_CODE_SIGN_IN = 9001
    }
}
