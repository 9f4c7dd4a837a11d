package app.export.ui;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import functions.Action1;
import lambdas.LambdaBase;
import units.UnitValue;

/**
 * Single shared callback that only checks the argument is non-null and ignores it.
 */
public final class FileModelHandler extends LambdaBase implements Action1 {
    public static final FileModelHandler INSTANCE = new FileModelHandler();

    public FileModelHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting fails fast if a different type is passed.
        r_2.m((ExportImportModel.FileModel) obj, "it");
        return UnitValue.INSTANCE;
    }
}
