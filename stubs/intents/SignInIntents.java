package intents;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.logging.Logger;

/**
 * Facade for play-services-auth's sign-in intent helper (com.google.android.gms.auth.api.signin.internal.zbm)
 * under the name the decompiled files use.
 */
public final class SignInIntents {
    /** The helper's logger (tag GoogleSignInCommon, as in play-services-auth). */
    public static final Logger logger = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    /** zbm.zba: the sign-in intent for SignInHubActivity, with the options in its extras. */
    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        return zbm.zba(context, options);
    }
}
