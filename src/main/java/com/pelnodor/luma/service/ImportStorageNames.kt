package com.pelnodor.luma.service

import android.net.Uri
import app.repository.StorageMode
import app.repository.StorageRepository
import com.pelnodor.luma.domain.entity.FileType

/** The type of the file at [uri], from its name's extension (ImportService's request types). */
fun StorageRepository.getFileType(uri: Uri, storageMode: StorageMode): FileType =
    FileType.retrieveType(extension = getFileInfo(uri.toString(), storageMode).fileName.substringAfterLast('.', ""))
