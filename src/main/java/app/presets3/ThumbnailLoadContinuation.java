package app.presets3;

import android.graphics.Bitmap;
import app.presets.ui.SectionItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;
import java.util.Map;

/**
 * Holds suspended locals for loadVeldaDexPresets so it can resume after each suspension point.
 */
public final class ThumbnailLoadContinuation extends ContinuationImpl {
    public Map thumbnailMap;
    public List presetList;
    public PresetsViewModel presetsModel;
    public Bitmap thumbnailBitmap;
    public SectionItem selectedPreset;
    public Map presetsByKey;
    public Object thumbnailResult;
    public int continuationState;
    public SectionItem fallbackPreset;
    public final PresetsViewModel presetsOwner;

    public ThumbnailLoadContinuation(PresetsViewModel presetsViewModel, Continuation continuation) {
        super(continuation);
        this.presetsOwner = presetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.thumbnailResult = obj;
        // The sign bit marks a resume, so loadVeldaDexPresets reads its state from this object.
        this.continuationState |= Integer.MIN_VALUE;
        return PresetsViewModel.loadVeldaDexPresets(this.presetsOwner, null, this);
    }
}
