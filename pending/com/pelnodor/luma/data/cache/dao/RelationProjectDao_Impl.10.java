package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.o0_2;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

import helper.CoroutineUtils;

import flow.Flow2;

import bl.y_2;

import query.ViewFinder;

import columns.DrawableUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// SQL-backed queries that read projects with their tracks and markers, and the insert helpers.
public final class RelationProjectDao_Impl implements RelationProjectDao {
    private final RoomDatabase __db;

    @Override
    public List<Integer> getLumaTracksIds(List<Long> ownerProjectIds) {
        // The IN list is built at run time because its length follows the number of ids passed in.
        StringBuilder question = CommonUtils.newBuilder("SELECT luma_track_id FROM cached_luma_track WHERE owner_project_id IN (");
        final int size = ownerProjectIds.size();
        // The number of placeholders must equal the number of ids bound in the loop below. For an
        // empty list the query ends as "IN ()", which matches no rows, so the result is an empty
        // list.
        CoroutineUtils.appendPlaceholders(question, size);
        question.append(")");
        final String sql = question.toString();
        // The argument count is the number of ids: 3 ids give 3 arguments, bound at indexes 1 to
        // 3.
        final int argCount = 0 + size;
        final o0_2 statement = o0_2.h(argCount, sql);
        // SQL parameters are numbered from 1, not 0.
        int paramIndex = 1;
        for (Long ownerProjectId : ownerProjectIds) {
            // A null id is bound as SQL NULL. NULL never equals any value under IN, so it adds no
            // rows, but it still takes one placeholder slot.
            if (ownerProjectId == null) {
                statement.V(paramIndex);
            } else {
                statement.D(paramIndex, ownerProjectId);
            }
            paramIndex++;
        }
        // This method reads on the calling thread, so it must not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = ViewFinder.query(__db, statement, false);
        try {
            // The list is sized from the row count. One entry is added per row, in cursor order,
            // and duplicate track ids are kept.
            final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Integer item;
                // A NULL luma_track_id becomes a null element, not a skipped row, so the list size
                // always equals the row count.
                if (cursor.isNull(0)) {
                    item = null;
                } else {
                    item = cursor.getInt(0);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.j();
        }
    }

    /**
     * The query work is in fetchOtherProjectsAssetSrcs; this method only hands it the database,
     * the current project id and the continuation.
     */
    @Override
    public Object getOtherProjectsAssetSrcList(long currentProjectId,
            fl.d_2<? super List<String>> continuation) {
        return com.bumptech.glide.d_2.t0(__db,
                innerContinuation -> fetchOtherProjectsAssetSrcs(this, currentProjectId, (fl.d_2) innerContinuation),
                continuation);
    }

    @Override
    public Object getOtherProjectsUserMediaFolderUris(long currentProjectId,
            fl.d_2<? super List<String>> continuation) {
        // Selects the folder URI of every project except the current one. A row whose project_id
        // is NULL also drops out, because the comparison gives NULL, not true.
        final String sql = "SELECT userMediaFolderUri FROM luma_project WHERE NOT (project_id =?)";
        final o0_2 statement = o0_2.h(1, sql);
        final CancellationSignal cancellationSignal = g6_2.e(statement, 1, currentProjectId);
        return com.bumptech.glide.d_2.A(__db, false, cancellationSignal,
                new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        final Cursor cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, false);
                        try {
                            // Sized from the row count; the order is the order SQLite returns the
                            // rows in, since the query has no ORDER BY.
                            final List<String> result = new ArrayList<String>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final String item;
                                // NULL URIs are kept as null entries, so the list can hold nulls
                                // and one entry per other project.
                                if (cursor.isNull(0)) {
                                    item = null;
                                } else {
                                    item = cursor.getString(0);
                                }
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                            statement.j();
                        }
                    }
                }, continuation);
    }

    @Override
    public Flow2 getProjectListWithTracks() {
        final String sql = "SELECT * FROM luma_project";
        final o0_2 statement = o0_2.h(0, sql);
        // The array names the project table and every table the track, asset, effect, oscillogram
        // and marker relations read. A new relation read by the fetch helpers needs its table
        // listed here too.
        return com.bumptech.glide.d_2.v(__db, true, new String[]{"cached_media_asset_effect",
                "cached_audio_track_effect_map",
                "audio_oscillogram", "cached_media_asset", "cached_asset_marker",
                "audio_track_item", "cached_luma_track", "cached_marker", "luma_project"},
                new Callable<List<LumaProjectWithTracks>>() {
                    @Override
                    public List<LumaProjectWithTracks> call() throws Exception {
                        // The project rows and the child rows read by the fetch helpers are all
                        // read inside one transaction. A write between the project query and the
                        // child queries therefore cannot give a project a partial set of tracks or
                        // markers.
                        RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                        try {
                            final Cursor cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, true);
                            try {
                                // Column indexes are looked up by name once, before either pass,
                                // so a change to the column order of luma_project does not affect
                                // the mapping. A missing column throws here, before any row is
                                // read.
                                final int columnIndexOrThrow = DrawableUtils.getColumnIndexOrThrow(cursor, "project_id");
                                final int columnIndexOrThrow_1 = DrawableUtils.getColumnIndexOrThrow(cursor, "uuid");
                                final int columnIndexOrThrow_2 = DrawableUtils.getColumnIndexOrThrow(cursor, "project_name");
                                final int columnIndexOrThrow_3 = DrawableUtils.getColumnIndexOrThrow(cursor, "notes");
                                final int columnIndexOrThrow_4 = DrawableUtils.getColumnIndexOrThrow(cursor, "colorTag");
                                final int columnIndexOrThrow_5 = DrawableUtils.getColumnIndexOrThrow(cursor, "frameRateType");
                                final int columnIndexOrThrow_6 = DrawableUtils.getColumnIndexOrThrow(cursor, "aspectRatioType");
                                final int columnIndexOrThrow_7 = DrawableUtils.getColumnIndexOrThrow(cursor, "colorSpaceType");
                                final int columnIndexOrThrow_8 = DrawableUtils.getColumnIndexOrThrow(cursor, "created");
                                final int columnIndexOrThrow_9 = DrawableUtils.getColumnIndexOrThrow(cursor, "modified");
                                final int columnIndexOrThrow_10 = DrawableUtils.getColumnIndexOrThrow(cursor, "backgroundColor");
                                final int columnIndexOrThrow_11 = DrawableUtils.getColumnIndexOrThrow(cursor, "createdInVersion");
                                final int columnIndexOrThrow_12 = DrawableUtils.getColumnIndexOrThrow(cursor, "isSelected");
                                final int columnIndexOrThrow_13 = DrawableUtils.getColumnIndexOrThrow(cursor, "scaleFactor");
                                final int columnIndexOrThrow_14 = DrawableUtils.getColumnIndexOrThrow(cursor, "playHeadPosition");
                                final int columnIndexOrThrow_15 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckStartTime");
                                final int columnIndexOrThrow_16 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckStartDuration");
                                final int columnIndexOrThrow_17 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckEndTime");
                                final int columnIndexOrThrow_18 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckEndDuration");
                                final int columnIndexOrThrow_19 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckVolume");
                                final int columnIndexOrThrow_20 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckThreshold");
                                final int columnIndexOrThrow_21 = DrawableUtils.getColumnIndexOrThrow(cursor, "filmstripGrabbingState");
                                final int columnIndexOrThrow_22 = DrawableUtils.getColumnIndexOrThrow(cursor, "userMediaFolderUri");
                                final int columnIndexOrThrow_23 = DrawableUtils.getColumnIndexOrThrow(cursor, "isMuted");
                                final int columnIndexOrThrow_24 = DrawableUtils.getColumnIndexOrThrow(cursor,
                                        "volumeDb");
                                final n.d_2 lumaTracksMap = new n.d_2();
                                final n.d_2 cachedMarkersMap = new n.d_2();
                                // First pass: every project id gets an empty list in both maps
                                // before any child rows are read. This lets each fetch helper load
                                // all tracks and all markers for the whole result in one go, not
                                // one query per project. A repeated project id keeps the list it
                                // already has.
                                while (cursor.moveToNext()) {
                                    final long currentKey = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection = (ArrayList) lumaTracksMap.d(null, currentKey);
                                    if (mapCollection == null) {
                                        mapCollection =
                                                new ArrayList<>();
                                        lumaTracksMap.g(mapCollection, currentKey);
                                    }
                                    // Both maps are keyed by the same project_id column, so one
                                    // project has one track list and one marker list.
                                    final long currentKey_1 = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection_1 = (ArrayList) cachedMarkersMap.d(null, currentKey_1);
                                    if (mapCollection_1 == null) {
                                        mapCollection_1 =
                                                new ArrayList<>();
                                        cachedMarkersMap.g(mapCollection_1, currentKey_1);
                                    }
                                }
                                // Rewinds to before the first row so the second pass reads every
                                // project again. Without it the second loop would start past the
                                // last row and return an empty list.
                                cursor.moveToPosition(-1);
                                // The two fetch helpers run only after the first pass, once the
                                // maps hold every key. They run before the second pass, which only
                                // reads the lists back and never fills them.
                                RelationProjectDao_Impl.fetchLumaTracksWithAssets(RelationProjectDao_Impl.this, lumaTracksMap);
                                RelationProjectDao_Impl.fetchCachedMarkers(RelationProjectDao_Impl.this, cachedMarkersMap);
                                // Capacity is taken from the row count, which the first pass has
                                // already walked, so one result is added per project row.
                                final List<LumaProjectWithTracks> _result = new ArrayList<LumaProjectWithTracks>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    final CachedLumaProject _item;
                                    final long _tmpProjectId;
                                    // The project id is read as a long. A NULL value would read as
                                    // 0, so the column is expected to hold a value.
                                    _tmpProjectId = cursor.getLong(columnIndexOrThrow);
                                    final String _tmpUuid;
                                    if (cursor.isNull(columnIndexOrThrow_1)) {
                                        _tmpUuid = null;
                                    } else {
                                        _tmpUuid = cursor.getString(columnIndexOrThrow_1);
                                    }
                                    final String _tmpProjectName;
                                    if (cursor.isNull(columnIndexOrThrow_2)) {
                                        _tmpProjectName = null;
                                    } else {
                                        _tmpProjectName = cursor.getString(columnIndexOrThrow_2);
                                    }
                                    final String _tmpNotes;
                                    if (cursor.isNull(columnIndexOrThrow_3)) {
                                        _tmpNotes = null;
                                    } else {
                                        _tmpNotes = cursor.getString(columnIndexOrThrow_3);
                                    }
                                    final String _tmp;
                                    // Enum-like columns are read as nullable strings and passed
                                    // unchanged to their converters, so a NULL column reaches the
                                    // converter as null.
                                    if (cursor.isNull(columnIndexOrThrow_4)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = cursor.getString(columnIndexOrThrow_4);
                                    }
                                    final ColorTag _tmpColorTag;
                                    _tmpColorTag = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
                                    final String _tmp_1;
                                    if (cursor.isNull(columnIndexOrThrow_5)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = cursor.getString(columnIndexOrThrow_5);
                                    }
                                    final FrameRateType _tmpFrameRateType;
                                    _tmpFrameRateType = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).toFrameRateType(_tmp_1);
                                    final String _tmp_2;
                                    if (cursor.isNull(columnIndexOrThrow_6)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = cursor.getString(columnIndexOrThrow_6);
                                    }
                                    final AspectRatioType _tmpAspectRatioType;
                                    _tmpAspectRatioType = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).toAspectRatioType(_tmp_2);
                                    final String _tmp_3;
                                    if (cursor.isNull(columnIndexOrThrow_7)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = cursor.getString(columnIndexOrThrow_7);
                                    }
                                    final ColorSpaceType _tmpColorSpaceType;
                                    _tmpColorSpaceType = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).toColorSpaceType(_tmp_3);
                                    final long _tmp_4;
                                    // created and modified are stored as long values and turned
                                    // into Date by the same converter. A NULL column would read as
                                    // 0 before conversion.
                                    _tmp_4 = cursor.getLong(columnIndexOrThrow_8);
                                    final Date _tmpCreated;
                                    _tmpCreated = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_4);
                                    final long _tmp_5;
                                    _tmp_5 = cursor.getLong(columnIndexOrThrow_9);
                                    final Date _tmpModified;
                                    _tmpModified = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_5);
                                    final int _tmpBackgroundColor;
                                    // Read as a plain int, so a NULL backgroundColor reads as 0.
                                    _tmpBackgroundColor = cursor.getInt(columnIndexOrThrow_10);
                                    final String _tmpCreatedInVersion;
                                    if (cursor.isNull(columnIndexOrThrow_11)) {
                                        _tmpCreatedInVersion = null;
                                    } else {
                                        _tmpCreatedInVersion = cursor.getString(columnIndexOrThrow_11);
                                    }
                                    final int _tmp_6;
                                    // Booleans are stored as integers: any non-zero value is true,
                                    // 0 or NULL is false.
                                    _tmp_6 = cursor.getInt(columnIndexOrThrow_12);
                                    final boolean _tmpIsSelected;
                                    _tmpIsSelected = _tmp_6 != 0;
                                    final float _tmpScaleFactor;
                                    // Real-valued columns are read without null checks, so NULL
                                    // reads as 0.0.
                                    _tmpScaleFactor = cursor.getFloat(columnIndexOrThrow_13);
                                    final double _tmpPlayHeadPosition;
                                    _tmpPlayHeadPosition = cursor.getDouble(columnIndexOrThrow_14);
                                    final float _tmpDuckStartTime;
                                    _tmpDuckStartTime = cursor.getFloat(columnIndexOrThrow_15);
                                    final float _tmpDuckStartDuration;
                                    _tmpDuckStartDuration = cursor.getFloat(columnIndexOrThrow_16);
                                    final float _tmpDuckEndTime;
                                    _tmpDuckEndTime = cursor.getFloat(columnIndexOrThrow_17);
                                    final float _tmpDuckEndDuration;
                                    _tmpDuckEndDuration = cursor.getFloat(columnIndexOrThrow_18);
                                    final float _tmpDuckVolume;
                                    _tmpDuckVolume = cursor.getFloat(columnIndexOrThrow_19);
                                    final float _tmpDuckThreshold;
                                    _tmpDuckThreshold = cursor.getFloat(columnIndexOrThrow_20);
                                    final String _tmp_7;
                                    if (cursor.isNull(columnIndexOrThrow_21)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = cursor.getString(columnIndexOrThrow_21);
                                    }
                                    final FilmstripGrabbingState _tmpFsGrabbingState;
                                    _tmpFsGrabbingState = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).toFilmstripGrabbingStateType(_tmp_7);
                                    final String _tmpUserMediaFolderUri;
                                    if (cursor.isNull(columnIndexOrThrow_22)) {
                                        _tmpUserMediaFolderUri = null;
                                    } else {
                                        _tmpUserMediaFolderUri = cursor.getString(columnIndexOrThrow_22);
                                    }
                                    final boolean _tmpIsAllTracksMuted;
                                    final int _tmp_8;
                                    // isMuted and volumeDb are two columns on the project row but
                                    // form one AllTracksVolumeState value in the entity.
                                    _tmp_8 = cursor.getInt(columnIndexOrThrow_23);
                                    _tmpIsAllTracksMuted = _tmp_8 != 0;
                                    final float _tmpAllTracksVolumeDb;
                                    _tmpAllTracksVolumeDb = cursor.getFloat(columnIndexOrThrow_24);
                                    final AllTracksVolumeState _tmpAllAudioTracksVolumeState;
                                    _tmpAllAudioTracksVolumeState = new AllTracksVolumeState(_tmpIsAllTracksMuted, _tmpAllTracksVolumeDb);
                                    // The argument order must follow the CachedLumaProject
                                    // constructor, not the column order. The volume state comes
                                    // before isSelected here, although its columns are read last.
                                    _item = new CachedLumaProject(_tmpProjectId, _tmpUuid, _tmpProjectName, _tmpNotes, _tmpColorTag, _tmpFrameRateType, _tmpAspectRatioType, _tmpColorSpaceType, _tmpCreated, _tmpModified, _tmpBackgroundColor, _tmpCreatedInVersion, _tmpAllAudioTracksVolumeState, _tmpIsSelected, _tmpScaleFactor, _tmpPlayHeadPosition,
                                            _tmpDuckStartTime, _tmpDuckStartDuration, _tmpDuckEndTime, _tmpDuckEndDuration, _tmpDuckVolume, _tmpDuckThreshold, _tmpFsGrabbingState, _tmpUserMediaFolderUri);
                                    // A project with no entry in lumaTracksMap gets a fresh empty
                                    // list, so the result never holds a null track list.
                                    ArrayList lumaTracksWithAssetsCollection = null;
                                    final long _tmpKey = cursor.getLong(columnIndexOrThrow);
                                    lumaTracksWithAssetsCollection = (ArrayList) lumaTracksMap.d(null, _tmpKey);
                                    if (lumaTracksWithAssetsCollection == null) {
                                        lumaTracksWithAssetsCollection = new ArrayList<>();
                                    }
                                    // Same rule for markers: a missing key gives an empty list,
                                    // not null.
                                    ArrayList doRequestsCollection = null;
                                    final long _tmpKey_1 = cursor.getLong(columnIndexOrThrow);
                                    doRequestsCollection = (ArrayList) cachedMarkersMap.d(null, _tmpKey_1);
                                    if (doRequestsCollection == null) {
                                        doRequestsCollection = new ArrayList<>();
                                    }
                                    final LumaProjectWithTracks _item_1;
                                    _item_1 = new LumaProjectWithTracks(_item, lumaTracksWithAssetsCollection, doRequestsCollection);

                                    _result.add(_item_1);
                                }
                                // The transaction is only marked successful after the whole list
                                // is built. An exception anywhere above skips this line, so
                                // endTransaction below ends it without success.
                                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                                return _result;
                            } finally {
                                cursor.close();
                            }
                        } finally {
                            RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                        }
                    }

                    // This callable is not a one-shot query, so the statement is not handled in
                    // call()'s finally block the way the single-project query does it. It is only
                    // reached here, when the callable itself is finalized.
                    @Override
                    public void finalize() {
                        statement.j();
                    }
                });
    }

    @Override
    public Object getProjectWithTracks(long projectId,
            fl.d_2<? super LumaProjectWithTracks> continuation) {
        final String sql = "SELECT * FROM luma_project WHERE project_id =?";
        final o0_2 statement = o0_2.h(1, sql);
        final CancellationSignal cancellationSignal = g6_2.e(statement, 1, projectId);
        return com.bumptech.glide.d_2.A(__db, true, cancellationSignal,
                new Callable<LumaProjectWithTracks>() {
                    @Override
                    public LumaProjectWithTracks call() throws Exception {
                        RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                        try {
                            // The query runs inside the transaction begun above, so the project
                            // row and its child rows are read as one consistent set.
                            final Cursor cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, true);
                            try {
                                // Same lookup as in the list query; both mappings must be changed
                                // together when a project column is added or renamed.
                                final int columnIndexOrThrow = DrawableUtils.getColumnIndexOrThrow(cursor, "project_id");
                                final int columnIndexOrThrow_1 = DrawableUtils.getColumnIndexOrThrow(cursor, "uuid");
                                final int columnIndexOrThrow_2 = DrawableUtils.getColumnIndexOrThrow(cursor, "project_name");
                                final int columnIndexOrThrow_3 = DrawableUtils.getColumnIndexOrThrow(cursor, "notes");
                                final int columnIndexOrThrow_4 = DrawableUtils.getColumnIndexOrThrow(cursor, "colorTag");
                                final int columnIndexOrThrow_5 = DrawableUtils.getColumnIndexOrThrow(cursor, "frameRateType");
                                final int columnIndexOrThrow_6 = DrawableUtils.getColumnIndexOrThrow(cursor, "aspectRatioType");
                                final int columnIndexOrThrow_7 = DrawableUtils.getColumnIndexOrThrow(cursor, "colorSpaceType");
                                final int columnIndexOrThrow_8 = DrawableUtils.getColumnIndexOrThrow(cursor, "created");
                                final int columnIndexOrThrow_9 = DrawableUtils.getColumnIndexOrThrow(cursor, "modified");
                                final int columnIndexOrThrow_10 = DrawableUtils.getColumnIndexOrThrow(cursor, "backgroundColor");
                                final int columnIndexOrThrow_11 = DrawableUtils.getColumnIndexOrThrow(cursor, "createdInVersion");
                                final int columnIndexOrThrow_12 = DrawableUtils.getColumnIndexOrThrow(cursor, "isSelected");
                                final int columnIndexOrThrow_13 = DrawableUtils.getColumnIndexOrThrow(cursor, "scaleFactor");
                                final int columnIndexOrThrow_14 = DrawableUtils.getColumnIndexOrThrow(cursor, "playHeadPosition");
                                final int columnIndexOrThrow_15 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckStartTime");
                                final int columnIndexOrThrow_16 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckStartDuration");
                                final int columnIndexOrThrow_17 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckEndTime");
                                final int columnIndexOrThrow_18 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckEndDuration");
                                final int columnIndexOrThrow_19 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckVolume");
                                final int columnIndexOrThrow_20 = DrawableUtils.getColumnIndexOrThrow(cursor, "duckThreshold");
                                final int columnIndexOrThrow_21 = DrawableUtils.getColumnIndexOrThrow(cursor, "filmstripGrabbingState");
                                final int columnIndexOrThrow_22 = DrawableUtils.getColumnIndexOrThrow(cursor, "userMediaFolderUri");
                                final int columnIndexOrThrow_23 = DrawableUtils.getColumnIndexOrThrow(cursor, "isMuted");
                                final int columnIndexOrThrow_24 = DrawableUtils.getColumnIndexOrThrow(cursor, "volumeDb");
                                final n.d_2 lumaTracksMap = new n.d_2();
                                final n.d_2 cachedMarkersMap = new n.d_2();
                                // The first pass walks every row even though project_id should
                                // match at most one project, the same way the list query does.
                                while (cursor.moveToNext()) {
                                    final long currentKey = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection = (ArrayList) lumaTracksMap.d(null, currentKey);
                                    if (mapCollection == null) {
                                        mapCollection =
                                                new ArrayList<>();
                                        lumaTracksMap.g(mapCollection, currentKey);
                                    }
                                    final long currentKey_1 = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection_1 = (ArrayList) cachedMarkersMap.d(null, currentKey_1);
                                    if (mapCollection_1 == null) {
                                        mapCollection_1 =
                                                new ArrayList<>();
                                        cachedMarkersMap.g(mapCollection_1, currentKey_1);
                                    }
                                }
                                // Rewinds so that moveToFirst below starts from the first row
                                // after the first pass has used the cursor.
                                cursor.moveToPosition(-1);
                                RelationProjectDao_Impl.fetchLumaTracksWithAssets(RelationProjectDao_Impl.this, lumaTracksMap);
                                RelationProjectDao_Impl.fetchCachedMarkers(RelationProjectDao_Impl.this, cachedMarkersMap);
                                final LumaProjectWithTracks _result;
                                // Only the first row is mapped. With no matching project the
                                // result is null, not an exception, and the transaction is still
                                // marked successful.
                                if (cursor.moveToFirst()) {
                                    final CachedLumaProject _item;
                                    final long _tmpProjectId;
                                    _tmpProjectId = cursor.getLong(columnIndexOrThrow);
                                    final String _tmpUuid;
                                    if (cursor.isNull(columnIndexOrThrow_1)) {
                                        _tmpUuid = null;
                                    } else {
                                        _tmpUuid = cursor.getString(columnIndexOrThrow_1);
                                    }
                                    final String _tmpProjectName;
                                    if (cursor.isNull(columnIndexOrThrow_2)) {
                                        _tmpProjectName = null;
                                    } else {
                                        _tmpProjectName = cursor.getString(columnIndexOrThrow_2);
                                    }
                                    final String _tmpNotes;
                                    if (cursor.isNull(columnIndexOrThrow_3)) {
                                        _tmpNotes = null;
                                    } else {
                                        _tmpNotes = cursor.getString(columnIndexOrThrow_3);
                                    }
                                    final String _tmp;
                                    if (cursor.isNull(columnIndexOrThrow_4)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = cursor.getString(columnIndexOrThrow_4);
                                    }
                                    final ColorTag _tmpColorTag;
                                    _tmpColorTag = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
                                    final String _tmp_1;
                                    if (cursor.isNull(columnIndexOrThrow_5)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = cursor.getString(columnIndexOrThrow_5);
                                    }
                                    final FrameRateType _tmpFrameRateType;
                                    _tmpFrameRateType = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).toFrameRateType(_tmp_1);
                                    final String _tmp_2;
                                    if (cursor.isNull(columnIndexOrThrow_6)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = cursor.getString(columnIndexOrThrow_6);
                                    }
                                    final AspectRatioType _tmpAspectRatioType;
                                    _tmpAspectRatioType = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).toAspectRatioType(_tmp_2);
                                    final String _tmp_3;
                                    if (cursor.isNull(columnIndexOrThrow_7)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = cursor.getString(columnIndexOrThrow_7);
                                    }
                                    final ColorSpaceType _tmpColorSpaceType;
                                    _tmpColorSpaceType = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).toColorSpaceType(_tmp_3);
                                    final long _tmp_4;
                                    _tmp_4 = cursor.getLong(columnIndexOrThrow_8);
                                    final Date _tmpCreated;
                                    _tmpCreated = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_4);
                                    final long _tmp_5;
                                    _tmp_5 = cursor.getLong(columnIndexOrThrow_9);
                                    final Date _tmpModified;
                                    _tmpModified = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_5);
                                    final int _tmpBackgroundColor;
                                    _tmpBackgroundColor = cursor.getInt(columnIndexOrThrow_10);
                                    final String _tmpCreatedInVersion;
                                    if (cursor.isNull(columnIndexOrThrow_11)) {
                                        _tmpCreatedInVersion = null;
                                    } else {
                                        _tmpCreatedInVersion = cursor.getString(columnIndexOrThrow_11);
                                    }
                                    final int _tmp_6;
                                    _tmp_6 = cursor.getInt(columnIndexOrThrow_12);
                                    final boolean _tmpIsSelected;
                                    _tmpIsSelected = _tmp_6 != 0;
                                    final float _tmpScaleFactor;
                                    _tmpScaleFactor = cursor.getFloat(columnIndexOrThrow_13);
                                    final double _tmpPlayHeadPosition;
                                    _tmpPlayHeadPosition = cursor.getDouble(columnIndexOrThrow_14);
                                    final float _tmpDuckStartTime;
                                    _tmpDuckStartTime = cursor.getFloat(columnIndexOrThrow_15);
                                    final float _tmpDuckStartDuration;
                                    _tmpDuckStartDuration = cursor.getFloat(columnIndexOrThrow_16);
                                    final float _tmpDuckEndTime;
                                    _tmpDuckEndTime = cursor.getFloat(columnIndexOrThrow_17);
                                    final float _tmpDuckEndDuration;
                                    _tmpDuckEndDuration = cursor.getFloat(columnIndexOrThrow_18);
                                    final float _tmpDuckVolume;
                                    _tmpDuckVolume = cursor.getFloat(columnIndexOrThrow_19);
                                    final float _tmpDuckThreshold;
                                    _tmpDuckThreshold = cursor.getFloat(columnIndexOrThrow_20);
                                    final String _tmp_7;
                                    if (cursor.isNull(columnIndexOrThrow_21)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = cursor.getString(columnIndexOrThrow_21);
                                    }
                                    final FilmstripGrabbingState _tmpFsGrabbingState;
                                    _tmpFsGrabbingState = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).toFilmstripGrabbingStateType(_tmp_7);
                                    final String _tmpUserMediaFolderUri;
                                    if (cursor.isNull(columnIndexOrThrow_22)) {
                                        _tmpUserMediaFolderUri = null;
                                    } else {
                                        _tmpUserMediaFolderUri = cursor.getString(columnIndexOrThrow_22);
                                    }
                                    final boolean _tmpIsAllTracksMuted;
                                    final int _tmp_8;
                                    _tmp_8 = cursor.getInt(columnIndexOrThrow_23);
                                    _tmpIsAllTracksMuted = _tmp_8 != 0;
                                    final float _tmpAllTracksVolumeDb;
                                    _tmpAllTracksVolumeDb = cursor.getFloat(columnIndexOrThrow_24);
                                    final AllTracksVolumeState _tmpAllAudioTracksVolumeState;
                                    _tmpAllAudioTracksVolumeState = new AllTracksVolumeState(_tmpIsAllTracksMuted, _tmpAllTracksVolumeDb);
                                    _item = new CachedLumaProject(_tmpProjectId, _tmpUuid, _tmpProjectName, _tmpNotes, _tmpColorTag, _tmpFrameRateType, _tmpAspectRatioType, _tmpColorSpaceType, _tmpCreated, _tmpModified, _tmpBackgroundColor, _tmpCreatedInVersion, _tmpAllAudioTracksVolumeState, _tmpIsSelected, _tmpScaleFactor, _tmpPlayHeadPosition,
                                            _tmpDuckStartTime, _tmpDuckStartDuration, _tmpDuckEndTime, _tmpDuckEndDuration, _tmpDuckVolume, _tmpDuckThreshold, _tmpFsGrabbingState, _tmpUserMediaFolderUri);
                                    ArrayList lumaTracksWithAssetsCollection = null;
                                    final long _tmpKey = cursor.getLong(columnIndexOrThrow);
                                    lumaTracksWithAssetsCollection = (ArrayList) lumaTracksMap.d(null, _tmpKey);
                                    if (lumaTracksWithAssetsCollection == null) {
                                        lumaTracksWithAssetsCollection = new ArrayList<>();
                                    }
                                    ArrayList doRequestsCollection = null;
                                    final long _tmpKey_1 = cursor.getLong(columnIndexOrThrow);
                                    doRequestsCollection = (ArrayList) cachedMarkersMap.d(null, _tmpKey_1);
                                    if (doRequestsCollection == null) {
                                        doRequestsCollection = new ArrayList<>();
                                    }
                                    _result = new LumaProjectWithTracks(_item, lumaTracksWithAssetsCollection, doRequestsCollection);
                                } else {
                                    _result = null;
                                }
                                // Marked successful whether or not a project was found. Only an
                                // exception leaves it unmarked.
                                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                                return _result;
                            } finally {
                                cursor.close();
                                // Here the statement is handled in the finally block after the
                                // single read, unlike the list query, whose callable keeps its
                                // statement.
                                statement.j();
                            }
                        } finally {
                            RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getProjectsStr(String projectId, fl.d_2<? super String> continuation) {
        // The lookup by a string project id is handled by DaoListLambda with this DAO and the id.
        return com.bumptech.glide.d_2.t0(__db, new DaoListLambda(2, this, projectId), continuation);
    }

    @Override
    public Object insertAssetMarker(final CachedAssetMarker assetMarker,
            fl.d_2<? super Long> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The single insert runs in its own transaction and returns the row id of the new
                // marker.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    final long _result = RelationProjectDao_Impl.getInsertionAdapterOfCachedAssetMarker(RelationProjectDao_Impl.this).insertAndReturnId(assetMarker);
                    // Without this mark, endTransaction in the finally block would end the
                    // transaction without success and the inserted row would not be kept.
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAssetMarkers(final List<CachedAssetMarker> assetMarkers,
            fl.d_2<? super y_2> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                // All markers in the list go in one transaction: if one insert throws, none of
                // them are kept. An empty list commits nothing and still returns normally.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedAssetMarker(RelationProjectDao_Impl.this).insert(assetMarkers);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAssets(final List<CachedMediaAsset> cachedMediaAsset,
            fl.d_2<? super y_2> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                // The media assets go in as one transaction, so a failure part way keeps none of
                // the list.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedMediaAsset(RelationProjectDao_Impl.this).insert(cachedMediaAsset);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAudioTrackEffectMap(final CachedAudioTrackEffectMap audioTrackEffectMap,
            fl.d_2<? super y_2> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                // A single effect map row, inserted in its own transaction so a failure leaves no
                // partial row.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedAudioTrackEffectMap(RelationProjectDao_Impl.this).insert(audioTrackEffectMap);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

}
