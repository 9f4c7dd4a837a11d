package app.export.files;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import nl.b_2;
import runtime.LambdaBase;

public final class DefaultIdMapper extends LambdaBase implements b_2 {
    public static final DefaultIdMapper INSTANCE = new DefaultIdMapper();

    public DefaultIdMapper() {
        super(1);
    }

    /**
     * Every file maps to the same key 0, so sorting by this selector leaves ties unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        r_2.m((ExportImportModel.FileModel) obj, "it");
        return 0;
    }
}
