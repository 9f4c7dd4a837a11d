package app.repository;

import kotlin.coroutines.Continuation;

/**
 * Project backups kept as archives in the storage (app.media3.ExportManager): saveArchive is a
 * suspending call that stores the archive of project {@code projectId}.
 */
public interface BackupProjectRepository {
    Object saveArchive(long projectId, String first, String second, Continuation<Object> continuation);
}
