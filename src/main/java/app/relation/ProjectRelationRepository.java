package app.relation;

import app.cache.AssetMarkerMapper;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;

/** The projects' relation repository as sync.ModuleProvider 12 builds it (its markers' mapper and the relation DAO); no file calls a member. */
public final class ProjectRelationRepository {
    public final AssetMarkerMapper assetMarkerMapper;
    public final RelationProjectDao relationProjectDao;

    public ProjectRelationRepository(AssetMarkerMapper assetMarkerMapper, RelationProjectDao relationProjectDao) {
        this.assetMarkerMapper = assetMarkerMapper;
        this.relationProjectDao = relationProjectDao;
    }
}
