package app.license

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.jvm.internal.Ref
import validation.LicenseResult

/**
 * The online step of the licence check (SignInValidationCoroutine, network available): asks the
 * licence server for this account through validateApp (ValidateAppCoroutine), starting from the
 * result so far.
 */
suspend fun DynamicsReleaseTimeListener(
    account: GoogleSignInAccount,
    dependencies: ByteBotCoordinator,
    result: LicenseResult,
): LicenseResult {
    val status = Ref.ObjectRef<LicenseResult>()
    status.element = result
    validateApp(account, dependencies, status)
    return status.element
}
