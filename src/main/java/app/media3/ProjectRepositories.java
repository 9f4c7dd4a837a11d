package app.media3;

import com.google.gson.internal.r_2;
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
        // Both repositories must be non-null; a null argument throws before either field is set.
        r_2.m(lumaProjectRepo, "lumaProjectRepo");
        r_2.m(fileSystemRepo, "fileSystemRepo");
        this.lumaProjectRepo = lumaProjectRepo;
        this.fileSystemRepo = fileSystemRepo;
    }
}
