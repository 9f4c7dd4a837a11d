package com.pelnodor.luma.data.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.AspectRatioTypeConverter;
import com.pelnodor.luma.data.cache.converter.AudioTrackEffectMapConverter;
import com.pelnodor.luma.data.cache.converter.ColorSpaceTypeConverter;
import com.pelnodor.luma.data.cache.converter.DateConverter;
import com.pelnodor.luma.data.cache.converter.DomainExtractorTypeConverter;
import com.pelnodor.luma.data.cache.converter.EffectRoomConverters;
import com.pelnodor.luma.data.cache.converter.FilesConverter;
import com.pelnodor.luma.data.cache.converter.FilmstripGrabbingStateConverter;
import com.pelnodor.luma.data.cache.converter.FloatListConverter;
import com.pelnodor.luma.data.cache.converter.FrameRateTypeConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;
import coroutines.Continuation;
import java.util.concurrent.Callable;
import runtime.Unit;

/**
 * Room-generated implementation of RelationProjectDao. Each converter is held once per DAO
 * instance and shared by every statement, and each adapter or shared statement is bound to the
 * same database.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  private final FrameRateTypeConverter __frameRateTypeConverter = new FrameRateTypeConverter();

  private final AspectRatioTypeConverter __aspectRatioTypeConverter = new AspectRatioTypeConverter();

  private final ColorSpaceTypeConverter __colorSpaceTypeConverter = new ColorSpaceTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final FilmstripGrabbingStateConverter __filmstripGrabbingStateConverter = new FilmstripGrabbingStateConverter();

  private final DomainExtractorTypeConverter __domainExtractorTypeConverter = new DomainExtractorTypeConverter();

  private final TitleConverter __titleConverter = new TitleConverter();

  private final FilesConverter __filesConverter = new FilesConverter();

  private final EffectRoomConverters __effectRoomConverters = new EffectRoomConverters();

  private final AudioTrackEffectMapConverter __audioTrackEffectMapConverter = new AudioTrackEffectMapConverter();

  private final FloatListConverter __floatListConverter = new FloatListConverter();

  private final RoomDatabase __db;

  /**
   * Insertion and deletion/update adapters each cover one entity type; adapters not used in this
   * file still belong to the same database.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaProject;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMarker;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAssetMarker;

  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaTrack;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAsset;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAssetEffect;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackEffectMap;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioOscillogram;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachedLumaProject;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedAssetMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMediaAsset;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedLumaProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssetMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectTracks;

  @Override
  public Object delete(final CachedLumaProject cachedLumaProject,
      final Continuation<? super Unit> continuation) {
    // The callable is handed off with the continuation, so the caller suspends and the delete runs
    // there rather than on the caller's thread; the callable returns Unit.INSTANCE to resume it.
    return com.bumptech.glide.d_2.z(__db, (Callable<Unit>) () -> {
      // The delete runs inside an explicit transaction so the row removal is applied as a single
      // unit or not at all.
      __db.beginTransaction();
      try {
        __deletionAdapterOfCachedLumaProject.handle(cachedLumaProject);
        // Marks the transaction as committed; if handle() throws, this line is skipped and
        // endTransaction() rolls the delete back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // Runs on both success and failure so the transaction begun above is always closed and the
        // database is not left holding it open.
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object delete(final LumaProjectWithTracks item,
      final Continuation<? super Unit> continuation) {
    // The overload taking the relation object passes this DAO to the interface's default
    // implementation, which decides which rows to remove; nothing here opens a transaction for it.
    return RelationProjectDao.DefaultImpls.delete(this, item, continuation);
  }
}
