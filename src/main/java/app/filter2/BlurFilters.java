/*
 * Declares the fixed catalog of blur and sharpen video filter presets as one static list of
 * VideoFilter.BlurFilter values, built once when the class loads. The list holds twenty-four
 * entries grouped by subclass: six GaussianBlur, six MotionBlur, and three each of ZoomBlur,
 * BoxBlur, Sharpen and UnsharpMask. Each entry is tied to its own type constant from that
 * subclass's filter type enum.
 */
package app.filter2;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType;

import app.media2.ListFactory;

import java.util.List;

/**
 * Abstract and without members other than the static list, so it cannot be instantiated directly;
 * callers only read blurFilters.
 */
public abstract class BlurFilters {

    /**
     * Every entry starts with the same arguments 0, true, false, followed by its type constant and
     * false; only the trailing values differ. Where a type name ends in a number, the trailing int
     * matches it, as with Gaussian40 and 40, Motion80 and 80, or BoxBlur20 and 20, and Sharp1_5
     * pairs with 1.5F. The three Motion presets carry 0F as their float, while Swish1 to Swish3
     * pair 30, 50 and 100 with 5.7F, 43F and 14.3F. The ZoomBlur presets differ only in their last
     * float: 5F, 20F and 70F.
     */
    public static final List<VideoFilter.BlurFilter> blurFilters = ListFactory.listOf(new VideoFilter.BlurFilter[]{
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian5, false, 5
            ),
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian10, false, 10
            ),
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian20, false, 20
            ),
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian40, false, 40
            ),
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian80, false, 80
            ),
            new VideoFilter.BlurFilter.GaussianBlur(0, true, false,
                    GaussianBlurFilterType.Gaussian100, false, 100
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Motion20, false,
                    20, 0F
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Motion40, false,
                    40, 0F
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Motion80, false,
                    80, 0F
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Swish1, false,
                    30, 5.7F
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Swish2, false,
                    50, 43F
            ),
            new VideoFilter.BlurFilter.MotionBlur(0, true, false,
                    MotionBlurFilterType.Swish3, false,
                    100, 14.3F
            ),
            new VideoFilter.BlurFilter.ZoomBlur(0, true, false,
                    ZoomBlurFilterType.ShortZoom, false, 0F, 0F, 5F
            ),
            new VideoFilter.BlurFilter.ZoomBlur(0, true, false,
                    ZoomBlurFilterType.Zoom, false, 0F, 0F, 20F
            ),
            new VideoFilter.BlurFilter.ZoomBlur(0, true, false,
                    ZoomBlurFilterType.LongZoom, false, 0F, 0F, 70F
            ),
            new VideoFilter.BlurFilter.BoxBlur(0, true, false,
                    BoxBlurFilterType.BoxBlur20, false, 20
            ),
            new VideoFilter.BlurFilter.BoxBlur(0, true, false,
                    BoxBlurFilterType.BoxBlur40, false, 40
            ),
            new VideoFilter.BlurFilter.BoxBlur(0, true, false,
                    BoxBlurFilterType.BoxBlur80, false, 80
            ),
            new VideoFilter.BlurFilter.Sharpen(0, true, false,
                    SharpenFilterType.Sharp1, false, 1F
            ),
            new VideoFilter.BlurFilter.Sharpen(0, true, false,
                    SharpenFilterType.Sharp1_5, false, 1.5F
            ),
            new VideoFilter.BlurFilter.Sharpen(0, true, false,
                    SharpenFilterType.Sharp2, false, 2F
            ),
            new VideoFilter.BlurFilter.UnsharpMask(0, true, false,
                    UnsharpMaskFilterType.Unsharp1, false, 50, 0.15F
            ),
            new VideoFilter.BlurFilter.UnsharpMask(0, true, false,
                    UnsharpMaskFilterType.Unsharp2, false, 50, 0.50F
            ),
            new VideoFilter.BlurFilter.UnsharpMask(0, true, false,
                    UnsharpMaskFilterType.Unsharp3, false, 100, 1F
            )
    });
}
