package app.transfer

import com.pelnodor.luma.domain.entity.FileType
import java.net.URI

/**
 * A file was picked and imported (ImportFilesJob emits it with the file's type and its local uri);
 * the gallery's ImportResultCollector and the project list's LumaProjectFileHandler read the fields.
 */
class FileSelectedEvent(
    @JvmField val fileType: FileType,
    @JvmField val uri: URI?,
) : TitleEvent()
