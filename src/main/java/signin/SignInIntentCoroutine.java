/*
 * Builds a sign-in Intent from a SignInRequest and starts it from the given Activity with the
 * owner's request code, returning Unit without suspending. The request's mode picks the Intent
 * action. Its options are cast to GoogleSignInOptions for every mode, so other option types fail
 * with ClassCastException.
 */
package signin;

import license.LicenseClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import auth.SignInRequest;

import intents.SignInIntents;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.android.gms.common.api.Api;

public final class SignInIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final LicenseClient owner;
   public final SignInRequest request;

   public SignInIntentCoroutine(Activity activity, SignInRequest request, LicenseClient owner, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.request = request;
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SignInIntentCoroutine(this.activity, this.request, this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SignInIntentCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SignInRequest request = this.request;
      int mode = request.getMode();
      int index = mode - 1;
      // Mode 0 ends here with a NullPointerException before any Intent is built.
      if (mode == 0) {
         throw null;
      }
      Api.ApiOptions options = request.options;
      Context context = request.context;
      Intent intent;
      // index is mode - 1: mode 3 (index 2) gets the APPAUTH_SIGN_IN action, mode 4 (index 3)
      // keeps the Intent as created, and any other mode, such as 1 or 2, gets NO_IMPL.
      if (index != 2) {
         if (index != 3) {
            GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
            SignInIntents.logger.d("getNoImplementationSignInIntent()", new Object[0]);
            intent = SignInIntents.createSignInIntent(context, signInOptions);
            intent.setAction("com.google.android.gms.auth.NO_IMPL");
         } else {
            intent = SignInIntents.createSignInIntent(context, (GoogleSignInOptions)options);
         }
      } else {
         GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
         SignInIntents.logger.d("getFallbackSignInIntent()", new Object[0]);
         intent = SignInIntents.createSignInIntent(context, signInOptions);
         intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
      }

      // The outcome comes back to the Activity's result handling under owner.requestCode; nothing
      // here waits for it.
      this.activity.startActivityForResult(intent, this.owner.requestCode);
      return Unit.INSTANCE;
   }
}
