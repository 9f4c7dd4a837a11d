package b7

import app.di2.AppComponent
import app.importing.ImportInteractor
import app.settings.ImportEventEmitter
import app.settings.ImportStateEmitter
import com.pelnodor.luma.service.ImportService

/** Injects ImportService's parts; kept by u8.ImportServiceComponentHolder while the service lives. */
class ImportServiceComponent(private val appComponent: AppComponent) {
    private val eventEmitter = ImportEventEmitter()
    private val stateEmitter = ImportStateEmitter()

    fun inject(service: ImportService) {
        service.eventEmitter = eventEmitter
        service.stateEmitter = stateEmitter
        service.importInteractor = ImportInteractor(
            appComponent.storageRepositoryProvider.get(),
            appComponent.contentResolverProvider.get(),
        )
    }
}
