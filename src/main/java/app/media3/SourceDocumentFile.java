/*
 * Immutable value describing a video source file for import. Its only constructor takes a video
 * file type and leaves remoteAudioFile and deviceFileUriStr null, so those two fields are null on
 * every instance. equals, hashCode and toString each cover all eight fields in the same order. Two
 * instances are therefore equal only when every field matches.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;

import java.net.URI;

public final class SourceDocumentFile {
    public final URI documentFileUri;
    public final ExportImportPath importSource;
    public final String fileName;
    /**
     * Declared as FileType.Media, though the constructor accepts only FileType.Media.Video.
     */
    public final FileType.Media fileType;
    public final UserMediaLocation userMediaLocation;
    public final RemoteVideoFile remoteVideoFile;
    public final RemoteAudioFile remoteAudioFile;
    public final String deviceFileUriStr;
    /**
     * Only fileType and userMediaLocation are checked for null; documentFileUri, importSource,
     * remoteVideoFile and fileName are stored as given.
     */
    public SourceDocumentFile(FileType.Media.Video fileType, URI documentFileUri, UserMediaLocation userMediaLocation, ExportImportPath importSource, RemoteVideoFile remoteVideoFile, String fileName) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(userMediaLocation, "userMediaLocation");
        this.fileType = fileType;
        this.documentFileUri = documentFileUri;
        this.userMediaLocation = userMediaLocation;
        this.importSource = importSource;
        this.remoteVideoFile = remoteVideoFile;
        this.remoteAudioFile = null;
        this.deviceFileUriStr = null;
        this.fileName = fileName;
    }
    @Override

    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null.
        if (!(other instanceof SourceDocumentFile)) return false;
        SourceDocumentFile o = (SourceDocumentFile) other;
        FileType.Media fileType = o.fileType;
        if (!Intrinsics.areEqual(this.fileType, fileType)) return false;
        if (!Intrinsics.areEqual(this.documentFileUri, o.documentFileUri)) return false;
        // Compared by reference, not with Intrinsics.areEqual, so two distinct UserMediaLocation objects never
        // match even when equal.
        if (this.userMediaLocation != o.userMediaLocation) return false;
        if (!Intrinsics.areEqual(this.importSource, o.importSource)) return false;
        if (!Intrinsics.areEqual(this.remoteVideoFile, o.remoteVideoFile)) return false;
        if (!Intrinsics.areEqual(this.remoteAudioFile, o.remoteAudioFile)) return false;
        if (!Intrinsics.areEqual(this.deviceFileUriStr, o.deviceFileUriStr)) return false;
        if (!Intrinsics.areEqual(this.fileName, o.fileName)) return false;
        return true;
    }
    @Override

    public final int hashCode() {
        // The hash folds the fields with a multiplier of 31, and a null field adds 0. For example,
        // hashes 1, 2 and 3 for the first three fields with the other five null give 1, 33 and
        // 1026. Five more multiplications by 31 then give 29,373,508,926, which wraps to the int
        // -691,262,146.
        int result = this.fileType.hashCode();
        result = (result * 31) + this.documentFileUri.hashCode();
        // userMediaLocation is hashed without a null check, matching the constructor's non-null
        // check on it.
        result = (result * 31) + this.userMediaLocation.hashCode();
        int importSourceHash = 0;
        if (this.importSource != null) {
            importSourceHash = this.importSource.hashCode();
        }
        result = (result * 31) + importSourceHash;
        // RemoteVideoFile
        int remoteVideoHash = 0;
        if (this.remoteVideoFile != null) {
            remoteVideoHash = this.remoteVideoFile.hashCode();
        }
        result = (result * 31) + remoteVideoHash;
        // RemoteAudioFile
        int remoteAudioHash = 0;
        if (this.remoteAudioFile != null) {
            remoteAudioHash = this.remoteAudioFile.hashCode();
        }
        result = (result * 31) + remoteAudioHash;
        String deviceUri = this.deviceFileUriStr;
        int deviceUriHash = 0;
        if (deviceUri != null) {
            deviceUriHash = deviceUri.hashCode();
        }
        result = (result * 31) + deviceUriHash;
        String fn = this.fileName;
        int fileNameHash = 0;
        if (fn != null) {
            fileNameHash = fn.hashCode();
        }
        return (result * 31) + fileNameHash;
    }
    @Override

    public final String toString() {
        // Gives SourceDocumentFile(fileType=..., ..., fileName=...), with null fields printed as
        // the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("SourceDocumentFile(fileType=");
        sb.append(this.fileType);
        sb.append(", documentFileUri=");
        sb.append(this.documentFileUri);
        sb.append(", userMediaLocation=");
        sb.append(this.userMediaLocation);
        sb.append(", importSource=");
        sb.append(this.importSource);
        sb.append(", remoteVideoFile=");
        sb.append(this.remoteVideoFile);
        sb.append(", remoteAudioFile=");
        sb.append(this.remoteAudioFile);
        sb.append(", deviceFileUriStr=");
        sb.append(this.deviceFileUriStr);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(")");
        return sb.toString();
    }
}
