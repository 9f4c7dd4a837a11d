/*
 * Maps a file model to its frame rate as a double, through one shared instance that holds no
 * state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileFrameRateMapper extends Lambda<Double> implements Function1<ExportImportModel.FileModel, Double> {
    public static final FileFrameRateMapper INSTANCE = new FileFrameRateMapper();

    public FileFrameRateMapper() {
        super(1);
    }

    public Double invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Double frameRate = it.getFrameRate();
        // A missing frame rate becomes 0.0, so a file with no frame rate cannot be told apart from
        // one whose rate is zero.
        return Double.valueOf(frameRate != null ? frameRate.doubleValue() : 0.0d);
    }
}
