package app.export.files;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultIdMapper extends Lambda implements Function1 {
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
