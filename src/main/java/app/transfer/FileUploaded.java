/*
 * Completion state holding an optional link, a destination and a file type. The destination and
 * file type are checked non-null in the constructor while the link may be null, so hashCode
 * substitutes 0 for a missing link and equals compares it with the null-safe Intrinsics.areEqual.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

public final class FileUploaded extends ExportCompleted {
    public final String link;
    public final ExportImportPath destination;
    public final FileType fileType;

    public FileUploaded(String str, ExportImportPath exportImportPath, FileType fileType) {
        Intrinsics.checkNotNullParameter(exportImportPath, "destination");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.link = str;
        this.destination = exportImportPath;
        this.fileType = fileType;
    }

    public final int hashCode() {
        String str = this.link;
        // For a null link the inner term is 0, leaving destination.hashCode() * 31 +
        // fileType.hashCode(); otherwise the link's hash is first multiplied by 31 and added in
        // before the destination term is scaled.
        return this.fileType.hashCode() + ((this.destination.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "FileUploaded(link=" + this.link + ", destination=" + this.destination + ", fileType=" + this.fileType + ")";
    }

    /**
     * Compares link, destination and file type in that order, so two states with null links are
     * equal when the other two fields match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUploaded)) {
            return false;
        }
        FileUploaded fileUploaded = (FileUploaded) obj;
        if (!Intrinsics.areEqual(this.link, fileUploaded.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destination, fileUploaded.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileType, fileUploaded.fileType)) {
            return false;
        }
        return true;
    }
}
