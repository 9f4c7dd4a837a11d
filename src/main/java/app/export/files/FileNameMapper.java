/*
 * Maps a file model to its name, through one shared instance that holds no state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameMapper extends Lambda<String> implements Function1<ExportImportModel.FileModel, String> {
    public static final FileNameMapper INSTANCE = new FileNameMapper();

    public FileNameMapper() {
        super(1);
    }

    public String invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike the numeric mappers, this substitutes no default: the name is returned exactly as
        // the model holds it.
        return it.getName();
    }
}
