/*
 * Builds ImportService's collaborators from the app component's providers and sets them on the
 * service in inject. The two emitters are made once, when the component is constructed, so every
 * inject on the same component hands out the same pair. The ImportInteractor is new for each
 * inject call and takes the storage repository, content resolver, media importer, project use case
 * and throwable emitter from the providers at that moment.
 */
package b7

import app.di2.AppComponent
import app.di2.importDialogStateHolderProvider
import app.di2.importProjectUseCaseProvider
import app.di2.mediaImporterProvider
import app.di2.throwableChannelEmitterProvider
import app.di2.titleEventChannelEmitterProvider
import app.importing.ImportInteractor
import app.importing.ImportProjectUseCase
import app.importing.MediaImporter
import app.settings.ImportDialogStateHolder
import app.settings.ImportEventEmitter
import app.settings.ImportStateEmitter
import com.pelnodor.luma.service.ImportService

/** Injects ImportService's parts; kept by u8.ImportServiceComponentHolder while the service lives. */
class ImportServiceComponent(private val appComponent: AppComponent) {
    /**
     * The casts narrow each provider's value; a provider bound to another type fails here, at
     * construction, with a ClassCastException.
     */
    private val eventEmitter = ImportEventEmitter(appComponent.titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter)
    private val stateEmitter = ImportStateEmitter(appComponent.importDialogStateHolderProvider.get() as ImportDialogStateHolder)

    fun inject(service: ImportService) {
        service.eventEmitter = eventEmitter
        service.stateEmitter = stateEmitter
        service.importInteractor = ImportInteractor(
            appComponent.storageRepositoryProvider.get(),
            appComponent.contentResolverProvider.get(),
            appComponent.mediaImporterProvider.get() as MediaImporter,
            appComponent.importProjectUseCaseProvider.get() as ImportProjectUseCase,
            appComponent.throwableChannelEmitterProvider.get() as app.settings.ThrowableChannelEmitter,
        )
    }
}
