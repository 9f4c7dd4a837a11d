/*
 * Converts export destination settings between the domain model and their cached form, in both
 * directions through transform and reverse. Storing keeps only ids, the position and an in-use
 * flag. Loading rebuilds the path and export type from those ids and recomputes the display label
 * from the resource repository, which is the only state this converter holds.
 */
package app.mapping2;

import kotlin.NoWhenBranchMatchedException;
import app.async.ExportImportPathLabels;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.CachedExportDestination;
import com.pelnodor.luma.domain.entity.SourceLocation;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.repository.ResourceRepository;
import util.mapping.ValueMapper;

public final class ExportDestinationConverter implements ValueMapper {
    public final ResourceRepository resourcesRepo;

    public ExportDestinationConverter(ResourceRepository resourceRepository) {
        Intrinsics.checkNotNullParameter(resourceRepository, "resourcesRepo");
        this.resourcesRepo = resourceRepository;
    }

    @Override
    public final Object transform(Object obj) {
        return toCached((ExportDestinationModel) obj);
    }

    @Override
    public final Object reverse(Object obj) {
        return toModel((CachedExportDestination) obj);
    }

    public static CachedExportDestination toCached(ExportDestinationModel exportDestinationModel) {
        Intrinsics.checkNotNullParameter(exportDestinationModel, "model");
        // Only SourceLocation.InUse maps to true. Every other location is stored as false and
        // comes back as Available, so a round trip keeps just these two states.
        return new CachedExportDestination(exportDestinationModel.getDestination().getId(), exportDestinationModel.getExportType().getId(), exportDestinationModel.getPosition(), Intrinsics.areEqual((Object) exportDestinationModel.getLocation(), (Object) SourceLocation.InUse.INSTANCE));
    }

    public final ExportDestinationModel toModel(CachedExportDestination cachedExportDestination) {
        Intrinsics.checkNotNullParameter(cachedExportDestination, "cached");
        // The path is recovered from its stored id. The label is not stored, so it is rebuilt
        // below from this path.
        ExportImportPath byId = ExportImportPath.Companion.getById(cachedExportDestination.getId());
        int position = cachedExportDestination.getPosition();
        boolean isInUse = cachedExportDestination.isInUse();
        SourceLocation location;
        if (isInUse) {
            location = SourceLocation.InUse.INSTANCE;
        } else {
            // Never reached: the flag has only two values.
            if (isInUse) {
                throw new NoWhenBranchMatchedException();
            }
            location = SourceLocation.Available.INSTANCE;
        }
        // The label lookup needs resourcesRepo, which is why toModel is an instance method while
        // toCached can be static.
        return new ExportDestinationModel(position, byId, location, ExportImportPathLabels.labelFor(byId, this.resourcesRepo), ExportType.Companion.getById(cachedExportDestination.getExportType()));
    }
}
