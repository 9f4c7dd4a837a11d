package com.google.gson.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Facade for the shrunk Kotlin helpers that the decompiled files call under this name: each member
 * hands on to kotlin.io.ByteStreamsKt, kotlinx.coroutines' SharedFlowKt, or the
 * androidx/Glide call it stands for (J lifecycleScope, o0/p0 Glide.with, z toBitmap).
 */
public final class r_2 {
    private r_2() {
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    public static MutableSharedFlow b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** MutableSharedFlow with Kotlin's default arguments: bit 1 replay, bit 2 extraBufferCapacity, bit 4 onBufferOverflow. */
    public static MutableSharedFlow c(int replay, int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                BufferOverflow.SUSPEND);
    }

    /** InputStream.copyTo(out, bufferSize) */
    public static long r(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /**
     * An app helper under this name (ResourceProvider kind 1, ReverseTranscoder): the path of a
     * scratch file of that name in the app's cache folder; the file is not created.
     */
    public static String B(android.content.Context context, String fileName) {
        return new java.io.File(context.getCacheDir(), fileName).getPath();
    }

    /**
     * An app helper under this name: the free bytes of the app's files folder (what the transcoders
     * and the exporter compare their size estimates against; FileSystemRepositoryImpl reads it the same way).
     */
    public static long H(android.content.Context context) {
        return new android.os.StatFs(context.getFilesDir().getPath()).getAvailableBytes();
    }

    /** An app helper under this name: app.util replaceItem, the first element equal to oldItem becomes newItem. */
    public static <T> void n0(java.util.List<T> list, T oldItem, T newItem) {
        app.util.ListExtKt.replaceItem(list, oldItem, newItem);
    }

    /**
     * An app helper under this name: the folder of the preview caches (image copies and thumbnails
     * per project, SaveBitmapToFile / DeleteCacheFileAction / the encoders' cached images); the
     * app's cache folder, where TimelineMapper writes its image copies.
     */
    public static java.io.File G(android.content.Context context) {
        return context.getCacheDir();
    }

    /**
     * An app helper under this name: the image drawn for a picture that can't be decoded (the
     * encoders' and the thumbnail grabber's fallback): the app's media-not-found image, as the
     * player's renderer draws for missing media.
     */
    public static Bitmap A(android.content.Context context) {
        return android.graphics.BitmapFactory.decodeResource(context.getResources(),
                com.luma_touch.lumafusion.edu.R.drawable.ic_media_not_found);
    }

    /**
     * An app helper under this name: the empty play asset the audio decoders hold before their
     * first asset arrives (AudioPlayerDecoder.currentAsset, ReverseAudioPlayerDecoder.timeline):
     * id 0, no source, the default media info and codec parameters, no effects, unit volume.
     */
    public static luma.media.PlayAsset M() {
        return new luma.media.PlayAsset(0, luma.media.ClipType.Audio, false, android.net.Uri.EMPTY, 0, 0,
                luma.media.MediaInfo2.DEFAULT, new luma.media.MediaCodecParams(), false, 0L, 0L, 0L,
                java.util.Collections.emptyList(), null, null, 0L, 0L, 1.0f, false, false, false);
    }

    /** InputStream.readBytes() */
    public static byte[] a0(InputStream in) throws IOException {
        return ByteStreamsKt.readBytes(in);
    }

    /** LifecycleOwner.lifecycleScope */
    public static LifecycleCoroutineScope J(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Glide.with(context) */
    public static RequestManager o0(Context context) {
        return Glide.with(context);
    }

    /** Glide.with(view) */
    public static RequestManager p0(View view) {
        return Glide.with(view);
    }

    /** Drawable.toBitmap() with its default size and config */
    public static Bitmap z(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /** The list mapped back through the mapper's reverse (ProxyRenderedRepository: cached rows -> models). */
    public static java.util.List P(util.mapping.ValueMapper mapper, java.util.List list) {
        java.util.ArrayList result = new java.util.ArrayList(list.size());
        for (Object item : list) {
            result.add(mapper.reverse(item));
        }
        return result;
    }

    /** The device's total memory in bytes (ActivityManager.MemoryInfo.totalMem): PlayerViewModel.updateScoringData's memory level. */
    public static long x(Context context) {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }


    /**
     * An app helper under this name: the name read from the user font file at [uri] (its name table, as titles.TitleData
     * reads a font's name), null when none is read; LoadCustomFontsCoroutine then names the font by its file name before
     * the first dot.
     */
    public static String F(android.content.Context context, android.net.Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            titles.TitleData font = new titles.TitleData();
            font.setBytes(input.readAllBytes());
            font.parse();
            return font.getTitle();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The values of [columns] in the first row a query of [uri] gives (ImportedFilesLoader reads a document's
     * mime type and name so): column name to its string value, empty when the uri gives no row.
     */
    public static java.util.Map<String, Object> Z(android.net.Uri uri, Context context, String[] columns) {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                for (String column : columns) {
                    int index = cursor.getColumnIndex(column);
                    if (index >= 0) values.put(column, cursor.getString(index));
                }
            }
        }
        return values;
    }

    /** The vignette style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(13)). */
    public static final inject.InstanceProvider i = new inject.InstanceProvider(new filtermapping.ComponentFactory(13));
}
