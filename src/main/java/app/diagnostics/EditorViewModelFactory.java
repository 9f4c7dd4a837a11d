/*
 * Builds EditorViewModel instances for ViewModelProvider. The constructor stores the same fifteen
 * dependencies the view model takes, including the exceptions and messages flows, which the view
 * model only passes on inside its own constructor. create hands all of them over on every call, so
 * each view model from one factory shares the same dependency objects.
 */
package app.diagnostics;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.export.pipeline.ExportInteractor;
import app.media.MediaSyncSource;
import app.proxy.ProxyVideoManager;
import app.settings.EventStateHolder;
import kotlinx.coroutines.flow.FlowCollector;
import app.settings.FlowSource;
import app.shader2.ShaderCreator;

import backup.BackupRestorer;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorHandler;

import app.analytics.AnalyticsRepository;
import app.repository.CustomPresetsRepository;
import app.repository.FileSystemRepository;
import app.repository.StorageRepository;

public final class EditorViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final MediaSyncSource mediaFetcher;
    public final ShaderCreator shaderCodeCreator;
    public final BackupRestorer restoreInteractor;
    /**
     * Kept here even though EditorViewModel keeps no field for them; each create call hands them
     * to a new view model constructor.
     */
    public final FlowSource exceptionsFlow;
    public final FlowSource messagesFlow;
    public final ErrorHandler errorHandler;
    public final ExportInteractor exportInteractor;
    public final ProxyVideoManager proxyInteractor;
    public final AnalyticsRepository analyticsRepo;
    public final StorageRepository storageRepo;
    public final FileSystemRepository fileSystemRepo;
    public final CustomPresetsRepository customLutsRepo;
    public final EventStateHolder pipetteStateObserver;
    public final FlowCollector colorPickerStateEmitter;

    /**
     * Twelve of the fifteen arguments are checked here. exportInteractor, proxyInteractor and
     * backupRestorer are stored unchecked and are first checked when create passes them into
     * EditorViewModel's constructor.
     */
    public EditorViewModelFactory(Context context, ExportInteractor exportInteractor, ProxyVideoManager proxyInteractor, BackupRestorer backupRestorer, AnalyticsRepository analyticsRepo, CustomPresetsRepository customPresetsRepository, FileSystemRepository fileSystemRepository, StorageRepository storageRepository, MediaSyncSource mediaSyncSource, ErrorHandler errorHandler, FlowCollector flowCollector, FlowSource flowSource, FlowSource flowSource2, EventStateHolder eventStateHolder, ShaderCreator shaderCreator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaSyncSource, "mediaFetcher");
        Intrinsics.checkNotNullParameter(shaderCreator, "shaderCodeCreator");
        Intrinsics.checkNotNullParameter(flowSource, "exceptionsFlow");
        Intrinsics.checkNotNullParameter(flowSource2, "messagesFlow");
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
        this.exceptionsFlow = flowSource;
        this.messagesFlow = flowSource2;
        this.errorHandler = errorHandler;
        this.exportInteractor = exportInteractor;
        this.proxyInteractor = proxyInteractor;
        this.analyticsRepo = analyticsRepo;
        this.storageRepo = storageRepository;
        this.fileSystemRepo = fileSystemRepository;
        this.customLutsRepo = customPresetsRepository;
        this.pipetteStateObserver = eventStateHolder;
        this.colorPickerStateEmitter = flowCollector;
    }

    /**
     * modelClass is only null-checked; an EditorViewModel is returned whatever class is requested.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The two FlowSource arguments have the same type, so exceptionsFlow must stay before
        // messagesFlow. Swapping them still compiles but sends exceptions to ResultCollector
        // variant 1 and skips the l3.G step for them.
        return new EditorViewModel(this.context, this.exportInteractor, this.proxyInteractor, this.restoreInteractor, this.analyticsRepo, this.customLutsRepo, this.fileSystemRepo, this.storageRepo, this.mediaFetcher, this.errorHandler, this.colorPickerStateEmitter, this.exceptionsFlow, this.messagesFlow, this.pipetteStateObserver, this.shaderCodeCreator);
    }
}
