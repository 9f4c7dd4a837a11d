/*
 * Holds the editor screen's ViewState and starts its background work. The constructor checks and
 * stores its services, then passes the exceptions and messages flows to ViewFinder.collectIn with
 * ResultCollector variants, and passes a PipetteStateCollector to l3.R0. It also sets up a lazily
 * built value in state. The setters each copy the current ViewState and replace one field, so they
 * can be called in any order without undoing each other. Errors reach the screen as ShowError
 * events, and launchTask sends caller work with the IO dispatcher.
 */
package app.diagnostics;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import app.export.pipeline.ExportInteractor;
import app.media.MediaSyncSource;
import app.proxy.ProxyVideoManager;
import app.settings.EventStateHolder;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.settings.FlowSource;
import app.shader2.ShaderCreator;
import app.viewmodel.StateViewModel;

import backup.BackupRestorer;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import errors.ErrorHandler;


import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.analytics.AnalyticsRepository;
import app.repository.CustomPresetsRepository;
import app.repository.FileSystemRepository;
import app.repository.StorageRepository;

import views.ViewFinder;

public final class EditorViewModel extends StateViewModel<ViewState> {
    public final Context context;
    public final MediaSyncSource mediaFetcher;
    public final ShaderCreator shaderCodeCreator;
    public final BackupRestorer restoreInteractor;
    public final ExportInteractor exportInteractor;
    public final ProxyVideoManager proxyInteractor;
    public final ErrorHandler errorHandler;
    public final AnalyticsRepository analyticsRepo;
    public final StorageRepository storageRepo;
    public final FileSystemRepository fileSystemRepo;
    public final CustomPresetsRepository customLutsRepo;
    public final EventStateHolder pipetteStateObserver;
    public final FlowCollector colorPickerStateEmitter;
    /**
     * Lazily computed on the first getValue call, and after that the same object is returned;
     * ErrorDialogClickListener casts it to CoroutineDispatcher.
     */
    public final Lazy state;

    public EditorViewModel(
            Context context,
            ExportInteractor exportInteractor,
            ProxyVideoManager proxyInteractor,
            BackupRestorer backupRestorer,
            AnalyticsRepository analyticsRepo,
            CustomPresetsRepository customPresetsRepository,
            FileSystemRepository fileSystemRepository,
            StorageRepository storageRepository,
            MediaSyncSource mediaSyncSource,
            ErrorHandler errorHandler,
            FlowCollector flowCollector,
            FlowSource flowSource,
            FlowSource flowSource2,
            EventStateHolder eventStateHolder,
            ShaderCreator shaderCreator
    ) {
        // Starting state: every flag false, restore progress (false, false), and a null sixth
        // field, which is the slot PixelCopyListener later fills with a SettingsTarget.
        super(new ViewState(false, false, false, new RestoreProgressState(false, false), false, null));
        // All null checks run before any field is set, so a null argument fails construction
        // before any flow is handed on.
        Intrinsics.checkNotNullParameter(flowSource, "exceptionsFlow");
        Intrinsics.checkNotNullParameter(flowSource2, "messagesFlow");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaSyncSource, "mediaFetcher");
        Intrinsics.checkNotNullParameter(shaderCreator, "shaderCodeCreator");
        Intrinsics.checkNotNullParameter(backupRestorer, "restoreInteractor");
        Intrinsics.checkNotNullParameter(exportInteractor, "exportInteractor");
        Intrinsics.checkNotNullParameter(proxyInteractor, "proxyInteractor");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(analyticsRepo, "analyticsRepo");
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepo");
        Intrinsics.checkNotNullParameter(fileSystemRepository, "fileSystemRepo");
        Intrinsics.checkNotNullParameter(customPresetsRepository, "customLutsRepo");
        Intrinsics.checkNotNullParameter(eventStateHolder, "pipetteStateObserver");
        Intrinsics.checkNotNullParameter(flowCollector, "colorPickerStateEmitter");
        this.context = context;
        this.mediaFetcher = mediaSyncSource;
        this.shaderCodeCreator = shaderCreator;
        this.restoreInteractor = backupRestorer;
        this.exportInteractor = exportInteractor;
        this.proxyInteractor = proxyInteractor;
        this.errorHandler = errorHandler;
        this.analyticsRepo = analyticsRepo;
        this.storageRepo = storageRepository;
        this.fileSystemRepo = fileSystemRepository;
        this.customLutsRepo = customPresetsRepository;
        this.pipetteStateObserver = eventStateHolder;
        this.colorPickerStateEmitter = flowCollector;
        // Every field is assigned before this point because the collectors receive this and may
        // read those fields. Exceptions pass through l3.G with 500L first, and their items go to
        // ResultCollector variant 0.
        ViewFinder.collectIn(l3.G(flowSource.getFlow(), 500L), ViewModelKt.getViewModelScope(this), new ResultCollector(this, 0));
        // Messages go to ResultCollector variant 1 without the l3.G step that exceptions get.
        ViewFinder.collectIn(flowSource2.getFlow(), ViewModelKt.getViewModelScope(this), new ResultCollector(this, 1));
        // Passed to l3.R0 on coroutineScope with null dispatcher and context arguments, unlike
        // launchTask, which passes the IO dispatcher.
        l3.R0(this.coroutineScope, null, null, new PipetteStateCollector(this, null), 3);
        // Assigned last; nothing in this constructor reads state, so DispatchLambda runs only when
        // a caller first asks for the value.
        this.state = LazyKt.lazy(new DispatchLambda(this, 0));
    }

    /**
     * Mask 55 is 0b110111. Under Kotlin's copy$default convention, a set bit keeps the current
     * value, so bit 3 (the fourth argument) is the only one taken from here. Only restore progress
     * resets to (false, false); processing and the pipette target stay as they are.
     */
    public final void clearSelection() {
        setViewState(ViewState.copy((ViewState) getCurrentValue(), false, false, false,
                new RestoreProgressState(false, false), false, null, 55));
    }

    /**
     * Wraps function0 in SafeExecution together with this view model, and passes it to l3.R0 on
     * coroutineScope with Dispatchers.getIO().
     */
    public final void launchTask(Function0 function0) {
        l3.R0(this.coroutineScope, Dispatchers.getIO(), null, new SafeExecution(this, function0, null), 2);
    }

    /**
     * Mask 59 is 0b111011, which clears only bit 2, so only the third field takes z. The null
     * restore-progress argument is ignored because that slot keeps its current value.
     */
    public final void setProcessing(boolean z) {
        setViewState(ViewState.copy((ViewState) getCurrentValue(), false, false, z, null, false, null, 59));
    }

    /** MigrationErrorCoroutine: the error goes to the activity as a ShowError event. */
    public final void showError(ShowError error) {
        sendEvent(error);
    }

    /**
     * Sets restore progress to (true, z) using the same mask 55 as clearSelection.
     * MainActivityDialogClickListener passes false when recovering old files and true when
     * removing them, each time right after setProcessing(false).
     */
    public final void setLoadingVisible(boolean z) {
        setViewState(ViewState.copy((ViewState) getCurrentValue(), false, false, false,
                new RestoreProgressState(true, z), false, null, 55));
    }
}
