/*
 * Turns image and title assets into bitmaps. Image assets are resolved to a uri through the media
 * info store, then taken from the optional disk cache or decoded with ImageDecoder. loadBitmap
 * caps the pixel count through ScaleHeaderListener and stores only downscaled results back in the
 * cache, while invoke decodes at full size and center-crops a 300x200 thumbnail. Title assets are
 * drawn by TitleBitmapRenderer at a size derived from an aspect ratio.
 */
package image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;
import com.pelnodor.luma.domain.entity.MediaAsset;


import app.media2.MediaInfoReader;

import app.media2.MediaInfoStore;

import app.export.files.TitleBitmapRenderer;

import kotlin.jvm.internal.Ref.BooleanRef;

import bitmaps.BitmapSource;
import kotlin.math.MathKt;

public final class BitmapResolver implements BitmapSource {

    public final Context context;
    public final DiskBitmapCache diskCache;
    public final MediaInfoStore mediaInfoStore;

    public BitmapResolver(Context context, DiskBitmapCache diskBitmapCache, MediaInfoStore mediaInfoStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaInfoStore, "mediaInfoStore");
        this.context = context;
        // May be null, in which case every load decodes from the source.
        this.diskCache = diskBitmapCache;
        this.mediaInfoStore = mediaInfoStore;
    }

    /**
     * Any exception, from the cache or from decoding, is swallowed and the result is null; a cache
     * entry is used only if containsKey is true and get returns non-null.
     */
    public final Bitmap loadBitmap(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Bitmap bitmap = null;
        DiskBitmapCache diskBitmapCache = this.diskCache;
        try {
            Bitmap cached;
            if (diskBitmapCache != null && diskBitmapCache.containsKey(uri)) {
                cached = diskBitmapCache.get(uri);
            } else {
                cached = null;
            }
            if (cached == null) {
                // Set to true by ScaleHeaderListener during decodeBitmap when the image was
                // shrunk, and read only after the decode returns.
                BooleanRef isScaled = new BooleanRef();
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
                Bitmap decoded = ImageDecoder.decodeBitmap(source, new ScaleHeaderListener(isScaled));
                // only downscaled images are put into the disk cache
                if (isScaled.element && diskBitmapCache != null) {
                    diskBitmapCache.put(uri, decoded);
                }
                bitmap = decoded;
            } else {
                bitmap = cached;
            }
        } catch (Throwable ignored) {
            // a failed decode yields null
        }
        return bitmap;
    }

    public final Bitmap loadImage(MediaAsset.Image image) {
        Intrinsics.checkNotNullParameter(image, "imageMediaAsset");
        String src = image.getSrc();
        return loadBitmap(((MediaInfoReader) this.mediaInfoStore).resolveUri(src));
    }

    /** The full image of an image asset, as TimelineMapper loads it; null when it can't be decoded. */
    public final Bitmap loadImageAsset(MediaAsset.Image image) {
        return loadImage(image);
    }

    /**
     * f is width over height. Portrait (f below 1) keeps height 1920, so f = 0.5625 gives
     * 1080x1920; otherwise width stays 1920, so f = 16/9 gives 1920x1080.
     */
    public final Bitmap renderTitle(MediaAsset.Title title, float f) {
        Intrinsics.checkNotNullParameter(title, "titleMediaAsset");
        int width = 1920;
        int height;
        if (f < 1.0f) {
            width = MathKt.roundToInt(1920 * f);
            height = 1920;
        } else {
            height = MathKt.roundToInt(1920 / f);
        }
        return TitleBitmapRenderer.render(title.getTitleModel().getTitleLayers(), this.context, width, height);
    }

    /**
     * Unlike loadBitmap this decodes at full size, never writes the cache, and lets any exception
     * reach the caller unchanged through sneakyThrow.
     */
    public final Bitmap invoke(MediaAsset.Image image) {
        try {
            Intrinsics.checkNotNullParameter(image, "imageMediaAsset");
            String src = image.getSrc();
            Uri uri = ((MediaInfoReader) this.mediaInfoStore).resolveUri(src);
            DiskBitmapCache diskBitmapCache = this.diskCache;
            Bitmap bitmap;
            if (diskBitmapCache != null && diskBitmapCache.containsKey(uri)) {
                bitmap = diskBitmapCache.get(uri);
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
                bitmap = ImageDecoder.decodeBitmap(source, new AllocatorHeaderListener(0));
            }
            // center-crop to a 300x200 thumbnail
            float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
            float f2 = 300;
            float f3 = 200;
            Bitmap thumbnail;
            // Wider than 3:2: scale to height 200 and crop the middle 300 columns; a 4000x2000
            // image becomes 400x200 cropped from x = 50.
            if (aspect > f2 / f3) {
                float scaledWidth = f3 * aspect;
                thumbnail = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(scaledWidth), 200, true),
                        MathKt.roundToInt((scaledWidth - f2) / 2), 0, 300, 200);
            } else {
                // Otherwise scale to width 300 and crop the middle 200 rows; a 3000x4000 image
                // becomes 300x400 cropped from y = 100.
                float scaledHeight = f2 / aspect;
                thumbnail = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, 300, MathKt.roundToInt(scaledHeight), true), 0,
                        MathKt.roundToInt((scaledHeight - f3) / 2), 300, 200);
            }
            return thumbnail;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Fits the title inside 300x200 with ratio f: f = 2 gives 300x150, and f = 1 gives 200x200.
     */
    public final Bitmap renderTitleThumbnail(MediaAsset.Title title, float f) {
        Intrinsics.checkNotNullParameter(title, "titleMediaAsset");
        int width = 300;
        float f2 = 300;
        int height = 200;
        float f3 = 200;
        if (f > f2 / f3) {
            height = MathKt.roundToInt(f2 / f);
        } else {
            width = MathKt.roundToInt(f3 * f);
        }
        return TitleBitmapRenderer.render(title.getTitleModel().getTitleLayers(), this.context, width, height);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
