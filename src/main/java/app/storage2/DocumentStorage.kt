/*
 * Implements the FileRepository contract on top of Storage Access Framework document trees through
 * DocumentFile, and falls back to MediaStore queries and filesystem paths where a media URI or
 * real path is needed. Most methods wrap the given tree or single-document Uri in a new
 * DocumentFile and then list, find, create, rename or delete its direct children. Project files
 * follow a naming scheme of a numeric id, an underscore and a name, plus "_new_" or "_deleted_"
 * markers; findPendingFiles, saveFile, updateFileSize, copyToLocal and listFiles all rely on it.
 * The only shared state is a Mutex that serialises the find-or-create step in findFile. Several
 * creators avoid name clashes by inserting " (n)" before the extension.
 */
package app.storage2

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64
import androidx.documentfile.provider.DocumentFile
import app.media2.MediaStoreProvider
import app.media3.ExportImportConstants
import app.media3.ExportManager
import app.media3.ImportSourceCatalog
import app.storage.FileRepository
import com.pelnodor.luma.domain.entity.FileInfo
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.FileTypeDocument
import com.pelnodor.luma.domain.entity.FolderData
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import extensions.toAndroidUri
import extensions.toJavaUri
import app.filesystem.getRealPath
import app.filesystem.toFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logging
import titles.TitleData
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Date
import java.util.HashMap

/**
 * Holds no state between calls apart from the mutex, so each method works only from the Uri it is
 * given; the many !! calls throw NullPointerException when DocumentFile cannot wrap that Uri.
 */
