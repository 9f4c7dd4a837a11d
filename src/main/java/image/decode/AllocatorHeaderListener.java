/*
 * Supplies an ImageDecoder header callback that, for every variant, sets allocator mode 1 and asks
 * for a mutable bitmap before the pixels are decoded, and leaves the decoded size unchanged.
 * Variants 0 to 3 first check that the decoder, info and source arguments are non-null; any other
 * variant skips those checks.
 */
package image.decode;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.export.video.VideoEncodeController;

import app.imageplayer.ImagePlayerController;

import app.player.dispatch.ThumbsGrabber;

public final class AllocatorHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    /**
     * Chooses the switch branch in onHeaderDecoded; every branch ends in the same two decoder
     * settings, so the value only decides whether the argument checks run.
     */
    public final int variant;

    public AllocatorHeaderListener(int i) {
        this.variant = i;
    }

    /**
     * ImageDecoder calls this after reading the header and before decoding pixels, which is when
     * allocator and mutability settings take effect.
     */
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
                Intrinsics.checkNotNullParameter(imageInfo, "info");
                Intrinsics.checkNotNullParameter(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 1:
                int i = ThumbsGrabber.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
                Intrinsics.checkNotNullParameter(imageInfo, "info");
                Intrinsics.checkNotNullParameter(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 2:
                int i2 = ImagePlayerController.NO_TRACK;
                Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
                Intrinsics.checkNotNullParameter(imageInfo, "info");
                Intrinsics.checkNotNullParameter(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 3:
                int i3 = VideoEncodeController.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
                Intrinsics.checkNotNullParameter(imageInfo, "info");
                Intrinsics.checkNotNullParameter(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            // Values outside 0 to 3 skip the null checks, so a null decoder fails at setAllocator
            // instead.
            default:
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
        }
    }
}
