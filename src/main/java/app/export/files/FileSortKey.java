/*
 * Maps a file model to the value the file list is sorted by for one sort field, picked by the
 * instance's kind. The nine shared constants cover kinds 0 to 8. Each invoke casts its argument to
 * a file model, so any other item fails with a cast error. It returns a getter's value, a derived
 * pixel count, or null.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sort keys of the import window's files (UiResourceMappingsKt.sortMediaList), one per sort field.
 * A file model has no color tag, notes or sample rate: those fields give no key (null), so the
 * files keep the folders-first order.
 */
public final class FileSortKey extends Lambda implements Function1 {
    public static final FileSortKey TITLE = new FileSortKey(0);
    public static final FileSortKey CREATED = new FileSortKey(1);
    public static final FileSortKey MODIFIED = new FileSortKey(2);
    public static final FileSortKey SIZE = new FileSortKey(3);
    public static final FileSortKey DURATION = new FileSortKey(4);
    public static final FileSortKey RESOLUTION = new FileSortKey(5);
    public static final FileSortKey FRAME_RATE = new FileSortKey(6);
    public static final FileSortKey FRAME_ASPECT = new FileSortKey(7);
    /**
     * NONE's kind 8 matches no case, so it returns null for every file.
     */
    public static final FileSortKey NONE = new FileSortKey(8);

    public final int kind;

    public FileSortKey(int kind) {
        // Arity 1, as a one-argument Kotlin function.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ExportImportModel.FileModel file = (ExportImportModel.FileModel) item;
        switch (kind) {
            case 0:
                return file.getName();
            case 1:
                return file.getCreatedDate();
            case 2:
                return file.getModifiedDate();
            case 3:
                return file.getSize();
            case 4:
                return file.getDuration();
            case 5:
                Integer width = file.getWidth();
                Integer height = file.getHeight();
                // Multiplying in long keeps large sizes from overflowing int: 1920 by 1080 gives
                // 2073600, but 50000 by 50000 gives 2500000000, past the int range. A missing side
                // gives null rather than a partial key.
                return width == null || height == null ? null : Long.valueOf((long) width * height);
            case 6:
                return file.getFrameRate();
            case 7:
                return file.getAspectRatio();
            default:
                return null;
        }
    }
}