class DocumentStorage(
    private val context: Context,
    private val mediaStoreProvider: MediaStoreProvider
) : FileRepository {
    /**
     * Held only by findFile, so that two coroutines asking for the same folder cannot both miss it
     * and both create a directory.
     */
    private val dispatcher = Mutex()

    /**
     * Recursively collects the files of a directory together with their document type
     * @param folder to collect from
     * @param path prefix used for the collected entries
     * @param document type for documents
     */
    private fun collectDocuments(
        folder: DocumentFile,
        path: String,
        document: FileTypeDocument
    ): List<Pair<String, FileTypeDocument>> {
        // Files are added in the order listFiles returns them, and each subdirectory's files are
        // added inline where that directory appears (depth-first).
        val files = mutableListOf<Pair<String, FileTypeDocument>>()
        for (file in folder.listFiles()) {
            if (file.isFile) {
                // With ALL_TYPE every file is kept and classified by a case-sensitive MIME prefix
                // check in the order video, image, audio; a null or unmatched MIME type stays
                // ALL_TYPE.
                if (document == FileTypeDocument.ALL_TYPE) {
                    val parentPath = "$path${File.separator}${file.name}"
                    var documentType = FileTypeDocument.ALL_TYPE
                    val mimeType = file.type
                    if (mimeType != null && mimeType.startsWith(FileTypeDocument.VIDEO.type))
                        documentType = FileTypeDocument.VIDEO
                    else if (mimeType != null && mimeType.startsWith(FileTypeDocument.IMAGE.type))
                        documentType = FileTypeDocument.IMAGE
                    else if (mimeType != null && mimeType.startsWith(FileTypeDocument.AUDIO.type))
                        documentType = FileTypeDocument.AUDIO
                    files.add(parentPath to documentType)
                } else {
                    // For a specific type, only files whose MIME type starts with that type's
                    // string (ignoring case) are kept; files with a null MIME type are dropped.
                    if (file.type?.startsWith(document.type, ignoreCase = true) == true) {
                        val parentPath = "$path${File.separator}${file.name}"
                        files.add(parentPath to document)
                    }
                }
            } else if (file.isDirectory) {
                // Example: path "UserMedia", subfolder "Clips" and file "a.mp4" give the entry
                // "UserMedia/Clips/a.mp4", using File.separator as the joiner.
                val parentPath = "$path${File.separator}${file.name}"
                files += collectDocuments(file, parentPath, document)
            }
        }
        return files
    }

    /**
     * Find all files in directory from projects folder that match the pattern
     */
    private fun findPendingFiles(uri: Uri, id: Long, folderName: String): List<DocumentFile> {
        // Example: id 12 and folderName "Trip" give the pattern "12_Trip", which matches files
        // named "12_Trip_new_…" or "12_Trip_deleted_…".
        val pattern = "${id}_$folderName"
        val parentFolder = DocumentFile.fromTreeUri(context, uri)!!
        return parentFolder.listFiles().filter { file ->
            if (!file.isFile) return@filter false
            // The text before "_new_" is taken first; when that marker is absent the result is "",
            // so the text before "_deleted_" is tried instead; a name with neither marker yields
            // "" and never matches.
            val name = file.name.orEmpty()
                .substringBefore("_new_", "")
                .ifEmpty { file.name.orEmpty().substringBefore("_deleted_", "") }
            name == pattern && pattern.isNotBlank()
        }
    }


    /**
     * Lists only the direct children of the tree, using the last path segment of each child's Uri
     * as the second field and its lastModified value for both time fields.
     */
    override fun openInputStream(folder: Uri): List<FileInfo> {
        val folder = DocumentFile.fromTreeUri(context, folder)!!
        return folder.listFiles().map { file ->
            FileInfo(
                file.uri.toString(),
                file.uri.pathSegments.lastOrNull() ?: "",
                file.length(),
                file.name ?: "",
                file.lastModified(),
                file.lastModified()
            )
        }
    }

    override fun writeText(uri: Uri, text: String) {
        runCatching {
            // A null stream or any write failure is passed on to the caller, and the document is
            // truncated before the text is written.
            val outputStream = context.contentResolver.openOutputStream(uri, "wt")
                ?: throw IOException("Cannot open output stream for $uri")
            // Closing the buffered writer through use flushes any buffered text into the stream
            // before the stream is closed.
            outputStream.use { output ->
                output.writer(Charsets.UTF_8).buffered().use { bufferedWriter ->
                    bufferedWriter.write(text)
                }
            }
        }.getOrThrow()
    }

    /**
     * Get export uri for resource uri
     * @param uri url of original resource file, its extension is kept
     * @param token base name for the resulting file
     * @return resulting uri or null if failed to create resource
     */
    override suspend fun readExportFile(uri: Uri, token: String): Uri? {
        // Example: a resource named "clip.mp4" and token "abc" give "abc.mp4"; a name with no dot
        // such as "clip" gives "abc.clip", and a null name gives "abc.".
        val folder = DocumentFile.fromSingleUri(context, uri)!!
        val ext =  folder.name?.split(".")?.lastOrNull()
        val name = "$token.${ext.orEmpty()}"
        // The rename goes to the document provider through the content resolver, so it runs on the
        // IO dispatcher instead of the caller's thread.
        val resultUri =withContext(Dispatchers.IO) {
            uri.resolveExportUri(this@DocumentStorage, name)
        }
        return resultUri
    }

    /**
     * The resource renamed to [name] in its own folder, as LocalFileManager.readExportFile renames a
     * local file; null when the document provider refuses the rename.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun Uri.resolveExportUri(storage: DocumentStorage, name: String): Uri? =
        runCatching { DocumentsContract.renameDocument(context.contentResolver, this, name) }.getOrNull()

    /**
     * Decodes the base64 files carried by each LumaProjectTitle in packages, writes each one into
     * the source or destination tree, and returns the created Uris keyed by file name or by font.
     */
    override fun copyFiles(
        projectUri: Uri,
        newProjectUri: Uri,
        packages: List<*>
    ): HashMap<String, Uri> {
        val titles = HashMap<String, Uri>()
        val source = DocumentFile.fromTreeUri(context,projectUri)!!
        val destination = DocumentFile.fromTreeUri(context,newProjectUri)!!
        packages.filterIsInstance<LumaProjectTitle>().forEach { `package` ->
            `package`.fileArray.forEach { (name, base64) ->
                runCatching {
                    val currentFile = File(name)
                    // Example: "/titles/My%20Logo.png" becomes "My Logo.png", and that name is
                    // used both for matching and for the created document.
                    val filename = currentFile.name.replace("%20", " ")
                    val imageLink = `package`.layers.mapNotNull { layer -> layer.imageUrl }
                    val i = `package`.layers.flatMap { layer ->
                        layer.text.runs.orEmpty()
                    }
                    val listFonts = i.mapNotNull { run ->
                        run.attributes?.font?.fontName
                    }
                    val bytes =  Base64.decode(base64,2)
                    // a failed parse still keeps the title data object
                    val titleData = kotlin.runCatching {
                        TitleData().apply {
                            this.bytes = bytes
                            runCatching { parse() }
                        }
                    }.getOrNull()
                    val font = titleData?.title
                    var key = name
                    // A file named in any layer's image URL is written back into the source tree
                    // under its original key; otherwise, a parsed title that equals a font name
                    // used by the text runs sends the file to the destination tree, keyed by that
                    // font; any other file is not written.
                    val destinationFolder: DocumentFile? = when {
                        imageLink.any { it.contains(filename) } -> {
                            source
                        }
                        !font.isNullOrEmpty() && listFonts.contains(font) -> {
                            key = font
                            destination
                        }

                        else -> {
                            null
                        }
                    }
                    if (destinationFolder != null) {
                        // An existing document with the same name is deleted first, but only if it
                        // is writable.
                        destinationFolder.findFile(filename)?.apply {
                            if (canWrite()) {
                                delete()
                            }
                        }
                        // This return@forEach leaves only the current fileArray entry, so the
                        // remaining entries are still processed.
                        val uri = destinationFolder.createFile(FileType.Media.Photo.mimeType, filename)?.uri?: return@forEach
                        context.contentResolver.openOutputStream(uri)?.use {
                            it.write(Base64.decode(base64,2))
                        }
                        titles[key] = uri
                    }

                }.onFailure {
                    // A failure in one entry is logged and does not stop the loop, so the returned
                    // map holds only the entries that succeeded.
                    Logging.logger.logError("TitlesMediaMap Error", it)
                }
            }
        }
        return titles
    }

    /**
     * File and media-store URIs are resolved to a real filesystem path and read as a java File;
     * other URIs first try the path from getDisplayName and then fall back to DocumentFile
     * metadata, and any exception yields emptyFileInfo.
     */
    override fun getFileInfo(info: Uri): FileInfo {
        try {
            return if (isDocumentUri(info)) {
                // An empty real path means the Uri could not be mapped to a file, so an empty
                // result is returned instead of a File built from "".
                if (context.getRealPath(info).isEmpty()) return FileInfo.emptyFileInfo
                val fileInfo = File(context.getRealPath(info)).toFileInfo()
                fileInfo
            } else {
                val parent = runCatching { getDisplayName(info)?.let { File(it) } }
                parent.getOrNull()?.let { it.toFileInfo() }
                    ?: DocumentFile.fromTreeUri(context, info)!!.let { doc ->
                        FileInfo(
                            info.toString(),
                            info.pathSegments.lastOrNull() ?: "",
                            doc.length(),
                            doc.name ?: "",
                            doc.lastModified(),
                            doc.lastModified()
                        )
                    }
            }
        } catch (e: Exception) {
            Logging.logger.log(e.message ?: "")
            return FileInfo.emptyFileInfo
        }
    }

    override fun isDocumentUri(uri: Uri): Boolean {
        return uri.toString().startsWith("file://") || uri.toString().startsWith("content://media")
    }

    override fun toFileUri(uri: Uri): Uri?{
        return try {
            // Any exception from MediaStore is turned into null, so callers only ever see a Uri or
            // null.
            MediaStore.getDocumentUri( context, uri)
        } catch (e: Exception) {
            null
        }
    }

    override fun getParentUri(uri: Uri): Uri? {
        // Above API 29 MediaStore maps the document Uri directly; on older versions the media row
        // is found by querying its absolute path.
        return if (Build.VERSION.SDK_INT > 29) {
            MediaStore.getMediaUri(context, uri)
        } else {
            val documentFile = DocumentFile.fromSingleUri(context, uri)!!
            val type = FileType.retrieveType(false, documentFile.extension, documentFile.type)
            when (type) {
                is FileType.Media -> {
                    val path = getDisplayName(uri) ?: return null
                    // Only the audio, photo and video media types have a collection; any other
                    // media subtype throws here, outside the try block below.
                    val collectionUri = when {
                        type == FileType.Media.Audio -> mediaStoreProvider.audioUri
                        type == FileType.Media.Photo -> mediaStoreProvider.photoUri
                        type == FileType.Media.Video -> mediaStoreProvider.videoUri
                        else -> throw NoWhenBranchMatchedException()
                    }
                    var result: Uri? = null
                    var cursor: Cursor? = null
                    try {
                        // The selection compares the DATA column exactly with the absolute path
                        // from getDisplayName, so a path that cannot be resolved has already
                        // returned null above.
                        cursor = context.contentResolver.query(
                            collectionUri,
                            arrayOf(MediaStore.MediaColumns._ID),
                            "${MediaStore.MediaColumns.DATA}=? ",
                            arrayOf(path),
                            null
                        ) ?: return null
                        // Only the first matching row is used; for example, ID 42 in the video
                        // collection gives "<videoUri>/42".
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                            if (columnIndex != -1) {
                                val mediaId = cursor.getInt(columnIndex)
                                cursor.close()
                                result = Uri.withAppendedPath(collectionUri, mediaId.toString())
                            }
                        }
                    } catch (e: Throwable) {
                        // a failed lookup yields no media uri
                    }
                    cursor?.close()
                    result
                }

                else -> null
            }
        }
    }

    /**
     * Returns the Uri strings of the direct children only, without recursing into subfolders.
     */
    override fun getChildren(info: Uri): List<String> {
        val folder = DocumentFile.fromTreeUri(context, info)!!
        val files = mutableListOf<String>()
        folder.listFiles().forEach {
            it.uri.toString().apply {
                files.add(this)
            }
        }
        return files
    }
    /**
     * Returns an absolute filesystem path for external-storage and downloads document URIs, and
     * null for every other Uri.
     */
    override fun getDisplayName(info: Uri): String? {

        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, info)) { // handle document type
            val docId = DocumentsContract.getDocumentId(info)

            if ("com.android.externalstorage.documents" == info.authority) {
                // handle external storage
                val parts = docId.split(":").toTypedArray()
                val type = parts[0]
                val externalStorage =
                    Environment.getExternalStorageDirectory().toString() + "/"
                filePath = if ("primary".equals(type, ignoreCase = true))
                    if (parts.size > 1) externalStorage + parts[1]
                    else externalStorage + "/"
                else "/storage/" + docId.replace(":", "/")
            } else if ("com.android.providers.downloads.documents" == info.authority) {
                // handle download document type
                if (docId.startsWith("raw:")) {
                    val rawUriIndex: Int = docId.indexOf("raw:")
                    filePath = if (rawUriIndex < 0) {
                        return docId
                    } else {
                        // Example: "raw:/storage/emulated/0/Download/a.pdf" loses its
                        // four-character "raw:" prefix and becomes
                        // "/storage/emulated/0/Download/a.pdf".
                        val newFileUriStartIndex = rawUriIndex + 4
                        docId.replaceRange(rawUriIndex, newFileUriStartIndex, "")
                    }
                } else {
                    // A numeric download id is looked up in the public downloads table through its
                    // DATA column; a non-numeric id or a non-string value leaves the path null.
                    docId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            id
                        )
                        val data = contentUri.queryColumns(context, arrayOf( MediaStore.MediaColumns.DATA))[MediaStore.MediaColumns.DATA]
                        if (data is String) {
                            filePath = data
                        }
                    }
                }
            }
        }
        return filePath
    }
    /**
     * Collects the display names of the direct children and skips any child whose name is null.
     */
    override fun getThumbnail(info: Uri): List<String> {
        val folder = DocumentFile.fromTreeUri(context, info)!!
        val files = mutableListOf<String>()
        folder.listFiles().forEach {
            it.name?.apply {
                files.add(this)
            }
        }
        return files
    }

    /**
     * Searches only the direct children of the tree, not nested folders.
     */
    override fun getChildUri(uri: Uri, fileName: String): Uri? {
        val file = DocumentFile.fromTreeUri(context, uri)!!
        return file.findFile(fileName)?.uri
    }

    /**
     * Find-or-create is done under the mutex; if a plain file named q already exists, its Uri is
     * returned as found, and null means the directory could not be created.
     */
    override suspend fun findFile(uri: Uri, q: String): Uri? {
        val parent = DocumentFile.fromTreeUri(context, uri)!!
        dispatcher.withLock {
            val folder = parent.findFile(q) ?: parent.createDirectory(q)
            return folder?.uri
        }
    }

    /**
     * Deletes every project file that matches the id and name pattern, ignoring failures on
     * individual files.
     */
    override fun updateFileSize(targetUri: Uri, id: Long, name: String) {
        findPendingFiles(targetUri, id, name).onEach { doc ->
            kotlin.runCatching { doc.delete() }
        }
    }

    override fun exists(uri: Uri): Boolean {
        val folder = DocumentFile.fromTreeUri(context, uri)!!
        val isEmpty = folder.listFiles().isEmpty()
        if (isEmpty) folder.deleteRecursively()
        return isEmpty
    }

    override fun moveFile(uri: Uri, n: String): Uri? {
        val folder = DocumentFile.fromTreeUri(context, uri)!!
        return folder.findFile(n)?.uri
    }

    override fun isFolder(uri: Uri): Boolean {
        return if (DocumentsContract.isDocumentUri(context, uri)) DocumentFile.fromSingleUri(context, uri)!!.canWrite() else false
    }

    /**
     * Only tree URIs are checked; a single-document Uri always reports false.
     */
    override fun canWrite(uri: Uri): Boolean {
        return if (DocumentsContract.isTreeUri(uri))  DocumentFile.fromTreeUri(context, uri)!!.canWrite() else false
    }

    /**
     * Builds a LutData entry for each file whose extension LutType recognises, keyed by the name
     * without its last extension; directories and unknown extensions are skipped.
     */
    override fun loadFolder(folder: Uri): List<LutData> {
        val folderData = DocumentFile.fromTreeUri(context,folder)!!.listFiles()
        val folders = folderData.mapNotNull { file ->
            val fileName = file.name
            // Example: "warm.cube" gives "warm"; a name with no dot is kept whole, because it is
            // passed as its own default.
            val fileExtension = fileName?.substringBeforeLast(".", fileName)
            with(LutType.fromExtension(file.extension)) {
                if (file.isFile && fileExtension != null && this != null) {
                    LutData(
                        file.uri.toJavaUri(),
                        fileExtension,
                        this
                    )
                } else null
            }
        }
        return folders
    }

    /**
     * Renames each matching project file to "<id>_<title>_new_<timestamp>", with the timestamp
     * formatted by ExportManager.archiveNameFormat; nothing happens when there are no matches.
     */
    override fun saveFile(uri: Uri, id: Long, key: String, title: String) {
        val files = findPendingFiles(uri, id, key)
        if (files.isEmpty()) return
        val pathFile =
            "${id}_${title}_new_${ExportManager.archiveNameFormat.format(Date())}"
        files.forEach { doc ->
            doc.renameTo(pathFile)
        }
    }

    override fun deleteFile(uri: Uri) {
        val file = DocumentFile.fromSingleUri(context, uri)!!
        file.delete()
    }
    /**
     * Deletes only the direct children whose Uri equals an element of files, so elements that are
     * not Uris never match.
     */
    override fun deleteFiles(targetUri: Uri, files: List<*>) {
        val parentFolder = DocumentFile.fromTreeUri(context,targetUri)!!
        parentFolder.listFiles().filter { file ->
            files.any { it == file.uri }
        }.onEach {
            it.delete()
        }
    }
    /**
     * Returns the document's display name, or null when the provider gives none.
     */
    override fun getPath(uri: Uri): String? {
        val file = DocumentFile.fromSingleUri(context, uri)!!
        return file.name
    }

    override fun getFileType(fileUri: Uri): FileType {
        val file = DocumentFile.fromSingleUri(context, fileUri)!!
        return FileType.retrieveType(false, file.extension, file.type)
    }

    /**
     * Finds or creates the "Project-Backups" folder and makes sure it holds a ".nomedia" file, so
     * that media scanners skip its contents.
     */
    override fun getRootUri(info: Uri): Uri? {
        val folder = DocumentFile.fromTreeUri(context, info)!!
        return (folder.findFile("Project-Backups") ?: folder.createDirectory("Project-Backups"))?.also {
            if (it.findFile(".nomedia") == null) {
                it.createFile("*/*",".nomedia")
            }
        }?.uri
    }

    /**
     * Copies the local file into the tree as a new backup under its own name, then trims older
     * backups of the same project and deletes the local file.
     */
    override fun copyToLocal(uri: Uri, id: Long, name: String, to: File, limit: Int) {
        val folder = DocumentFile.fromTreeUri(context, uri)!!
        // Sorting from oldest to newest by lastModified puts the backups to remove at the front;
        // the list is built before the new copy exists, so the new copy is never counted or
        // deleted.
        val backups = findPendingFiles(uri, id, name).sortedWith { first, second ->
            first.lastModified().compareTo(second.lastModified())
        }
        // copied is true only when both streams opened and copyTo finished without throwing; a
        // null stream or an exception leaves it false.
        val copied = folder.createFile("application/*",to.name)?.let { doc ->
            kotlin.runCatching {
                context.contentResolver.openOutputStream(doc.uri)?.use { output ->
                    context.contentResolver.openInputStream(Uri.fromFile(to))?.use { input ->
                        input.copyTo(output)
                    }
                }
            }.getOrNull() != null
        } ?: false
        // Old backups and the local source file are kept when the copy failed or createFile
        // returned null.
        if (!copied) return
        // Example: limit 3 and 5 older backups delete the 3 oldest, leaving 2 older backups plus
        // the new copy; a limit above the backup count deletes nothing.
        if (backups.isNotEmpty() && limit <= backups.size) {
            repeat(backups.size - limit + 1) { index ->
                kotlin.runCatching { backups[index].delete() }
            }
        }
        to.delete()
    }

    override fun getFileSize(info: Uri): Long? {
        return when {
            DocumentsContract.isDocumentUri(context, info) && "com.android.externalstorage.documents" == info.authority -> {
                val uri = if (isDocumentUri(info)) info else {
                    if (DocumentsContract.isDocumentUri(context, info)) {
                        getParentUri(info)
                    } else null
                }
                with(uri) {
                    this?.resolveMediaId()
                }
            }

            DocumentsContract.isDocumentUri(context, info) && "com.android.providers.media.documents" == info.authority || DocumentsContract.isDocumentUri(
                context, info
            ) && "com.android.providers.downloads.documents" == info.authority -> {
                // Takes the numeric part after ":" in the document id, for example "image:42"
                // gives 42; an id without ":" or with a non-numeric part gives null.
                val cdId = DocumentsContract.getDocumentId(info).split(":").getOrNull(1)
                cdId?.toLongOrNull()
            }

            DocumentsContract.isDocumentUri(context, info) -> null

            isDocumentUri(info) -> {
                with(info) {
                    resolveMediaId()
                }
            }

            else -> null
        }
    }

    /**
     * Maps each file found under the tree's "UserMedia" folder to an import source and a document
     * type; returns an empty map when that folder is missing or is not a directory.
     */
    override fun getFileMetadata(uri: Uri): HashMap<String, Pair<ExportImportPath, FileTypeDocument>> {
        val result = mutableMapOf<String, Pair<ExportImportPath, FileTypeDocument>>()
        val uri = DocumentFile.fromTreeUri(context, uri)!!.findFile("UserMedia")
        if (uri != null && uri.isDirectory) {
            val files = collectDocuments(uri, "UserMedia", FileTypeDocument.ALL_TYPE)
            val userMedia = ExportImportConstants.userMediaFolder
            @Suppress("UNCHECKED_CAST")
            val listPath = ImportSourceCatalog.buildImportSourceList() as List<Pair<String, ExportImportPath>>
            files.forEach { (path, type) ->
                val source = listPath.fold(ExportImportPath.Default as ExportImportPath) { acc, cs  ->
                    when {
                        // The fold keeps the last catalog entry whose key appears in the path, so
                        // if the path contains the keys of entries 1 and 3, entry 3's source wins;
                        // a path that matches no key gets Default.
                        path.contains(cs.first)  ->  cs.second
                        else -> acc
                    }
                }
                result[path] = source to type
            }
        }
        return HashMap(result)
    }

    override fun getFolderUri(folder: Uri): Uri? {
        val doc = DocumentFile.fromSingleUri(context, folder)!!
        val folderName = doc.uri.toString()
        // Cuts the Uri string at its last encoded slash, for example
        // ".../primary%3AMovies%2Fclip.mp4" becomes ".../primary%3AMovies"; a string with no "%2F"
        // is kept whole.
        val parent = folderName.substringBeforeLast("%2F",folderName)
        return try {
            DocumentFile.fromTreeUri(context, Uri.parse(parent))!!.uri
        } catch (e: Exception) {
            null
        }
    }

    override fun isReadable(folder: Uri): Boolean {
        val file = DocumentFile.fromTreeUri(context,folder)!!
        return file.listFiles().isEmpty()
    }

    override fun getFolderData(uri: Uri, folder: String): FolderData {
        var folderItem = DocumentFile.fromTreeUri(context,uri)!!
        // Walks each non-blank path segment, creating any that is missing; if a segment can be
        // neither found nor created, the walk stops and the deepest folder reached is returned.
        for (nameFolder in folder.split(File.separator).filter { it.isNotBlank() }) {
            folderItem = folderItem.findFile(nameFolder) ?: folderItem.createDirectory(nameFolder) ?: break
        }
        return FolderData(
            folderItem.uri.toJavaUri(),
            folderItem.listFiles().map { doc -> doc.name ?: "" }
        )
    }

    override fun clearCache(uri: Uri) {
        val folder = DocumentFile.fromTreeUri(context,uri)!!
        folder.deleteRecursively()
    }

    override fun ensureFolder(uri: Uri) {
        val folder = DocumentFile.fromTreeUri(context,uri)!!
        folder.deleteRecursively()
    }

    override fun removeFolder(folder: Uri) {
        val doc = DocumentFile.fromSingleUri(context, folder)!!
        doc.delete()
    }

    /**
     * Replaces a writable document with the same name by deleting it before creating the new one;
     * returns null when creation fails.
     */
    override fun buildFileUri(type: FileType, name: String, folder: URI): URI? {
        val root = DocumentFile.fromTreeUri(context,folder.toAndroidUri())!!
        root.findFile(name)?.also {
            if (it.canWrite()){
                it.delete()
            }
        }
        return root.createFile(type.mimeType, name)?.uri?.toJavaUri()
    }

    override fun createFile(uri: Uri, path: String, type: FileType?): Uri? {
        val parent = DocumentFile.fromTreeUri(context, uri)!!
        val mimetype = type?.mimeType ?: "*/*"
        val doc = parent.findFile(path) ?: (parent.createFile(mimetype, path) ?: return null)
        return doc.uri
    }

    override fun createPresetFile(uri: Uri, title: String, type: FileType.Preset): Uri? {
        val parent = DocumentFile.fromTreeUri(context, uri)!!
        val files = parent.listFiles().map { it.name }
        var supposedFileName = title
        val nameOnly =
            supposedFileName.lastIndexOf('.').takeIf { it > -1 } ?: supposedFileName.length
        var n = 0
        // Example: if "Look.preset" is taken, "Look (1).preset" and then "Look (2).preset" are
        // tried; a title with no dot gets the suffix at its end.
        while (files.contains(supposedFileName) || parent.findFile(supposedFileName) != null)
            supposedFileName = StringBuilder(title).insert(nameOnly, " (${++n})").toString()
        val doc = parent.createFile(type.mimeType, supposedFileName)
        return doc?.uri
    }

    override fun renameFile(uri: Uri, p: String): Uri? {
        val folder = DocumentFile.fromTreeUri(context,uri)!!
        val path = uniqueName(folder, p)
        // Creates a subdirectory named by uniqueName and returns null when the provider cannot
        // create it.
        return folder.createDirectory(path)?.uri
    }


    override fun createMediaUri(
        uri: Uri,
        type: FileType.Media,
        name: String,
        cachedFileNames: HashMap<Any?, Any?>
    ): Uri? {
        val folder = DocumentFile.fromTreeUri(context,uri)!!
        val mediaType = type.mimeType
        // cachedFileNames, keyed by folder Uri, holds names already given out in this batch, so
        // they are treated as taken even if they do not yet appear in the folder.
        val cachedFiles = (cachedFileNames.get(uri) as MutableList<String>?)?.toList().orEmpty()
        val nameOnly = name.lastIndexOf('.').takeIf { it > -1 } ?: name.length
        var n = 0
        var supposedFileName = name
        while (cachedFiles.contains(supposedFileName) || folder.findFile(supposedFileName) != null)
            supposedFileName = StringBuilder(name).insert(nameOnly, " (${++n})").toString()

        (cachedFileNames[uri] as MutableList<String>?)?.add(supposedFileName)
        val doc = folder.createFile(mediaType, supposedFileName)
        return doc?.uri
    }

    override fun isEmptyFolder(folder: Uri): Boolean {
        val parent = DocumentFile.fromTreeUri(context,folder)!!
        val files = parent.listFiles()
        for (uri in files) {
            when{
                // Returns true as soon as any one of the three project folders is present as a
                // directory.
                uri.isDirectory && uri.name == "UserMedia" -> return true
                uri.isDirectory && uri.name == "Project-Backups" -> return true
                uri.isDirectory && uri.name == "LibraryMedia" -> return true
            }
        }
        return  false
    }

    override fun listFiles(uri: Uri): ArrayList<Uri> {
        val parent = DocumentFile.fromTreeUri(context, uri)!!

        // Only files with "lfpackage" in their name are considered; directories are ignored.
        val files = parent.listFiles()
            .filter { file ->
                file.isFile && file.name.orEmpty().contains("lfpackage")
            }

        val latestProjects = mutableMapOf<Long, Pair<DocumentFile, Boolean>>()

        for (file in files) {
            val name = file.name ?: continue
            // Names with no underscore, or that start with one, are skipped, as are names whose
            // prefix is not a number; for example "7_trip.lfpackage" gives id 7.
            val counter = name.indexOf('_').takeIf { it > 0 } ?: continue
            val id = name.take(counter).toLongOrNull() ?: continue
            val existing = latestProjects[id]
            if (existing == null) {
                latestProjects[id] = file to name.contains("deleted", true)
            } else {
                // Keeps the newest file for each id; when two files have the same lastModified,
                // the one seen first is kept.
                if (file.lastModified() > existing.first.lastModified()) {
                    latestProjects[id] = file to name.contains("deleted", true)
                }
            }
        }

        return latestProjects.toList()
            .sortedByDescending { it.second.first.lastModified() }
            .mapNotNull { (_, fileState) ->
                val (file, state) = fileState
                // An id whose newest file has "deleted" in its name, in any case, is left out
                // completely; the rest are returned newest first.
                file.uri.takeIf { !state }
            }
            .toCollection(arrayListOf())
    }

    override fun scanFolder(folder: Uri) {
        val parent = DocumentFile.fromTreeUri(context,folder)!!
        val files = parent.listFiles()
        for (uri in files) {
            when {
                // Deletes the three project folders recursively and leaves every other child
                // untouched.
                uri.isDirectory && uri.name == "UserMedia" -> uri.deleteRecursively()

                uri.isDirectory && uri.name == "Project-Backups" -> uri.deleteRecursively()

                uri.isDirectory && uri.name == "LibraryMedia" -> uri.deleteRecursively()
            }
        }
    }
}
