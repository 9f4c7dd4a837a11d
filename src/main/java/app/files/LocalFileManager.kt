package app.files

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import app.extensions.extensionOf
import extensions.toAndroidUri
import extensions.toJavaUri
import app.filesystem.getMediaSize
import app.filesystem.getRealPath
import app.filesystem.toFileInfo
import logging.Logging
import app.media2.AndroidMediaStoreUris
import app.media2.MediaStoreProvider
import app.media3.ExportManager
import app.media3.ImportSourceCatalog
import app.storage.FileRepository
import app.titles.TitleData
import com.pelnodor.luma.domain.entity.FileInfo
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.FileTypeDocument
import com.pelnodor.luma.domain.entity.FolderData
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Date
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The context supplies the content resolver for stream copies and MIME lookups, and the MediaStore
 * calls in getParentUri and toFileUri.
 */
class LocalFileManager(context: Context, mediaStoreProvider: MediaStoreProvider) {

    private val context = context
    private val mediaStoreUris: MediaStoreProvider = mediaStoreProvider
    /**
     * Held only by findFile, so its exists-then-mkdirs pair runs one coroutine at a time for this
     * instance.
     */
    private val dispatcher = Mutex()


    /**
     * Deletes the folder at uri.path and everything under it, without recreating it. A null path
     * does nothing, and a partial failure of deleteRecursively is ignored.
     */
    fun ensureFolder(uri: Uri) {
        uri.path?.let {
            File(it).run {
                deleteRecursively()
            }
        }
    }

    suspend fun getChildren(uri: Uri): List<String> {

        val files = mutableListOf<String>()

        uri.path?.let {
            val fileDir = File(it)
            if (fileDir.exists() && fileDir.isDirectory) {
                files.addAll(fileDir.listFiles()?.map { file ->
                    file.toUri().toString()
                }?: listOf())
            }
        }

        return files
    }

    /**
     * Builds one FileInfo per direct child. Both dates take lastModified, because java.io.File
     * exposes no creation time. The mimetype field is filled with the file name.
     */
    suspend fun openInputStream2(uri: Uri): List<FileInfo> {
        val files = mutableListOf<FileInfo>()

        uri.path?.let {
            val fileDir = File(it)
            if (fileDir.exists() && fileDir.isDirectory) {
                files.addAll(fileDir.listFiles()?.map { file ->
                    val uri = file.toUri()
                    FileInfo(
                        uri = uri.toString(),
                        displayName = uri.pathSegments.lastOrNull() ?: "",
                        dateCreatedAt = file.lastModified(),
                        dateModifiedAt = file.lastModified(),
                        size = file.length(),
                        mimetype = file.name ?: ""
                    )
                }?: listOf())
            }
        }

        return files
    }

    /**
     * Keeps only regular files whose extension LutType.fromExtension recognises. Subfolders and
     * unknown extensions map to null and are removed by filterNotNull.
     */
    suspend fun loadFolder(uri: Uri): List<LutData> {
        val files = mutableListOf<LutData>()

        uri.path?.let {
            val fileDir = File(it)
            if (fileDir.exists() && fileDir.isDirectory) {
                files.addAll(fileDir.listFiles()?.map { file ->
                    val type = LutType.fromExtension(file.extension)
                    val name = file.name

                    if (file.isFile && type != null) {
                        LutData(
                            uri = file.toUri().toJavaUri(),
                            displayName = name,
                            type = type
                        )
                    } else null
                }?.filterNotNull()?: listOf())
            }
        }

        return files
    }

