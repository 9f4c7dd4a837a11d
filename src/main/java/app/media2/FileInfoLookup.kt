package app.media2

import app.repository.StorageMode
import app.repository.StorageRepository
import com.pelnodor.luma.domain.entity.FileInfo

/** The file facts (path, size, name, times) of [uriString], the storage kind detected from the uri. */
fun getFileInfo(storageRepo: StorageRepository, uriString: String): FileInfo =
    storageRepo.getFileInfo(uriString, StorageMode.AUTODETECT)
