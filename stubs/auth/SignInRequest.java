package auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Plain stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.GoogleSignInClient):
 * no Google Play services here. It keeps the context and options the sign-in intent is built from,
 * answers the plain sign-in mode (4: the intent as built, no fallback action), and signing out or
 * revoking access completes at once with nothing signed in.
 */
public final class SignInRequest {
    public final Context context;
    public final Api.ApiOptions options;

    public SignInRequest(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public int getMode() {
        return 4;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
