/*
 * Coroutine body launched by ByteBotCoordinator.onActivityResult that turns an activity result
 * into the licence client's signed-in account. When the request code matches the client's own
 * code, it reads the account from the result intent and stores null if reading throws. It then
 * always counts down the client's latch, so a licence check blocked on that latch can go on.
 */
package app.license;

import android.content.Intent;

import license.LicenseClient;

import app.bytebot.LicenseServiceProvider;

import app.signin.SignInHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SignInResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent data;
    public final ByteBotCoordinator observe;
    public final int requestCode;
    public final int resultCode;

    public SignInResultLambda(ByteBotCoordinator byteBotCoordinator, int i, int i2, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.observe = byteBotCoordinator;
        this.requestCode = i;
        this.resultCode = i2;
        this.data = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignInResultLambda(this.observe, this.requestCode, this.resultCode, this.data, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SignInResultLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LicenseServiceProvider byteBotRepo = this.observe.byteBotRepo;
        Intent intent = this.data;
        // The cast assumes the coordinator's LicenseServiceProvider is a LicenseClient; any other
        // implementation fails here with a ClassCastException.
        LicenseClient client = (LicenseClient) byteBotRepo;
        // Results for any other request code are ignored, and the account and the latch are left
        // untouched.
        if (this.requestCode == client.requestCode) {
            try {
                // If reading the result throws, the catch below stores null, so a waiting check
                // sees no account instead of an old one.
                client.account = (GoogleSignInAccount) SignInHelper.fromIntent(intent).getResult();
            } catch (Exception e) {
                e.printStackTrace();
                client.account = null;
            } finally {
                // Releases whoever waits for the sign-in result.
                CountDownLatch latch = client.latch;
                // A null latch means nothing is waiting yet; the account has still been stored for
                // later reads.
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
