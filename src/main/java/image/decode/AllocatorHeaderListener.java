package image.decode;

import android.graphics.ImageDecoder;

import com.google.gson.internal.r_2;

import app.export.video.VideoEncodeController;

import app.imageplayer.ImagePlayerController;

import app.player.dispatch.ThumbsGrabber;

/**
 * Header listener that requests a mutable software bitmap; every variant, including unknown ones,
 * does the same thing.
 */
public final class AllocatorHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int variant;

    public AllocatorHeaderListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The cases differ only in which static field they read, which may trigger that class's
        // initialization.
        switch (this.variant) {
            case 0:
                r_2.m(imageDecoder, "decoder");
                r_2.m(imageInfo, "info");
                r_2.m(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 1:
                int i = ThumbsGrabber.INITIAL_INDEX;
                r_2.m(imageDecoder, "decoder");
                r_2.m(imageInfo, "info");
                r_2.m(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 2:
                int i2 = ImagePlayerController.NO_TRACK;
                r_2.m(imageDecoder, "decoder");
                r_2.m(imageInfo, "info");
                r_2.m(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            case 3:
                int i3 = VideoEncodeController.DEFAULT_FLAG;
                r_2.m(imageDecoder, "decoder");
                r_2.m(imageInfo, "info");
                r_2.m(source, "source");
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
            default:
                imageDecoder.setAllocator(1);
                imageDecoder.setMutableRequired(true);
                break;
        }
    }
}
