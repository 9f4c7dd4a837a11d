/*
 * Header callback that limits the decoded bitmap to about 3,686,400 pixels, shrinking both sides
 * by the square root of the excess so the aspect ratio holds. It records in the shared BooleanRef
 * whether it shrank the image, and it also sets allocator mode 1 and a mutable bitmap.
 */
package image.decode;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.math.MathKt;

public final class ScaleHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final BooleanRef scaleState;

    public ScaleHeaderListener(BooleanRef booleanHolder) {
        this.scaleState = booleanHolder;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        BooleanRef booleanHolder = this.scaleState;
        Intrinsics.checkNotNullParameter(booleanHolder, "$isScaled");
        Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
        Intrinsics.checkNotNullParameter(imageInfo, "info");
        Intrinsics.checkNotNullParameter(source, "source");
        int width = imageInfo.getSize().getWidth();
        int height = imageInfo.getSize().getHeight();
        // Example: 4000x3000 is 12,000,000 pixels, the ratio is 3.255 and its root is 1.804,
        // giving 2217x1663. The flag is only ever set to true here, never back to false.
        int i = width * height;
        // images above this pixel count are scaled down with their aspect ratio kept
        if (i > 3686400) {
            float size = (float) Math.sqrt(i / 3686400.0f);
            width = MathKt.roundToInt(width / size);
            height = MathKt.roundToInt(height / size);
            booleanHolder.element = true;
        }
        imageDecoder.setTargetSize(width, height);
        imageDecoder.setAllocator(1);
        imageDecoder.setMutableRequired(true);
    }
}
