/*
 * Maps known third-party folder ids to localized display names through a StringResolver. It also
 * builds ThirdPartyFolder values, using those names as fallbacks when the caller gives no name.
 * createThirdPartyFolder calls resolveFolderName, so both depend on the same set of recognized
 * ids.
 */
package app.mapping2;

import app.presentation.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder;

import java.util.List;

public final class ThirdPartyFolderResolver {
    public final StringResolver resourceManager;

    public ThirdPartyFolderResolver(StringResolver resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
    }

    /**
     * Returns null for any unrecognized id. A null folderId throws from hashCode, since this
     * method has no null check.
     */
    public final String resolveFolderName(String folderId) {
        String result;
        // Dispatches on String.hashCode first, then confirms with equals. A different string with
        // the same hash therefore returns null rather than a wrong name.
        switch (folderId.hashCode()) {
            case -1415163932:
                if (!folderId.equals("albums")) return null;
                result = resourceManager.resolve(R.string.google_photos_my_albums_folder);
                break;
            case -1592918412:
                if (!folderId.equals("my_photos")) return null;
                result = resourceManager.resolve(R.string.google_photos_my_photos_folder);
                break;
            case -1897187073:
                if (!folderId.equals("starred")) return null;
                result = resourceManager.resolve(R.string.google_drive__starred_folder);
                break;
            case -935552573:
                if (!folderId.equals("sharedWithMe")) return null;
                result = resourceManager.resolve(R.string.google_drive__shared_with_me_folder);
                break;
            case 3506402:
                if (!folderId.equals("root")) return null;
                result = resourceManager.resolve(R.string.export_import_path__google_photos);
                break;
            default:
                return null;
        }
        return result;
    }

    public final ThirdPartyFolder createThirdPartyFolder(
            String folderId,
            String folderName,
            Boolean isSelected,
            List files
    ) {
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(files, "files");

        // An unknown id resolves to null and is replaced by an empty name.
        String defaultName = this.resolveFolderName(folderId);
        if (defaultName == null) {
            defaultName = "";
        }

        boolean isMyPhotos = Intrinsics.areEqual(folderId, "my_photos");

        // A caller-supplied name, even an empty one, overrides the resolved default.
        String finalName = (folderName == null) ? defaultName : folderName;

        // Without an explicit choice, only the my_photos folder starts selected; for example, a
        // null isSelected with root gives false.
        boolean finalSelected = (isSelected != null)
                ? isSelected
                : isMyPhotos;

        // This flag is true only for the albums id.
        boolean isGooglePhotos = Intrinsics.areEqual(folderId, "albums");

        return new ThirdPartyFolder(
                folderId,
                finalName,
                finalSelected,
                isGooglePhotos,
                files,
                false,
                32,
                null
        );
    }
}
