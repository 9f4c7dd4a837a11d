/*
 * Converts import-source models to and from their cached form. transform flattens the source,
 * import type and location into ids, a position and an in-use flag. reverse rebuilds the model by
 * id lookup and adds a display label taken from the resource repository.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedImportSource;
import com.pelnodor.luma.domain.entity.SourceLocation;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;

import java.util.Objects;

import app.async.ExportImportPathLabels;
import app.media3.ViewStrings;
import util.mapping.ValueMapper;

public final class ImportSourceConverter2 implements ValueMapper {
    public final ViewStrings resourceRepository;

    public ImportSourceConverter2(ViewStrings resourceRepo) {
        this.resourceRepository = resourceRepo;
    }

    @Override
    public final Object transform(Object obj) {
        ExportImportModel.ImportSourceModel importSourceModel = (ExportImportModel.ImportSourceModel) obj;
        // inUse is true only when the location equals SourceLocation.InUse; every other location
        // is stored as false.
        return new CachedImportSource(importSourceModel.getImportSource().getId(), importSourceModel.getImportType().getId(), importSourceModel.getPosition(), Objects.equals(importSourceModel.getImportSourceLocation(), SourceLocation.InUse.INSTANCE));
    }

    @Override
    public final Object reverse(Object obj) {
        CachedImportSource cachedImportSource = (CachedImportSource) obj;
        ExportImportPath importPath = ExportImportPath.Companion.getById(cachedImportSource.getId());
        ImportType importType = ImportType.Companion.getById(cachedImportSource.getImportType());
        ExportImportModel.ImportSourceModel importSourceModel;
        // The location comes back only as InUse or Available, so any other location that transform
        // saved returns as Available after a round trip. The label is looked up from the resolved
        // path on every reverse call.
        importSourceModel = new ExportImportModel.ImportSourceModel(cachedImportSource.getPosition(), importPath, cachedImportSource.isInUse() ? SourceLocation.InUse.INSTANCE : SourceLocation.Available.INSTANCE, ExportImportPathLabels.labelFor(importPath, this.resourceRepository), importType);
        return importSourceModel;
    }
}
