package repository

import com.pelnodor.luma.domain.entity.FileType
import java.net.URI

/** Folders of the app's Luma storage that the import fills. */
interface LumaStorageRepository {
    /** Where an imported font file [fileName] is stored. */
    suspend fun fontUri(type: FileType, fileName: String): URI?

    /** The folder of title media, or null when the storage is not ready. */
    suspend fun titleMediaDirectoryUri(): URI?
}
