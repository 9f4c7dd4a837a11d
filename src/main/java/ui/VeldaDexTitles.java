package ui;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import result.ResourceManager;

public final class VeldaDexTitles {

    public final ResourceManager resourceManager;

    public VeldaDexTitles(final ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Picks the section title by the VeldaDex subtype. Any other subtype, and null, gives an empty
     * string rather than an exception, so unknown kinds show a blank title.
     */
    public final String getTitle(final VeldaDex veldaDex) {
        return (veldaDex instanceof VeldaDex.FitMode) ? resourceManager.getString(R.string.frame_fit__fit_mode) :
                (veldaDex instanceof VeldaDex.Cropping) ? resourceManager.getString(R.string.frame_fit__cropping) :
                        (veldaDex instanceof VeldaDex.SizePosition) ? resourceManager.getString(R.string.frame_fit__size_and_position) :
                                (veldaDex instanceof VeldaDex.Blending) ? resourceManager.getString(R.string.frame_fit__blending) :
                                        "";
    }

}
