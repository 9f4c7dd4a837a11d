/*
 * Flow collector that turns export or import progress states into notifications, chosen by the id
 * given at construction, and stands in for the matching service's handleState method. emit casts
 * both the incoming state and the stored Service by id, builds a notification with the service's
 * own builder, and posts it under a fixed notification id, 789 for export and 531 for import, so
 * each new state replaces the previous notification instead of adding one. getFunctionDelegate
 * returns a reference to handleState, and equals and hashCode are defined through that reference.
 */
package app.transfer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.service.ExportService;
import com.pelnodor.luma.service.ImportService;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReference;

import androidx.core.app.NotificationCompat;

public final class ServiceStateHandler implements FlowCollector, FunctionAdapter {
    /**
     * Every method switches on this value; a non-zero id with a service that is not an
     * ImportService, or 0 with a service that is not an ExportService, makes the casts in emit
     * throw ClassCastException.
     */
    public final int id;
    public final Service service;

    public ServiceStateHandler(Service service, int i10) {
        this.id = i10;
        this.service = service;
    }

    // Id 0 reports export states of an ExportService, any other id import states of an ImportService.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns Unit, including states that match no branch, so collection carries
        // on without a notification update for them.
        Unit unit = Unit.INSTANCE;
        final Service service = this.service;
        switch (this.id) {
            case 0: {
                ExportState exportState = (ExportState) obj;
                ExportService exportService = (ExportService) service;
                int i10 = ExportService.NONE;
                exportService.getClass();
                // The writing-project title is the default, reused for range requests and for
                // export types that are not media.
                int i11 = R.string.share_export__writing_project;
                if (exportState instanceof ExportOptions) {
                    NotificationCompat.Builder builder = exportService.buildNotificationBuilder();
                    ExportOptions exportOptions = (ExportOptions) exportState;
                    // A media export type selects the writing-movie title; any other type keeps
                    // the project title.
                    builder.setContentTitle(exportService.getString(exportOptions.exportType instanceof ExportType.ExportAsMedia ? R.string.share_export__writing_movie : i11));
                    // Progress is given as a percent out of 100, and isIntermediate is passed as
                    // the indeterminate flag, so when it is true the bar shows no specific amount.
                    builder.setProgress(100, exportOptions.progress, exportOptions.isIntermediate);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder\n    \u2026                 .build()");
                    // All export branches post under id 789, so each update overwrites the single
                    // export notification.
                    exportService.getNotificationManager().notify(789, notification);
                } else if (exportState instanceof ExportStatusEvent) {
                    ExportStatusEvent exportStatusEvent = (ExportStatusEvent) exportState;
                    // Computed in double and truncated: totalSizeBytes 25,000,000 of fileSize
                    // 100,000,000 gives 25.0, shown as 25. A fileSize of 0 gives infinity or NaN,
                    // which the int cast turns into Integer.MAX_VALUE or 0.
                    int totalSizeBytes = (int) ((exportStatusEvent.totalSizeBytes * 100.0d) / exportStatusEvent.fileSize);
                    NotificationCompat.Builder builder2 = exportService.buildNotificationBuilder();
                    // Upload states pick the movie or project uploading title by the same media
                    // check used for writing.
                    builder2.setContentTitle(exportService.getString(exportStatusEvent.exportType instanceof ExportType.ExportAsMedia ? R.string.share_export__uploading_movie : R.string.share_export__uploading_project));
                    builder2.setProgress(100, totalSizeBytes, false);
                    Notification notification2 = builder2.build();
                    Intrinsics.checkNotNullExpressionValue(notification2, "notificationBuilder\n    \u2026                 .build()");
                    exportService.getNotificationManager().notify(789, notification2);
                } else if (exportState instanceof ExportRangeRequest) {
                    NotificationCompat.Builder builder3 = exportService.buildNotificationBuilder();
                    builder3.setContentTitle(exportService.getString(i11));
                    ExportRangeRequest exportRangeRequest = (ExportRangeRequest) exportState;
                    // The state's message is shown as the body text under the writing-project
                    // title.
                    builder3.setContentText(exportRangeRequest.message);
                    // Uses float arithmetic: frame 30 of 120 gives 30 * 100 / 120 = 25. A
                    // totalFrameCount of 0 gives infinity or NaN before the cast, as in the upload
                    // case.
                    builder3.setProgress(100, (int) ((exportRangeRequest.frameIndex * 100.0f) / exportRangeRequest.totalFrameCount), false);
                    Notification notification3 = builder3.build();
                    Intrinsics.checkNotNullExpressionValue(notification3, "notificationBuilder\n    \u2026                 .build()");
                    exportService.getNotificationManager().notify(789, notification3);
                }
                // Export states of any other type fall through to here without touching the
                // notification.
                return unit;
            }
            default: {
                ImportingState importState = (ImportingState) obj;
                ImportService importService = (ImportService) service;
                int i10 = ImportService.DEFAULT_FLAG;
                importService.getClass();
                // Fetched once up front and shared by both import branches.
                NotificationManager notificationManager = importService.getNotificationManager();
                if (importState instanceof ImportingState.Downloading) {
                    NotificationCompat.Builder builder = importService.createNotificationBuilder();
                    ImportingState.Downloading importStateDownloading = (ImportingState.Downloading) importState;
                    int i11;
                    // Maps the import type to a title; Media and TitleMedia share the media title,
                    // and a type matching none of the four makes emit throw
                    // NoWhenBranchMatchedException.
                    ImportType importType = importStateDownloading.getType();
                    if (Intrinsics.areEqual(importType, ImportType.Project.INSTANCE)) {
                        i11 = R.string.import_project__project_downloading_title;
                    } else if (Intrinsics.areEqual(importType, ImportType.Media.INSTANCE) || Intrinsics.areEqual(importType, ImportType.TitleMedia.INSTANCE)) {
                        i11 = R.string.import_media__downloading_title;
                    } else {
                        if (!Intrinsics.areEqual(importType, ImportType.Presets.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        i11 = R.string.import_media__presets;
                    }
                    builder.setContentTitle(importService.getString(i11));
                    // Example: downloaded 3 of size 4 gives 3 * 100.0 / 4 = 75. A size of 0 again
                    // gives infinity or NaN before the int cast.
                    builder.setProgress(100, (int) ((importStateDownloading.getDownloaded() * 100.0d) / importStateDownloading.getSize()), false);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder\n    \u2026                 .build()");
                    // Import notifications use id 531, distinct from the 789 used by the export
                    // branch, so the two never replace each other.
                    notificationManager.notify(531, notification);
                } else if (importState instanceof ImportingState.Extracting) {
                    NotificationCompat.Builder builder2 = importService.createNotificationBuilder();
                    builder2.setContentTitle(importService.getString(R.string.import__extracting_archive));
                    ImportingState.Extracting importStateExtracting = (ImportingState.Extracting) importState;
                    // The name from the extracting state becomes the body text under the
                    // extracting-archive title.
                    builder2.setContentText(importStateExtracting.getName());
                    // When getIndeterminate() is true the bar is set indeterminate with zero max
                    // and progress; otherwise it shows a percent worked out the same way as the
                    // download case.
                    if (!importStateExtracting.getIndeterminate()) {
                        builder2.setProgress(100, (int) ((importStateExtracting.getExtracted() * 100.0d) / importStateExtracting.getSize()), false);
                    } else {
                        builder2.setProgress(0, 0, true);
                    }
                    Notification notification2 = builder2.build();
                    Intrinsics.checkNotNullExpressionValue(notification2, "notificationBuilder\n    \u2026                 .build()");
                    notificationManager.notify(531, notification2);
                }
                // Import states of any other type post nothing.
                return unit;
            }
        }
    }

    /**
     * Builds a new reference to handleState on the matching service class, with its JVM signature,
     * on every call; equals and hashCode depend on it, so it must name the same service type that
     * emit casts to.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.id) {
            case 0:
                return new FunctionReference(2, (ExportService) this.service, ExportService.class, "handleState",
                        "handleState(Lcom/pelnodor/luma/service/ExportService$ExportState;)V", 0);
            default:
                return new FunctionReference(2, (ImportService) this.service, ImportService.class, "handleState",
                        "handleState(Lcom/pelnodor/luma/service/ImportService$ImportState;)V", 0);
        }
    }

    /**
     * Equal only to another FlowCollector that is also a FunctionAdapter with an equal delegate,
     * so a handler can equal a different adapter class that wraps the same handleState reference.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Hashes the delegate so the result stays consistent with equals, building a fresh reference
     * on each call.
     */
    @Override
    public final int hashCode() {
        switch (this.id) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
