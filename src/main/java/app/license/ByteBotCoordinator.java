package app.license;

import android.content.Intent;

import app.async.Validator;

import app.bytebot.LicenseServiceProvider;
import app.bytebot.LicenseStorageProvider;

import kotlin.coroutines.CoroutineContext;

import app.media3.TemplateRepository;

import com.google.android.gms.internal.measurement.l3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;

import jobs.JobFactory;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the license repositories together with a coroutine scope for their background work.
 */
public final class ByteBotCoordinator {
    public final LicenseServiceProvider byteBotRepo;
    public final LicenseStorageProvider byteBotPref;
    public final ContextScope componentScope;
    public final TemplateRepository networkStatusRepo;
    public Job networkStatusService;
    public final int numberOfRetries;
    public final Validator validator;
    // The allowance of starts let through on the stored licence without the server (kNoFA).
    public final int MAX_VALIDATION_ERROR_COUNT;
    // The scope the licence check and the account change run in (MainActivityDialogClickListener 5).
    public final CoroutineScope coroutineScope;

    public ByteBotCoordinator(LicenseServiceProvider byteBotRepo, LicenseStorageProvider byteBotPref, Validator validator, TemplateRepository networkStatusRepo) {
        // Each dependency is checked for null up front so a missing injection fails here, naming
        // the parameter.
        Intrinsics.checkNotNullParameter(byteBotRepo, "byteBotRepo");
        Intrinsics.checkNotNullParameter(byteBotPref, "byteBotPref");
        Intrinsics.checkNotNullParameter(validator, "validator");
        Intrinsics.checkNotNullParameter(networkStatusRepo, "networkStatusRepo");
        this.byteBotRepo = byteBotRepo;
        this.byteBotPref = byteBotPref;
        this.validator = validator;
        this.networkStatusRepo = networkStatusRepo;
        // Kind 0 of ValueProvider, so uncaught exceptions in this scope are dropped rather than
        // crashing or logged.
        Lazy exceptionHandler = LazyKt.lazy(ValueProvider.ExceptionHandler);
        CoroutineDispatcher io = Dispatchers.IO;
        // A job of this coordinator's own, so cancelling it stops all work launched in the scope.
        CompletableJob job = JobFactory.create();
        // Scope made of the dispatcher, a new job and the exception handler.
        this.componentScope = (ContextScope) l3.c(io.plus(job).plus((CoroutineExceptionHandler) exceptionHandler.getValue()));
        // Fixed count; no constructor argument changes it.
        this.numberOfRetries = 3;
        this.MAX_VALIDATION_ERROR_COUNT = this.numberOfRetries;
        this.coroutineScope = this.componentScope;
    }

    public final int getMaxRetries() {
        return this.numberOfRetries;
    }

    public final CoroutineScope getScope() {
        return this.componentScope;
    }

    /**
     * The activity's result: for the sign-in request, SignInResultLambda hands the picked account (or
     * none) to the licence client, whose check waits on it.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        l3.R0(this.componentScope, null, null, new SignInResultLambda(this, requestCode, resultCode, data, null), 3);
    }
}
