package app.diagnostics

import app.media3.FileSystemRepositoryImpl
import app.repository.FileSystemRepository
import app.storage.MediaUriRepository

/** The storage behind the files repository (FileSystemRepositoryImpl's, as the backup restore reads it). */
val FileSystemRepository.mediaUriRepo: MediaUriRepository
    get() = (this as FileSystemRepositoryImpl).mediaUriRepo as MediaUriRepository
