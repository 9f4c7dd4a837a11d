/*
 * Converts a OneDrive file response into the app's file model for export and import. It first
 * classifies the item from folder presence, extension and MIME type, then fills each media
 * dimension or duration from the first metadata block that provides it.
 */
package app.mapping2;

import collections.ListUtils;
import com.pelnodor.luma.data.network.model.onedrive.OneDriveFileResponse;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.ThumbnailRequest;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OneDriveFileMapper {

    public ExportImportModel.FileModel toFileModel(
        OneDriveFileResponse what,
        String thumbnailPath
    ) {
        // If the name contains no dot, splitting returns the whole name, which is then used as the
        // extension. A name like "clip.final.mp4" yields "mp4". The MIME type is passed only when
        // a file block is present, and null otherwise.
        FileType type = FileType.Companion.retrieveType(
            what.getFolder() != null,
            // the part of the name after its last dot
            (String) ListUtils.last(StringsKt.split(what.getName(), new String[]{"."}, false, 0)),
            what.getFile() != null ? what.getFile().getMimeType() : null
        );

        // A thumbnail request is made only for non-folders that have a thumbnailPath. Both boolean
        // arguments are true exactly when the type is Folder. Width and height come from the image
        // block when it has them, otherwise from the video block. Duration prefers video and falls
        // back to audio. Frame rate comes only from video, so an image with a null width but a
        // video block still takes the video width.
        return new ExportImportModel.FileModel(
            what.getId(),
            what.getName(),
            type,
            what.getSize(),
            what.getFolder() == null && thumbnailPath != null
                ? new ThumbnailRequest(thumbnailPath, null, null)
                : null,
            ExportImportPath.OneDrive.INSTANCE,
            Intrinsics.areEqual(type, FileType.Folder.INSTANCE),
            Intrinsics.areEqual(type, FileType.Folder.INSTANCE),
            what.getImage() != null && what.getImage().getWidth() != null
                ? what.getImage().getWidth()
                : what.getVideo() != null ? what.getVideo().getWidth() : null,
            what.getImage() != null && what.getImage().getHeight() != null
                ? what.getImage().getHeight()
                : what.getVideo() != null ? what.getVideo().getHeight() : null,
            what.getVideo() != null && what.getVideo().getDuration() != null
                ? what.getVideo().getDuration()
                : what.getAudio() != null ? what.getAudio().getDuration() : null,
            what.getCreatedDate(),
            what.getModifiedDate(),
            what.getVideo() != null ? what.getVideo().getFrameRate() : null
        );
    }
}
