/*
 * Holds the suspended state of AssetDropHandler.startClipDrag. It keeps the asset view, the index
 * range, the drop flag, two clip lists, the track list and the IntRef and ObjectRef cells that the
 * method shares across its suspension points.
 */
package app.storyline.drag;

import android.view.ViewGroup;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

public final class StorylineDropContinuation extends ContinuationImpl {

    public final AssetDropHandler outer;

    public StorylineDropContinuation(AssetDropHandler outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;

    public int label;

    public StorylineAssetView assetView;

    public AssetDropHandler owner;

    public int startIndex;

    public int endIndex;

    public MediaAsset asset;

    public ViewGroup parent;

    public boolean isDropped;

    public ArrayList clipsA;

    public IntRef flowSource;

    public ArrayList clipsB;

    public List tracks;

    public ObjectRef resultHolder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the label's top bit keeps its low step bits. startClipDrag is then re-entered
        // with only null, zero and false arguments, so everything it resumes with has to be read
        // from the fields here.
        this.label |= Integer.MIN_VALUE;
        return outer.startClipDrag(null, null, null, 0, 0, false, null, null, 0.0f, 0.0f, 0.0f, null, null, 0L, null, this);
    }
}
