/*
 * Builds a MediaImporter from fifteen injected providers for Dagger. The constructor only stores
 * the providers; get resolves each of them and passes the results, in a fixed order, to the
 * MediaImporter constructor, so each call of get yields a new importer and none is cached here.
 * Which dependency a provider supplies is set by its position, not by its field name:
 * sortProvider, for instance, must yield the ProjectImporter.
 */
package app.importing;

import app.media3.FileCopier;

import app.repository.BoxRepository;
import app.repository.ClaimSubmitter;
import repository.ConvertPresetsRepository;
import app.repository.CustomPresetsRepository;
import app.repository.DropboxRepository;
import app.repository.FileSystemRepository;
import app.repository.GooglePhotosRepository;
import app.repository.GoogleDriveRepository;
import app.repository.OneDriveRepository;
import repository.PresetsRepository;
import app.repository.ResourceRepository;
import repository.LumaStorageRepository;
import app.repository.TitlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewSettingsFactory implements Factory {
    public final Provider fileRepoProvider;
    public final Provider importRepoProvider;
    public final Provider importSourceProvider;
    public final Provider exportRepoProvider;
    public final Provider trackRepoProvider;
    public final Provider assetRepoProvider;
    public final Provider mediaRepoProvider;
    public final Provider viewRepoProvider;

    /**
     * The casts in get, not these names, define what each provider supplies: settingsProvider
     * yields the FileCopier and clockProvider the PresetsRepository.
     */
    public final Provider settingsProvider;
    public final Provider sortProvider;
    public final Provider directionProvider;
    public final Provider formatProvider;
    public final Provider headerProvider;
    public final Provider importTypeProvider;
    public final Provider clockProvider;

    /**
     * Argument order must match the field order, since get reads each field at a fixed
     * MediaImporter parameter position.
     */
    public ViewSettingsFactory(Provider fileRepoProvider, Provider importRepoProvider, Provider importSourceProvider, Provider exportRepoProvider,
                               Provider trackRepoProvider, Provider assetRepoProvider, Provider mediaRepoProvider, Provider viewRepoProvider,
                               Provider settingsProvider, Provider sortProvider, Provider directionProvider, Provider formatProvider,
                               Provider headerProvider, Provider importTypeProvider, Provider clockProvider) {
        this.fileRepoProvider = fileRepoProvider;
        this.importRepoProvider = importRepoProvider;
        this.importSourceProvider = importSourceProvider;
        this.exportRepoProvider = exportRepoProvider;
        this.trackRepoProvider = trackRepoProvider;
        this.assetRepoProvider = assetRepoProvider;
        this.mediaRepoProvider = mediaRepoProvider;
        this.viewRepoProvider = viewRepoProvider;
        this.settingsProvider = settingsProvider;
        this.sortProvider = sortProvider;
        this.directionProvider = directionProvider;
        this.formatProvider = formatProvider;
        this.headerProvider = headerProvider;
        this.importTypeProvider = importTypeProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked for a value on every call, so whether a dependency is shared is
        // left to the providers; a provider returning another type fails with ClassCastException
        // at its cast.
        return new MediaImporter(
                (BoxRepository) this.fileRepoProvider.get(),
                (FileSystemRepository) this.importRepoProvider.get(),
                (LumaStorageRepository) this.importSourceProvider.get(),
                (ResourceRepository) this.exportRepoProvider.get(),
                (DropboxRepository) this.trackRepoProvider.get(),
                (GoogleDriveRepository) this.assetRepoProvider.get(),
                (GooglePhotosRepository) this.mediaRepoProvider.get(),
                (OneDriveRepository) this.viewRepoProvider.get(),
                (FileCopier) this.settingsProvider.get(),
                (ProjectImporter) this.sortProvider.get(),
                (ConvertPresetsRepository) this.directionProvider.get(),
                (TitlesRepository) this.formatProvider.get(),
                (ClaimSubmitter) this.headerProvider.get(),
                (CustomPresetsRepository) this.importTypeProvider.get(),
                (PresetsRepository) this.clockProvider.get()
        );
    }
}