    /**
     * Creates an empty file only when none exists and swallows any failure. The file Uri is
     * returned either way, so a non-null result does not prove the file exists.
     */
    suspend fun createFile(uri: Uri, name: String, type: FileType): Uri? {
        val file = File(uri.path, name)

        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Throwable) {}
        }
        return file.toUri()
    }

    /**
     * uri.toFile() throws IllegalArgumentException for non-file schemes. File.delete only removes
     * a directory when it is empty.
     */
    fun removeFolder(uri: Uri) {
        uri.toFile().run {
            if (exists()) {
                delete()
            }
        }
    }

    fun deleteFile(uri: Uri) {
        uri.toFile().delete()
    }

    /**
     * Creates path/name as a directory when it is missing, and holds the Mutex for the check and
     * mkdirs. The Uri is returned whether or not mkdirs succeeded.
     */
    suspend fun findFile(uri: Uri, name: String): Uri? {
        var path = uri.path

        val file = File("$path${File.separator}$name")

        dispatcher.withLock {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return file.toUri()
    }

    /**
     * True for any existing entry, file or folder.
     */
    fun isDirectory2(uri: Uri): Boolean {
        return uri.toFile().exists()
    }

    /**
     * Creates the parent folder if needed, then picks a free name. For example, "look.cube" with
     * "look.cube" and "look (1).cube" present becomes "look (2).cube". Returns null when the
     * folder can't be made or createNewFile throws.
     */
    suspend fun createPresetFile(uri: Uri, name: String, type: FileType.Preset): Uri? {
        val parent = uri.path ?: return null
        val file = File(parent)
        if (!file.exists()) file.mkdirs()
        if (file.exists()) {

            val candidate = file.listFiles()?.map { it.name }
            // The suffix goes before the last dot, or at the end when there is none, so "look"
            // becomes "look (1)".
            val extentionIndex = name.indexOfLast { it == '.' }.let { index ->
                if (index > -1) index else name.length
            }
            val filesList = file.listFiles()?.map { it.name ?: "" } ?: listOf()

            var number = 0
            var currentName = name

            while (candidate?.contains(currentName) == true || filesList.contains(currentName)) {
                number += 1
                currentName = StringBuilder(name).insert(extentionIndex, " ($number)").toString()
            }

            val newFile = File(parent, currentName)
            try {
                newFile.createNewFile()
                return newFile.toUri()
            } catch (e: Exception) { return null }
        } else {
            return null
        }

    }

    /**
     * Above Q, MediaStore.getDocumentUri maps the Uri and any exception yields null. On Q and
     * below, an existing local media file is resolved to a MediaStore item Uri by matching its
     * absolute path against the DATA column.
     */
    suspend fun getParentUri(uri: Uri): Uri? {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try {
                MediaStore.getDocumentUri(context, uri)
            } catch (e: Exception) {
                null
            }
        } else {
            var resultUri: Uri? = null

            val path = uri.path ?: return resultUri
            val file = File(path)
            if (!file.exists() || !file.isFile) return resultUri
            // Only audio, photo and video extensions go on; any other file returns null.
            val fileType = FileType.retrieveType(false, file.extension)

            if (fileType !is FileType.Media) return resultUri


            // getDisplayName returns the absolute path, which is the value the DATA column is
            // compared with.
            val displayName = getDisplayName(uri) ?: return resultUri
            val mediaUri = when (fileType) {
                // The provider must be an AndroidMediaStoreUris, and these casts run outside the
                // try, so any other implementation throws to the caller.
                FileType.Media.Audio -> (mediaStoreUris as AndroidMediaStoreUris).audioUri()
                FileType.Media.Photo -> (mediaStoreUris as AndroidMediaStoreUris).photoUri()
                FileType.Media.Video -> (mediaStoreUris as AndroidMediaStoreUris).videoUri()
            }


            var cursor: Cursor? = null
            try {
                // Queries only _ID, with DATA equal to the path; only the first row is used.
                cursor = context.contentResolver.query(mediaUri, arrayOf(MediaStore.Images.Media._ID),  MediaStore.MediaColumns.DATA + "=? ", arrayOf(displayName), null)

                if (cursor == null) return resultUri
                if (cursor.moveToFirst()) {

                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    if (columnIndex != -1) {

                        // The row id is appended to the collection Uri; for example, id 42 gives
                        // "<collection>/42".
                        val id: Int = cursor.getInt(columnIndex)
                        cursor.close()

                        return Uri.withAppendedPath(mediaUri, "$id").run {
                            this
                        }
                    }
                }
            } catch (e: Throwable) {
            } finally {
                cursor?.close()
            }
            resultUri
        }
    }

    /**
     * When uri.path is a directory, picks a name unused by its entries; for example, "Clip.mp4"
     * already present gives "Clip (1).mp4". It then creates that name as a directory with mkdirs
     * and returns its Uri. If the path is not a directory, fileName is used unchanged.
     */
    suspend fun renameFile(uri: Uri, fileName: String): Uri? {
        val folder = uri.path ?: return null
        val file = File(folder)


        val filename = if (file.isDirectory) {

            val extentionIndex = fileName.indexOfLast { it == '.' }.let { index ->
                if (index > -1) index else fileName.length
            }

            val items = file.listFiles()

            var number = 0
            var currentName = fileName
            while (items?.any { it.name == currentName } == true) {
                number += 1
                currentName = StringBuilder(fileName).insert(extentionIndex, " ($number)").toString()
            }

            currentName

        } else fileName

        return File(folder, filename).let {
            if (!it.exists()) it.mkdirs()
            it.toUri()
        }
    }

    suspend fun getFileSize(uri: Uri): Long? {

        return if (isDocumentUri(uri)) {
            uri.getMediaSize()
        } else null
    }

    /**
     * Media Uris are resolved through getRealPath, where an empty result means the path is
     * unknown. Other Uris go through toFile, which throws for non-file schemes. Every failure is
     * logged as a warning and becomes emptyFileInfo.
     */
    suspend fun getFileInfo(uri: Uri): FileInfo {
        return try {
            if (isDocumentUri(uri)) {
                if (context.getRealPath(uri).isEmpty()) return FileInfo.emptyFileInfo
                File(context.getRealPath(uri)).toFileInfo()
            } else {
                val file = uri.toFile()
                if (!file.exists()) return FileInfo.emptyFileInfo
                file.toFileInfo()
            }

        } catch (e: Exception) {
            Logging.logger.logWarning(e.message?: "")
            FileInfo.emptyFileInfo
        }

    }

    /**
     * Returns true as soon as any one of the three named subfolders exists directly under the
     * path. Returns false otherwise, including for a null path.
     */
    suspend fun isEmptyFolder(uri: Uri): Boolean {
        File(uri.path ?: return false).run {
            listFiles()?.forEach {
                when {
                    it.isDirectory && it.name == "UserMedia" -> return true
                    it.isDirectory && it.name == "Project-Backups" -> return true
                    it.isDirectory && it.name == "LibraryMedia" -> return true
                }
            }
        }

        return false
    }

    /**
     * Returns false only for an existing directory with at least one entry. A null path, a missing
     * path, a plain file, an empty directory or a failed listing all give true.
     */
    fun isReadable(uri: Uri): Boolean {
        val path = uri.path ?: return true
        val folder = File(path)
        if (!folder.exists() || !folder.isDirectory) return true

        val items = folder.listFiles()
        return items.isNullOrEmpty()
    }

    /**
     * Returns the absolute path, not the last segment; getParentUri relies on this for its DATA
     * match.
     */
    fun getDisplayName(uri: Uri): String? {
        val path = uri.path ?: return null
        return File(path).absolutePath
    }

    /**
     * A regular file yields its name, and a directory yields null. The real-path fallback runs
     * only when toFile throws, which happens for non-file schemes.
     */
    suspend fun getFileName(uri: Uri): String? {
        try {
            val file = uri.toFile()
            if (file.isFile) return file.name
        } catch (e: Exception) {
            val realPath = context.getRealPath(uri)
            if (realPath.isNotEmpty()) return File(realPath).name
        }
        return null
    }

    /**
     * Returns a Uri only if the child already exists; nothing is created.
     */
    suspend fun getChildUri(uri: Uri, name: String): Uri? {
        val file = File(uri.path, name)

        return if (file.exists()) {
            file.toUri()
        } else null
    }

    /**
     * Returns the parent folder of an existing path, or null if the path is missing or has no
     * parent.
     */
    suspend fun getFolderUri(uri: Uri): Uri? {
        return uri.path?.let {
            val file = File(it)
            if (file.exists()) {
                file.parentFile?.toUri()
            } else null
        }
    }

    /**
     * Returns true only for an existing empty directory, and deletes that directory before
     * returning. Files, missing paths and non-empty folders give false and are left alone.
     */
    fun exists2(uri: Uri): Boolean {
        val path = uri.path ?: return false
        val folder = File(path)

        if (!folder.exists()) return false
        if (folder.isDirectory) {
            if (folder.listFiles()?.isEmpty() == true) {
                folder.deleteRecursively()
                return true
            }
        }
        return false
    }

    /**
     * Keeps, per user id, the newest file whose name contains "lfpackage", then returns the Uris
     * of those not marked deleted, newest first. For example, "12_a.lfpackage" (mtime 100) and
     * "12_deleted_b.lfpackage" (mtime 200) leave user 12 with the deleted file, so user 12 adds
     * nothing.
     */
    suspend fun listFiles2(uri: Uri): ArrayList<Uri>? {
        val path = uri.path ?: return null
        val folder = File(path)

        if (!folder.exists() || !folder.isDirectory) return null

        val files = folder.listFiles()?.filter {
            it.isFile && it.name.contains("lfpackage")
        } ?: listOf()

        val notDeleted = arrayListOf<Uri>()
        val map = hashMapOf<Long, Pair<File, Boolean>>()

        files.forEach { file ->
            file.name.let { name ->
                val userId = name.indexOf('_').let { if (it > 0) name.substring(0, it).toLongOrNull() else null } ?: return@forEach

                // A later file replaces the stored one only when it is strictly newer, so with
                // equal times the first listed wins. The "deleted" check ignores case and matches
                // anywhere in the name.
                map[userId]?.let {
                    if (file.lastModified() > it.first.lastModified()) {
                        map[userId] = file to name.contains("deleted", true)
                    }
                }?: run {
                    map[userId] = file to name.contains("deleted", true)
                }
            }
        }

        map.toList().sortedByDescending { (_, value) -> value.first.lastModified() }.forEach { (_, u) ->
            u.first.let {
                if (!u.second) {
                    notDeleted.add(it.toUri())
                }
            }
        }

        return notDeleted
    }

    /**
     * Only checks whether path/name exists and returns its Uri, or null; no data is moved.
     */
    suspend fun moveFile(uri: Uri, name: String): Uri? {
        val destinationFile = File("${uri.path}${File.separator}$name")

        val destinationUri = if (destinationFile.exists()) {
            destinationFile.toUri()
        } else null

        return destinationUri
    }

    /**
     * Each Base64 entry of each title is written as an image into the source folder or as a font
     * into the target folder. Image results are keyed by the entry's filePath and font results by
     * the font name. Entries that match neither rule are skipped, and errors are logged per entry
     * without stopping the loop.
     */
    suspend fun copyFiles(sourceUri: Uri, targetUri: Uri, titles: List<LumaProjectTitle>): HashMap<String, Uri> {
        val result = hashMapOf<String, Uri>()

        val source = sourceUri.path ?: return hashMapOf()
        val target = targetUri.path ?: return hashMapOf()

        val sourceDirectory = File(source)
        val targetDirectory = File(target)

        // Returns early only when both folders are missing; otherwise writing goes ahead and
        // failures are caught per entry.
        if (!sourceDirectory.exists() && !sourceDirectory.isDirectory) {
            if (!targetDirectory.exists()) return hashMapOf()
        }

        titles.forEach { lumaTitle ->
            lumaTitle.fileArray.forEach { (filePath, base64) ->

                try {
                    // Encoded spaces are restored, so "My%20Pic.png" is written as "My Pic.png".
                    val fileName = File(filePath).name.replace("%20", " ")
                    val thumbnailName = lumaTitle.layers.mapNotNull { it.imageUrl }
                    val fontNames = lumaTitle.layers.flatMap { it.text.runs ?: listOf() }.mapNotNull { it.attributes?.font?.fontName }

                    // NO_WRAP expects no line breaks, and malformed input throws into the outer
                    // catch.
                    val bytes = Base64.decode(base64, Base64.NO_WRAP)
                    // A failing TitleData build or decode leaves fontName null, so that entry
                    // can't be taken as a font.
                    val titleData = runCatching {
                        TitleData().apply {
                            data = bytes
                            runCatching { decode() }
                        }
                    }.getOrNull()
                    val fontName = titleData?.fileName

                    // The image test comes first, so an entry that matches both rules is written
                    // only as an image.
                    if (thumbnailName.any { it.contains(fileName) }) {
                        File(sourceDirectory, fileName).let { imagesFile ->
                            try {

                                // An existing file is replaced: it is deleted, recreated empty,
                                // then filled through the content resolver.
                                if (imagesFile.exists()) imagesFile.delete()
                                imagesFile.createNewFile()
                            } catch (e: Throwable) {}

                            context.contentResolver.openOutputStream(imagesFile.toUri())?.use { output ->
                                output.write(Base64.decode(base64, Base64.NO_WRAP))
                            }

                            result[filePath] = imagesFile.toUri()
                        }
                    } else {
                        // The embedded name must be non-empty and equal to a font named in one of
                        // the title's text runs.
                        if (!fontName.isNullOrEmpty() && fontName in fontNames) {
                            File(targetDirectory, fileName).let { fontsFile ->
                                try {
                                    if (fontsFile.exists()) fontsFile.delete()
                                    fontsFile.createNewFile()
                                } catch (e: Throwable) {}

                                context.contentResolver.openOutputStream(fontsFile.toUri())?.use { output ->
                                    output.write(Base64.decode(base64, Base64.NO_WRAP))
                                }

                                result[fontName] = fontsFile.toUri()
                            }
                        }
                    }
                } catch (e: Throwable) {

                    Logging.logger.logError("TitlesMediaMap Error", e)
                }
            }
        }

        return result
    }

    /**
     * Deletes every backup of this user and project that findBackupFiles finds in the folder,
     * ignoring failures per file.
     */
    suspend fun updateFileSize(uri: Uri, userId: Long, projectId: String) {
        val path = uri.path ?: return
        val folder = File(path)

        if (!folder.exists() || !folder.isDirectory) return

        val files = findBackupFiles(userId, folder, projectId)

        files.forEach { runCatching { it.delete() } }
    }

    /**
     * Recursively deletes only the three named subfolders; other entries stay. A null listing does
     * nothing.
     */
    suspend fun scanFolder(uri: Uri) {
        val path = uri.path ?: return
        val folder = File(path)
        folder.listFiles()?.forEach {
            when {
                it.isDirectory && it.name == "UserMedia" -> it.deleteRecursively()
                it.isDirectory && it.name == "Project-Backups" -> it.deleteRecursively()
                it.isDirectory && it.name == "LibraryMedia" -> it.deleteRecursively()
            }
        }
    }

    /**
     * Renames each matching backup to "<userId>_<extension>_new_<now>"; for example, user 7 with
     * extension "p2" gives "7_p2_new_" plus the formatted date. A later findBackupFiles call with
     * projectId "p2" therefore matches the renamed file.
     */
    suspend fun saveFile(uri: Uri, userId: Long, projectId: String, extension: String) {

        val path = uri.path ?: return

        val folder = File(path)

        if (!folder.exists() || !folder.isDirectory) return

        val files = findBackupFiles(userId, folder, projectId)

        if (files.isEmpty()) return

        val fileName = "${userId}_${extension}_new_${ExportManager.dateFormat.format(Date())}"

        files.forEach { it.renameTo(File(path, fileName)) }
    }

    /**
     * Prunes the oldest backups of this user and project, then copies file into the folder under
     * its own name and deletes the source.
     */
    suspend fun copyToLocal(uri: Uri, userId: Long, projectId: String, file: File, maxBackupCount: Int) {
        val path = uri.path ?: return

        val destination = File(path)

        if (!destination.exists() || !destination.isDirectory) return

        // Sorted oldest first, so the lowest indexes are the ones removed below.
        val files = findBackupFiles(userId, destination, projectId).sortedBy { it.lastModified() }

        val filesCount = files.size

        // Drop the oldest backups so that the new one fits into the limit
        if (files.isNotEmpty() && maxBackupCount <= filesCount) {
            // For example, 3 files with a limit of 3 delete 1, and 5 with a limit of 3 delete 3.
            // With a limit of 0 or less the count exceeds the list size, and runCatching absorbs
            // the out-of-range indexes.
            repeat(filesCount - maxBackupCount + 1) {
                runCatching {
                    val file = files[it]
                    file.delete()
                }
            }
        }

        val newFile = File(path, file.name)

        try {
            newFile.createNewFile()
            context.contentResolver.openOutputStream(newFile.toUri())?.use { output ->
                context.contentResolver.openInputStream(file.toUri())?.use { input ->
                    input.copyTo(output)
                }
            }
        } catch (e: Throwable) {
            Logging.logger.logError("copyToLocal Error", e)
            return
        }
        // The source file is deleted only after the copy above succeeded.
        file.delete()
    }

    /**
     * Renames the source within its own folder to fileName plus the part after its last dot;
     * "clip.mp4" with "final" gives "final.mp4". A name without a dot keeps the whole name as that
     * part, so "clip" gives "final.clip". The result of renameTo is ignored, and the destination
     * Uri is returned either way.
     */
    suspend fun readExportFile(uri: Uri, fileName: String): Uri? {
        val source = uri.toFile()

        val newFileUri = if (source.exists()) {
            val extension = source.name.split(".").lastOrNull()

            val sourceDestination = fileName + "." + (extension ?: "")
            val destinationFile = File(source.parentFile, sourceDestination)


            source.renameTo(destinationFile)

            destinationFile.toUri()
        } else null

        return newFileUri
    }

    /**
     * Picks a free name as createPresetFile does, but also avoids names stored in cachedFileNames
     * for this folder Uri. This lets names handed out earlier but not yet written stay reserved.
     * The cache is read and updated only when the map already has an entry for the Uri.
     */
    suspend fun createMediaUri(uri: Uri, type: FileType.Media, name: String, cachedFileNames: HashMap<Uri, MutableList<String>>): Uri? {
        val path = uri.path ?: return null
        val folder = File(path)

        if (!folder.exists()) folder.mkdirs()
        if (!folder.exists()) return null

        val cached = cachedFileNames[uri]

        val extentionIndex = name.indexOfLast { it == '.' }.let { index ->
            if (index > -1) index else name.length
        }

        val filesList = folder.listFiles()?.map { it.name ?: "" } ?: listOf()

        var number = 0
        var currentName = name

        while (cached?.contains(currentName) == true || filesList.contains(currentName)) {
            number += 1
            currentName = StringBuilder(name).insert(extentionIndex, " ($number)").toString()
        }

        // Records the chosen name so the next call for the same folder moves on to the following
        // number.
        cached?.add(currentName)

        val file = File(path, currentName)
        try {
            file.createNewFile()
            return file.toUri()
        } catch (e: Exception) { return null }
    }

    /**
     * Ensures a "Project-Backups" subfolder exists and contains a ".nomedia" file, which tells
     * Android's media scanner to skip it. The folder Uri is returned even if creation failed.
     */
    suspend fun getRootUri(uri: Uri): Uri {
        val fullPath = "${uri.path}${File.separator}Project-Backups"
        val projectFolder = File(fullPath)
        if (!projectFolder.exists()) projectFolder.mkdirs()

        File(fullPath, ".nomedia").let {
            if (!it.exists()) try { it.createNewFile() } catch (e: Throwable) {}
        }
        return projectFolder.toUri()
    }

    /**
     * Overwrites the file with text. A null path does nothing, and IOException goes to the caller.
     */
    @Throws(IOException::class)
    fun writeText(uri: Uri, text: String) {
        uri.path?.let {
            File(it).bufferedWriter().use { writer ->
                writer.write(text)
            }
        }
    }

    /**
     * A plain prefix test on the Uri string; content Uris from other authorities give false.
     */
    fun isDocumentUri(uri: Uri): Boolean = uri.toString().startsWith("content://media")

    /**
     * Deletes regular files in the folder whose names equal the last name of any given Uri. The
     * match is by name only, so a Uri from another folder still removes the same-named file here.
     * toFile throws for non-file Uris.
     */
    suspend fun deleteFiles(uri: Uri, files: List<Uri>) {
        uri.path?.let {
            val folder = File(it)
            val filesNames = files.map { uri -> uri.toFile() }.map { file -> file.name }
            if (folder.exists()) {
                if (folder.isDirectory) {
                    folder.listFiles()?.filter { it.isFile }?.forEach {
                        if (it.name in filesNames) it.delete()
                    }
                }
            }
        }
    }

    /**
     * Asks MediaStore for the document Uri of a media Uri; any exception becomes null.
     */
    suspend fun toFileUri(uri: Uri): Uri? {
        return try {
            MediaStore.getDocumentUri(context, uri)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Deletes the folder itself along with its contents, not only its children.
     */
    fun clearCache(uri: Uri) {
        val projectFolder = uri.path?.let { File(it) } ?: return

        if (projectFolder.exists() && projectFolder.isDirectory) projectFolder.deleteRecursively()
    }

    /**
     * Returns bare names of the direct children, not Uris, or an empty list.
     */
    suspend fun getThumbnail(uri: Uri): List<String> {
        val files = mutableListOf<String>()

        uri.path?.let {
            val fileDir = File(it)
            if (fileDir.exists() && fileDir.isDirectory) {
                files.addAll(fileDir.listFiles()?.map { file ->
                    file.name
                } ?: listOf())
            }
        }

        return files
    }

    /**
     * Creates basePath/path when it is missing. If a file sits there, mkdirs fails, listFiles
     * returns null and the file list is empty. The java.net.URI of the folder is returned in every
     * non-null case.
     */
    suspend fun getFolderData(uri: Uri, path: String): FolderData? {
        val basePath = uri.path ?: return null
        val folderName = "$basePath${File.separator}$path"
        val folder = File(folderName).run {
            if (!exists()) mkdirs() else if (!isDirectory) mkdirs()
            this
        }

        val uri = folder.toURI()
        val files = folder.listFiles()?.map {
            it.name ?: ""
        } ?: listOf()

        return FolderData(
            uri = uri,
            files = files
        )
    }

    /**
     * Replaces any existing file with an empty one and returns its URI. Returns null when the path
     * is null, the folder can't be made, or delete or create throws.
     */
    suspend fun buildFileUri(type: FileType, name: String, uri: URI): URI? {
        val folder = (uri.toAndroidUri().path ?: return null).let { File(it) }
        if (!folder.exists()) folder.mkdirs()

        if (folder.exists()) {
            File(folder, name).let { newFile ->

                return runCatching {
                    if (newFile.exists())
                        newFile.delete()

                    newFile.createNewFile()
                    newFile.toUri().toJavaUri()
                }.getOrNull()
            }

        }

        return null
    }

    suspend fun getFileType(fileUri: Uri): FileType? {
        return if (fileUri.toString().startsWith("file://")) {

            val path = fileUri.path ?: return null
            val file = File(path)

            if (!file.exists() || !file.isFile) return null

            FileType.retrieveType(type = file.extension, isCloud = false)

        } else {

            val fileInfo = DocumentFile.fromSingleUri(context, fileUri)!!

            FileType.retrieveType(type = fileInfo.extensionOf(), mime = fileInfo.type, isCloud = false)
        }
    }

    /**
     * True only for an existing directory; toFile throws for non-file schemes.
     */
    fun canWrite(uri: Uri): Boolean {
        return uri.toFile().isDirectory
    }

    /**
     * Creates the UserMedia folder if needed and walks it recursively. Each file's path, starting
     * with "UserMedia", is keyed to an ExportImportPath and its detected type. The last mediaPaths
     * entry whose first value occurs in the path wins, and ExportImportPath.Default is used when
     * none does.
     */
    suspend fun getFileMetadata(uri: Uri): HashMap<String, Pair<ExportImportPath, FileTypeDocument>> {
        val result = hashMapOf<String, Pair<ExportImportPath, FileTypeDocument>>()

        val mediaSource = "${uri.path}${File.separator}UserMedia"
        val source = File(mediaSource).let {
            if (!it.exists()) it.mkdirs()
            it
        }

        val documents = listDocuments(source, "UserMedia", FileTypeDocument.ALL_TYPE)

        val metadata = ImportSourceCatalog.mediaPaths()

        documents.forEach {
            val type = metadata.let { list ->

                var type: ExportImportPath = ExportImportPath.Default

                list.forEach { new ->
                    if (it.first.contains(new.first)) {
                        type = new.second
                    }
                }

                type
            }

            result[it.first] = type to it.second
        }

        return result
    }

    /**
     * Recurses into subfolders, prefixing each name with the parent path. With ALL_TYPE every file
     * is kept with its detected type; otherwise only files whose detected type equals extension
     * are kept.
     */
    fun listDocuments(file: File, parentPath: String, extension: FileTypeDocument): ArrayList<Pair<String, FileTypeDocument>> {
        val result = ArrayList<Pair<String, FileTypeDocument>>()

        file.listFiles()?.forEach { file ->
            if (file.isFile) {
                when {
                    extension == FileTypeDocument.ALL_TYPE -> result.add("$parentPath${File.separator}${file.name}" to file.getDocumentType())
                    file.getDocumentType() == extension -> result.add("$parentPath${File.separator}${file.name}" to extension)
                }
            } else if (file.isDirectory) {
                result.addAll(listDocuments(file, "$parentPath${File.separator}${file.name}", extension))
            }
        }

        return result
    }

    fun File.getDocumentType(): FileTypeDocument {
        val contentResolver = context.contentResolver
        val uri = this.toUri()
        val mimeType = contentResolver.getType(uri)

        if (mimeType != null) {
            return when {
                mimeType.startsWith("video/") -> FileTypeDocument.VIDEO
                mimeType.startsWith("image/") -> FileTypeDocument.IMAGE
                mimeType.startsWith("audio/") -> FileTypeDocument.AUDIO
                else -> FileTypeDocument.ALL_TYPE
            }
        }

        return FileTypeDocument.ALL_TYPE
    }

    companion object {
        // Backup files are named "<userId>_<projectId>_new_..." or "<userId>_<projectId>_deleted_..."
        fun findBackupFiles(userId: Long, folder: File, projectId: String): List<File> {
            val id = "${userId}_$projectId"
            return folder.listFiles()?.filter { file ->
                if (file.isFile) {
                    val foo = file.name?.let { result ->
                        result.substringBefore("_new_", "").takeIf { it.isNotEmpty() } ?: result.substringBefore("_deleted_", "")
                    } ?: ""
                    id.let { other ->
                        when {
                            other.isNotBlank() -> foo == other
                            else -> false
                        }
                    }
                } else false
            } ?: listOf()
        }
    }
}
