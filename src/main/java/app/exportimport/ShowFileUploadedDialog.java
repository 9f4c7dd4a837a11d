package app.exportimport;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

/**
 * Effect that shows the upload-complete dialog. Both fields are required to be non-null, and
 * equality and hash combine them in declaration order.
 */
public final class ShowFileUploadedDialog extends ExportEffect {
    public final ExportImportPath destination;
    public final FileType fileType;

    public ShowFileUploadedDialog(ExportImportPath destination, FileType fileType) {
        super();
        r_2.m(destination, "destination");
        r_2.m(fileType, "fileType");
        this.destination = destination;
        this.fileType = fileType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFileUploadedDialog)) {
            return false;
        }
        ShowFileUploadedDialog showFileUploadedDialog = (ShowFileUploadedDialog) obj;
        if (!r_2.e(this.destination, showFileUploadedDialog.destination)) {
            return false;
        }
        if (!r_2.e(this.fileType, showFileUploadedDialog.fileType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.destination.hashCode() * 31) + this.fileType.hashCode();
    }

    public String toString() {
        return "ShowFileUploadedDialog(destination=" + this.destination + ", fileType=" + this.fileType + ")";
    }
}
