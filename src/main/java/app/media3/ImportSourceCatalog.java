/*
 * Builds the list of import-source media folders, pairing a path made of "UserMedia", the export
 * file id and a source's name with that source, for seven named sources plus Default.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import java.util.LinkedList;
import kotlin.Pair;

public abstract class ImportSourceCatalog {
    /**
     * A new LinkedList is made on each call, so a caller may change its list without affecting
     * others; Default, added last, has no name suffix, so its path is a prefix of every other
     * entry's path.
     */
    public static LinkedList buildImportSourceList() {
        LinkedList linkedList = new LinkedList<>();
        String exportFileId = ExportImportConstants.EXPORT_FILE_ID;
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.Box.INSTANCE.getName(), ExportImportPath.Box.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.Dropbox.INSTANCE.getName(), ExportImportPath.Dropbox.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.Files.INSTANCE.getName(), ExportImportPath.Files.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.GoogleDrive.INSTANCE.getName(), ExportImportPath.GoogleDrive.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.OneDrive.INSTANCE.getName(), ExportImportPath.OneDrive.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.YouTube.INSTANCE.getName(), ExportImportPath.YouTube.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId + ExportImportPath.Vimeo.INSTANCE.getName(), ExportImportPath.Vimeo.INSTANCE));
        linkedList.add(new Pair("UserMedia" + exportFileId, ExportImportPath.Default.INSTANCE));
        return linkedList;
    }

    /** The import sources' media folders, each with its source (LocalFileManager.getFileMetadata). */
    public static java.util.List<Pair<String, ExportImportPath>> mediaPaths() {
        // Same list as buildImportSourceList, returned as a typed List with no check on its
        // elements.
        return buildImportSourceList();
    }
}
