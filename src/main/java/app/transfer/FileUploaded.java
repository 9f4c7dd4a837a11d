package app.transfer;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

/**
 * Terminal upload result. The link may be null; destination and fileType must not be.
 */
public final class FileUploaded extends ExportCompleted {
    public final String link;
    public final ExportImportPath destination;
    public final FileType fileType;

    public FileUploaded(String str, ExportImportPath exportImportPath, FileType fileType) {
        r_2.m(exportImportPath, "destination");
        r_2.m(fileType, "fileType");
        this.link = str;
        this.destination = exportImportPath;
        this.fileType = fileType;
    }

    public final int hashCode() {
        String str = this.link;
        // The usual 31-multiplier hash over link, destination and fileType, with a null link
        // counted as 0.
        return this.fileType.hashCode() + ((this.destination.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "FileUploaded(link=" + this.link + ", destination=" + this.destination + ", fileType=" + this.fileType + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUploaded)) {
            return false;
        }
        FileUploaded fileUploaded = (FileUploaded) obj;
        if (!r_2.e(this.link, fileUploaded.link)) {
            return false;
        }
        if (!r_2.e(this.destination, fileUploaded.destination)) {
            return false;
        }
        if (!r_2.e(this.fileType, fileUploaded.fileType)) {
            return false;
        }
        return true;
    }
}
