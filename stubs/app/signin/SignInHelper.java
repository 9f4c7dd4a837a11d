package app.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/** Facade for play-services-auth's GoogleSignIn under the name the decompiled files use. */
public final class SignInHelper {
    private SignInHelper() {
    }

    /** GoogleSignIn.getSignedInAccountFromIntent: the account the sign-in screen answered with. */
    public static Task<GoogleSignInAccount> fromIntent(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }
}
