/*
 * Backup repository built on four injected repositories, of which only storageRepo is used here.
 * saveArchive forwards a file to MediaUriRepository.addMediaFile only when the active storage is
 * document based, and otherwise returns Unit. When addMediaFile suspends, it passes the suspension
 * marker through so the caller suspends too. One shared UTC formatter, exposed under three names,
 * turns dates into timestamps with hyphens where times usually have colons.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import app.storage.MediaUriRepository;
import app.storage2.DocumentStorage;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.repository.ArchiveRepository;
import app.repository.BackupProjectRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.StorageRepository;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ExportManager implements BackupProjectRepository {

    public final StorageRepository storageRepo;
    public final ArchiveRepository archiveProjectRepo;
    public final CleanupRepositoryContract helpAndSettingsRepo;
    public final ScoringRepository scoringRepo;

    public ExportManager(StorageRepository storageRepository, ArchiveRepository archiveRepository, 
            CleanupRepositoryContract helpAndSettingsRepository, ScoringRepository scoringRepository) {

        Intrinsics.checkNotNullParameter(storageRepository, "storageRepo");
        Intrinsics.checkNotNullParameter(archiveRepository, "archiveProjectRepo");
        Intrinsics.checkNotNullParameter(helpAndSettingsRepository, "helpAndSettingsRepo");
        Intrinsics.checkNotNullParameter(scoringRepository, "scoringRepo");
        this.storageRepo = storageRepository;
        this.archiveProjectRepo = archiveRepository;
        this.helpAndSettingsRepo = helpAndSettingsRepository;
        this.scoringRepo = scoringRepository;
    }

    /**
     * storageRepo is cast to MediaUriRepository, so any other StorageRepository implementation
     * throws ClassCastException here. The method returns COROUTINE_SUSPENDED when addMediaFile
     * suspends and otherwise Unit, whatever addMediaFile returned.
     */
    public final Object saveArchive(long value, String first, 
            String second, Continuation<Object> continuation) {

        Object repository;
        // only document-based storage takes the file
        boolean z = ((MediaUriRepository)this.storageRepo).activeStorage instanceof DocumentStorage;
        Unit unit = Unit.INSTANCE;

        if (!z) {
            return unit;
        }
        repository = ((MediaUriRepository)this.storageRepo).addMediaFile(value, first, second, continuation);
        if (repository == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return repository;
        }
        return unit;
    }

    public static final SimpleDateFormat archiveNameFormat;

    static {
        // Locale.US keeps the digits the same on every device locale, and the UTC zone keeps the
        // timestamp independent of the device time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.US);
        simpleDateFormat.setTimeZone((TimeZone)TimeZone.getTimeZone("UTC"));
        archiveNameFormat = simpleDateFormat;
    }

    /** The same format under the name the backup archive's job (ProjectExportJob) dates its file by. */
    public static final SimpleDateFormat fileDateFormat = archiveNameFormat;

    /** The same format under the name a deleted project's archive (DeleteProjectAction) dates its file by. */
    public static final SimpleDateFormat dateFormat = archiveNameFormat;
}
