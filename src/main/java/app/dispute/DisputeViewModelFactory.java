/*
 * Builds the dispute view model for ViewModelProvider: the three dependencies given to the
 * constructor are stored and passed unchanged to each new DisputeViewModel.
 */
package app.dispute;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.export.pipeline.ExportInteractor;
import app.presentation.StringResolver;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class DisputeViewModelFactory implements ViewModelProvider.Factory {

    public final ExportInteractor exportInteractor;
    public final FlowCollector errorEmitter;
    public final StringResolver resourceManager;

    public DisputeViewModelFactory(ExportInteractor exportInteractor, FlowCollector flowCollector, StringResolver stringResolver) {
        this.exportInteractor = exportInteractor;
        this.errorEmitter = flowCollector;
        this.resourceManager = stringResolver;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is only checked for null and otherwise ignored, so a DisputeViewModel is
        // returned whatever class is requested.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new DisputeViewModel(this.exportInteractor, this.errorEmitter, this.resourceManager);
    }

}
