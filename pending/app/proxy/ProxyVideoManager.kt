package app.proxy

import app.media3.ProxyRenderingRepository
import app.media3.ScoringRepository
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository

/**
 * The proxy video manager, as app.media3.ProviderFactory (case 3) builds it and
 * GalleryViewModelFactory hands it on. Its code is lost (only its continuations ExportStepA/D,
 * which rebuild a project's proxy assets, remain); this holds what it is built with and no
 * behaviour, since no caller in the build shows one.
 */
class ProxyVideoManager(
    val scoringRepo: ScoringRepository,
    val storageRepo: StorageRepository,
    val fileSystemRepo: FileSystemRepository,
    val projectRepo: ProjectRepository,
    val proxyRenderingRepo: ProxyRenderingRepository,
)
