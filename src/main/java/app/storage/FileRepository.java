/*
 * Declares the file and folder operations on Android Uris that the storage code calls. They cover
 * creating, moving, renaming, copying and deleting files and folders, and reading metadata, sizes,
 * display names, types and thumbnails. They also list children and write text. Only findFile and
 * readExportFile take a Continuation as their last parameter, which is how a Kotlin suspend
 * function looks from Java; every other method here takes none. buildFileUri works on java.net.URI
 * instead of android.net.Uri.
 */
package app.storage;

import android.net.Uri;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.FileInfo;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.FolderData;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FileRepository {
    Uri createFile(Uri uri, String str, FileType fileType);

    Uri createMediaUri(Uri uri, FileType.Media media, String str, HashMap map);

    Uri createPresetFile(Uri uri, String str, FileType.Preset preset);

    void deleteFile(Uri uri);

    Boolean isFolder(Uri uri);

    Unit updateFileSize(Uri uri, long size, String str);

    HashMap copyFiles(Uri uri, Uri uri2, List list);

    boolean exists(Uri uri);

    Uri getChildUri(Uri uri, String str);

    HashMap getFileMetadata(Uri uri);

    FileInfo getFileInfo(Uri uri);

    Uri getFolderUri(Uri uri);

    String getPath(Uri uri);

    Uri getRootUri(Uri uri);

    boolean isReadable(Uri uri);

    boolean isDocumentUri(Uri uri);

    ArrayList listFiles(Uri uri);

    Uri moveFile(Uri uri, String str);

    void removeFolder(Uri uri);

    Uri renameFile(Uri uri, String str);

    Unit copyToLocal(Uri uri, long id, String str, File file, int index);

    FolderData getFolderData(Uri uri, String str);

    Object loadFolder(Uri uri);

    boolean canWrite(Uri uri);

    Uri getParentUri(Uri uri);

    Object getThumbnail(Uri uri);

    Uri toFileUri(Uri uri);

    FileType getFileType(Uri uri);

    Unit scanFolder(Uri uri);

    List getChildren(Uri uri);

    /**
     * Takes and returns java.net.URI rather than android.net.Uri, unlike the other methods here.
     */
    URI buildFileUri(FileType fileType, String str, URI uri);

    Comparable findFile(Uri uri, String str, Continuation continuation);

    Object readExportFile(Uri uri, String str, Continuation continuation);

    Long getFileSize(Uri uri);

    boolean isEmptyFolder(Uri uri);

    Unit deleteFiles(Uri uri, List list);

    Unit saveFile(Uri uri, long id, String str, String str2);

    String getDisplayName(Uri uri);

    Object openInputStream(Uri uri);

    /**
     * The only method here that declares IOException, so Java callers must catch or declare it.
     */
    void writeText(Uri uri, String str) throws IOException;

    void ensureFolder(Uri uri);

    void clearCache(Uri uri);
}
