package app.exportimport

import app.export.pipeline.ExportInteractor
import java.util.Collections
import java.util.WeakHashMap

/*
 * The first commit's factory of ExportViewModel (media3.ViewModelFactory, default case) passes it the
 * shader loader, the shader-to-entity converter, the export interactor and the custom presets (LUTs); the hand-built model
 * (app.di2) gets them here. The interactor is built on first use, as its provider builds every
 * export repository.
 */

private val exportInteractorSources: MutableMap<ExportViewModel, () -> ExportInteractor> =
    Collections.synchronizedMap(WeakHashMap())

/** The interactor [ExportViewModel.exportInteractor] is built from on first read, if none was set. */
internal fun exportInteractorSource(viewModel: ExportViewModel): ExportInteractor? =
    exportInteractorSources[viewModel]?.invoke()

/** Hands [viewModel] what the first commit's factory passes it; returns the model. */
fun wireExportViewModel(
    viewModel: ExportViewModel,
    shaderCreator: app.shader2.ShaderCreator,
    shaderMapper: app.shader.ShaderEntityConverter,
    customPresetsRepo: app.repository.CustomPresetsRepository,
    exportStates: app.settings.ExportStateEmitter,
    errors: kotlinx.coroutines.flow.FlowCollector<Throwable>,
    projects: kotlinx.coroutines.flow.Flow<com.pelnodor.luma.domain.entity.Project>,
    interactor: () -> ExportInteractor,
): ExportViewModel {
    viewModel.errorEmitter = errors
    viewModel.collectProjects(projects)
    viewModel.shaderCodeCreator = shaderCreator
    viewModel.shaderCodeMapper = shaderMapper
    viewModel.customPresetsRepo = customPresetsRepo
    viewModel.collectExportStates(exportStates)
    exportInteractorSources[viewModel] = interactor
    return viewModel
}
