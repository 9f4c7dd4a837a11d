/*
 * ViewModelProvider factory that holds the twelve dependencies of SettingsViewModel and passes
 * them to its constructor. The constructor only stores them. Beyond a null check, create ignores
 * which class is requested and returns a new SettingsViewModel on each call, with every instance
 * sharing the same dependency objects.
 */
package app.settings2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.playback.ProjectInteractor;
import app.playback2.ProjectMaintenanceUseCase;
import app.presentation.StringResolver;
import app.render.tasks.CacheClearer;
import app.repository.ApiRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.StorageRepository;
import app.settings.EventStateHolder;
import observers.FlowStateHolder;
import app.sync.ThumbnailStore;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The field names do not follow the types they hold (analytics holds the CacheClearer), so the
     * type is the reliable guide when tracing a dependency.
     */
    public final CacheClearer analytics;
    public final ApiRepository exportUseCase;
    public final ProjectMaintenanceUseCase preferences;
    public final CleanupRepositoryContract projectRepository;
    public final ProjectInteractor settingsStore;
    /**
     * The three FlowStateHolder fields share one type, so only position tells them apart: the
     * first holder goes to dialogState, the second to frameRateState and the third to colorState.
     */
    public final FlowStateHolder dialogState;
    public final EventStateHolder flowState;
    public final FlowStateHolder frameRateState;
    public final FlowStateHolder colorState;
    public final StringResolver projectSource;
    public final StorageRepository cacheManager;
    public final ThumbnailStore resourceProvider;

    /**
     * The parameter order matches the SettingsViewModel constructor, and create relies on that
     * order when it forwards the values.
     */
    public SettingsViewModelFactory(ThumbnailStore thumbnailStore, StringResolver stringResolver, ProjectInteractor projectInteractor, ProjectMaintenanceUseCase projectMaintenanceUseCase, CacheClearer cacheClearer, ApiRepository apiRepository, CleanupRepositoryContract cleanupRepositoryContract, StorageRepository storageRepository, FlowStateHolder flowStateHolder, FlowStateHolder flowStateHolder2, FlowStateHolder flowStateHolder3, EventStateHolder eventStateHolder) {
        this.projectRepository = cleanupRepositoryContract;
        this.settingsStore = projectInteractor;
        this.preferences = projectMaintenanceUseCase;
        this.analytics = cacheClearer;
        this.exportUseCase = apiRepository;
        this.dialogState = flowStateHolder;
        this.flowState = eventStateHolder;
        this.frameRateState = flowStateHolder2;
        this.colorState = flowStateHolder3;
        this.projectSource = stringResolver;
        this.cacheManager = storageRepository;
        this.resourceProvider = thumbnailStore;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // modelClass is only null-checked, so a request for any ViewModel class still gets a
        // SettingsViewModel.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        CacheClearer cacheClearer = this.analytics;
        CleanupRepositoryContract cleanupRepositoryContract = this.projectRepository;
        ProjectInteractor projectInteractor = this.settingsStore;
        ProjectMaintenanceUseCase projectMaintenanceUseCase = this.preferences;
        ApiRepository apiRepository = this.exportUseCase;
        FlowStateHolder flowStateHolder = this.dialogState;
        FlowStateHolder flowStateHolder2 = this.frameRateState;
        FlowStateHolder flowStateHolder3 = this.colorState;
        EventStateHolder eventStateHolder = this.flowState;
        StringResolver stringResolver = this.projectSource;
        StorageRepository storageRepository = this.cacheManager;
        // The three holders are forwarded in the order they arrived; reordering either the fields
        // above or these arguments would silently swap the states the view model receives, with no
        // compile error.
        return new SettingsViewModel(this.resourceProvider, stringResolver, projectInteractor, projectMaintenanceUseCase, cacheClearer, apiRepository, cleanupRepositoryContract, storageRepository, flowStateHolder, flowStateHolder2, flowStateHolder3, eventStateHolder);
    }
}
