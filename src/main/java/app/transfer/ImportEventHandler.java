/*
 * Kotlin one-argument lambda bound to an ImportService, with its behaviour chosen by the id given
 * at construction. Ids 0 and 1 pass a PresetsImportResult on to
 * ImportService.dispatchImportResult, while any other id treats the argument as a completion
 * Throwable and tears down the running import. Every path returns Unit.
 */
package app.transfer;

import app.importing.PresetsImportResult;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.service.ImportService;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class ImportEventHandler extends Lambda implements Function1 {
    public final int id;
    public final ImportService service;

    public ImportEventHandler(ImportService service, int i10) {
        // Declares arity 1 to the Lambda base class, matching the single argument invoke receives.
        super(1);
        this.id = i10;
        this.service = service;
    }

    /**
     * Both branches do the same thing: reject a null result through the parameter check, then
     * dispatch it to the service.
     */
    public void onEvent(PresetsImportResult presetsImportResult) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(presetsImportResult, "it");
                ImportService.dispatchImportResult(this.service, presetsImportResult);
                break;
            default:
                Intrinsics.checkNotNullParameter(presetsImportResult, "it");
                ImportService.dispatchImportResult(this.service, presetsImportResult);
                break;
        }
    }

    /**
     * A non-null argument of the wrong type for the chosen id fails with a ClassCastException at
     * the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                onEvent((PresetsImportResult) obj);
                return unit;
            case 1:
                onEvent((PresetsImportResult) obj);
                return unit;
            default: {
                // Completion handler: clears the running import and stops the foreground notification.
                Throwable throwable = (Throwable) obj;
                ImportService importService = this.service;
                // The progress job is cancelled only when present and then cleared, so a second
                // run finds null and skips the cancel.
                importService.currentImport = null;
                Job job = importService.progressJob;
                if (job != null) {
                    job.cancel(null);
                }
                importService.progressJob = null;
                ImportCompletion importCompletion = new ImportCompletion(importService, null);
                l3.R0(importService.scope, null, null, importCompletion, 3);
                // Passing true also removes the foreground notification when the service leaves
                // the foreground state.
                importService.stopForeground(true);
                return unit;
            }
        }
    }
}
