/*
 * Maps Google Photos results into the app's file models: media items become photo or video entries
 * with thumbnail, size and creation date, and albums become folder entries. Both methods skip any
 * entry without an id and return a new list in input order. Missing or unparsable optional fields
 * become null, empty or false rather than failing the list.
 */
package app.mapping2;

import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosAlbumDto;
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemDto;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.ThumbnailRequest;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlin.ResultKt;
import kotlin.Result.Failure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class GooglePhotosMapperKt {
    /**
     * thumbnailPath is handed unchanged to every item's thumbnail request; a null element in the
     * list would throw on its first getter call.
     */
    public static final ArrayList<ExportImportModel.FileModel> mediaItemsToFileModels(String thumbnailPath, List<GooglePhotosMediaItemDto> list) {
        ArrayList<ExportImportModel.FileModel> arrayList = new ArrayList<>();
        for (GooglePhotosMediaItemDto googlePhotosMediaItemDto : list) {
            String filename = "";
            String id = googlePhotosMediaItemDto.getId();
            Integer height = null;
            ExportImportModel.FileModel fileModel = null;
            // An item with a null id yields no model and is dropped below, so the output can be
            // shorter than the input.
            if (id != null) {
                GooglePhotosMediaItemDto.MediaMetaDataDto mediaMetadata = googlePhotosMediaItemDto.getMediaMetadata();
                // Video when metadata exists and reports a video part; null metadata or no video
                // part falls back to Photo.
                FileType.Media fileType = (mediaMetadata != null ? mediaMetadata.getVideo() : null) != null ? FileType.Media.Video.INSTANCE : FileType.Media.Photo.INSTANCE;
                String baseUrl = googlePhotosMediaItemDto.getBaseUrl();
                // Appends a fixed size-and-crop suffix to the base URL; a null base URL leaves the
                // item without a thumbnail request.
                ThumbnailRequest thumbnailRequest = baseUrl != null ? new ThumbnailRequest(baseUrl.concat("=w100-h100-c"), thumbnailPath, null) : null;
                Locale locale = Locale.getDefault();
                // The pattern has no zone field, so the time is read in the default time zone.
                // parse(String) ignores any text after the seconds, such as fractional seconds or
                // a zone marker.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                Object parsed;
                try {
                    GooglePhotosMediaItemDto.MediaMetaDataDto mediaMetadata2 = googlePhotosMediaItemDto.getMediaMetadata();
                    String creationTime = mediaMetadata2 != null ? mediaMetadata2.getCreationTime() : null;
                    // A missing creation time becomes the empty string, which parse rejects with a
                    // ParseException, so the date ends up null.
                    if (creationTime == null) {
                        creationTime = "";
                    }
                    parsed = simpleDateFormat.parse(creationTime);
                } catch (Throwable e) {
                    // Any throwable is wrapped as a Kotlin Result failure, which the next line
                    // turns into a null date instead of aborting the item.
                    parsed = ResultKt.createFailure(e);
                }
                Date date = (Date) (parsed instanceof Failure ? null : parsed);
                String itemId = googlePhotosMediaItemDto.getId();
                String name = googlePhotosMediaItemDto.getFilename();
                // The name falls back from filename to description to the empty string.
                if (name != null || (name = googlePhotosMediaItemDto.getDescription()) != null) {
                    filename = name;
                }
                ExportImportPath.GooglePhotos googlePhotos = ExportImportPath.GooglePhotos.INSTANCE;
                GooglePhotosMediaItemDto.MediaMetaDataDto mediaMetadata3 = googlePhotosMediaItemDto.getMediaMetadata();
                String widthText;
                Integer width;
                if (mediaMetadata3 != null && (widthText = mediaMetadata3.getWidth()) != null) {
                    // toIntOrNull returns null for text that is not a whole number, so "1920"
                    // gives 1920 while "1920.5" or "" gives null.
                    width = StringsKt.toIntOrNull(widthText);
                } else {
                    width = null;
                }
                GooglePhotosMediaItemDto.MediaMetaDataDto mediaMetadata4 = googlePhotosMediaItemDto.getMediaMetadata();
                if (mediaMetadata4 != null) {
                    String heightText = mediaMetadata4.getHeight();
                    if (heightText != null) {
                        height = StringsKt.toIntOrNull(heightText);
                    }
                }
                // The same parsed date fills both date slots, and the flag that albums fill from
                // isWriteable is always false for media items.
                fileModel = new ExportImportModel.FileModel(itemId, filename, fileType, null, thumbnailRequest, googlePhotos, false, false, width, height, null, date, date, null);
            }
            if (fileModel != null) {
                arrayList.add(fileModel);
            }
        }
        return arrayList;
    }

    public static final ArrayList<ExportImportModel.FileModel> albumsToFileModels(List<GooglePhotosAlbumDto> list) {
        ArrayList<ExportImportModel.FileModel> arrayList = new ArrayList<>();
        for (GooglePhotosAlbumDto googlePhotosAlbumDto : list) {
            ExportImportModel.FileModel fileModel;
            if (googlePhotosAlbumDto.getId() == null) {
                fileModel = null;
            } else {
                String id = googlePhotosAlbumDto.getId();
                String title = googlePhotosAlbumDto.getTitle();
                if (title == null) {
                    title = "";
                }
                FileType.Folder folder = FileType.Folder.INSTANCE;
                ExportImportPath.GooglePhotos googlePhotos = ExportImportPath.GooglePhotos.INSTANCE;
                Boolean writeable = googlePhotosAlbumDto.isWriteable();
                // A null writeable flag counts as false, so only an explicit true marks the folder
                // writable.
                boolean isWriteable = writeable != null ? writeable.booleanValue() : false;
                fileModel = new ExportImportModel.FileModel(id, title, folder, null, null, googlePhotos, isWriteable, false, null, null, null, null, null, null);
            }
            if (fileModel != null) {
                arrayList.add(fileModel);
            }
        }
        return arrayList;
    }
}
