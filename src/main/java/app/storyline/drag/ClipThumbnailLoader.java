/*
 * Produces a thumbnail for an asset being dragged. It sizes the image from the storyline item
 * dimensions and the asset's type, then starts an image load into a DrawableAwaitTarget. It then
 * blocks the calling thread until the target signals or a timeout passes. This method and the
 * target share a holder, a lock and a condition: the target writes the holder and signals, while
 * this method checks the holder and waits. The coroutine never suspends, so its value is whatever
 * the holder contains: a bitmap, the error drawable of a failed load, or null after a timeout.
 */
package app.storyline.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.export.files.TitleBitmapRenderer;
import app.luma.sorting.StorylineItemStyle;

import kotlin.Unit;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.coroutines.Continuation;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ClipThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetDropHandler owner;
    public final MediaAsset asset;
    public final Context context;
    /**
     * Sets the wait: 300 ms when true, 700 ms when false.
     */
    public final boolean waitShort;

    public ClipThumbnailLoader(AssetDropHandler owner, MediaAsset asset, Context context, boolean waitShort, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.asset = asset;
        this.context = context;
        this.waitShort = waitShort;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and copies the four captured fields into a fresh instance bound to the
        // given continuation.
        return new ClipThumbnailLoader(owner, asset, context, waitShort, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw; the new instance
        // runs at once with Unit as its input.
        return ((ClipThumbnailLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A resume with a failure is rethrown here, before any work starts.
            ResultKt.throwOnFailure(result);
            ObjectRef bitmapRef = new ObjectRef();

            StorylineItemStyle dimens = this.owner.dimens;
            // minSize ends up as the width and maxSize as the height, seeded from the basis line
            // width and basis line height and possibly enlarged below.
            int minSize = dimens.basisLineWidth;
            MediaAsset asset = this.asset;
            boolean isVideo = asset instanceof MediaAsset.Video;
            int maxSize = dimens.basisLineHeight;

            Size size;
            if (isVideo) {
                MediaAsset.Video video = (MediaAsset.Video) asset;
                float rotation = video.getVideoRotation();
                double computed;
                // A rotation of 90, -90 or 270 swaps width and height, so the ratio is applied the
                // other way round.
                if (rotation != 90.0f
                        && video.getVideoRotation() != -90.0f
                        && video.getVideoRotation() != 270.0f) {
                    computed = Math.ceil(minSize / video.getRatio());
                } else {
                    float width = minSize;
                    computed = Math.ceil(video.getRatio() * width);
                }

                int scaledHeight = (int) (float) computed;
                // If the ratio-kept height is below the basis height, the height stays at the
                // basis and the width grows to match; otherwise the width stays and the height
                // grows. Example: width 100, height 60, ratio 1.78, no rotation: ceil(100 / 1.78)
                // = 57 < 60, so the width becomes ceil(1.78 * 60) = 107, giving 107x60. At
                // rotation 90, ceil(1.78 * 100) = 178, giving 100x178.
                if (scaledHeight < maxSize) {
                    minSize = (int) (float) (video.getVideoRotation() != 90.0f
                            && video.getVideoRotation() != -90.0f
                            && video.getVideoRotation() != 270.0f
                            ? Math.ceil(video.getRatio() * maxSize)
                            : Math.ceil(maxSize / video.getRatio()));
                } else {
                    maxSize = scaledHeight;
                }
                size = new Size(minSize, maxSize);
            } else if (asset instanceof MediaAsset.Transition) {
                // Transitions get a square whose side is the basis height.
                size = new Size(maxSize, maxSize);
            } else {
                // Every other type uses the basis width and height unchanged.
                size = new Size(minSize, maxSize);
            }

            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            // The target is the only writer of bitmapRef; it fills the holder and then signals
            // under this same lock.
            DrawableAwaitTarget target = new DrawableAwaitTarget(bitmapRef, lock, condition);
            Context context = this.context;

            if (isVideo) {
                BaseRequestOptions options = new RequestOptions();
                long offsetMicros = asset.getOffsetMicros();
                // For video, the frame is taken at the asset's offset in microseconds through
                // Glide's VideoDecoder.TARGET_FRAME option.
                BaseRequestOptions frameOptions = options.set(VideoDecoder.TARGET_FRAME, offsetMicros);
                RequestOptions requestOptions = (RequestOptions) frameOptions;
                RequestBuilder builder = r_2.o0(context).asBitmap().load(asset.getClipIconSrc()).apply(requestOptions)
                        .override(size.getWidth(), size.getHeight());
                builder.into(target);
            }
            if (asset instanceof MediaAsset.Title) {
                // Titles are rendered locally at the computed size, then passed through the same
                // loader with no override or crop.
                Bitmap bitmap = TitleBitmapRenderer.render(((MediaAsset.Title) asset).getTitleModel(), this.context,
                        size.getWidth(), size.getHeight(), false, 24);
                RequestBuilder builder = r_2.o0(context).asBitmap().load(bitmap);
                builder.into(target);
            }
            if (asset instanceof MediaAsset.Transition) {
                // Transition previews load from the app's asset folder by the effect's source
                // path, center-cropped to the square.
                RequestBuilder builder = r_2.o0(context).asBitmap()
                        .load("file:///android_asset/" + ((MediaAsset.Transition) asset).getTransitionEffect().getSrc())
                        .override(size.getWidth(), size.getHeight()).centerCrop();
                builder.into(target);
            }
            // If the asset matches none of the four type checks, no load starts, and the wait
            // below runs its full timeout before null is returned.
            if (asset instanceof MediaAsset.Image) {
                RequestBuilder builder = r_2.o0(context).asBitmap().load(asset.getClipIconSrc())
                        .override(size.getWidth(), size.getHeight()).centerCrop();
                builder.into(target);
            }

            // Wait a short time for the image loader to deliver the drawable.
            if (bitmapRef.element == null) {
                // The holder is checked before the lock is taken, and there is a single await with
                // no loop. The method therefore goes on after one signal or the timeout, whichever
                // comes first.
                lock.lock();
                long timeoutMs = this.waitShort ? 300L : 700L;
                try {
                    condition.await(timeoutMs, TimeUnit.MILLISECONDS);
                } finally {
                    lock.unlock();
                }
            }

            // This body never returns COROUTINE_SUSPENDED, so the holder's current content is the
            // coroutine's value.
            return bitmapRef.element;
        } catch (Throwable thrown) {
            // Any throwable, including an InterruptedException from await, leaves unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
