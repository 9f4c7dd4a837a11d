/*
 * Acts as a coroutine exception handler whose reaction to an uncaught exception depends on kind:
 * it drops the exception, passes it to the shared presentation logger, or prints its stack trace.
 */
package app.license;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.module.FeatureModule;

import app.log.PresentationModule;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorLoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public ErrorLoggingHandler(int i) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the exception.
                break;
            case 1:
                {
                    FeatureModule featureModule = PresentationModule.INSTANCE;
                    // A throwable with no message is logged with an empty string instead of null.
                    String message = th.getMessage();
                    featureModule.log(message != null ? message : "", th);
                    break;
                }
            default:
                th.printStackTrace();
                return;
        }
    }
}
