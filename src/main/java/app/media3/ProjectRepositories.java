/*
 * Immutable holder of a project repository and a file system repository; both are required.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import app.repository.FileSystemRepository;
import app.repository.ProjectRepository;

/**
 * Holds the project repository together with the file system repository.
 */
public final class ProjectRepositories {

    public final ProjectRepository lumaProjectRepo;

    public final FileSystemRepository fileSystemRepo;

    public ProjectRepositories(ProjectRepository lumaProjectRepo,
                               FileSystemRepository fileSystemRepo) {
        // A null for either argument throws before any field is assigned, so a built instance
        // never holds a null repository.
        Intrinsics.checkNotNullParameter(lumaProjectRepo, "lumaProjectRepo");
        Intrinsics.checkNotNullParameter(fileSystemRepo, "fileSystemRepo");
        this.lumaProjectRepo = lumaProjectRepo;
        this.fileSystemRepo = fileSystemRepo;
    }
}
