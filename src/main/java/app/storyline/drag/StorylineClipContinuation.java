/*
 * Holds the suspended state of AssetDropHandler.createAssetView. It keeps the drag position and
 * scale, the asset with its parent and index, the drawable and clip style, and the view under
 * construction, each saved between suspension points.
 */
package app.storyline.drag;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorylineClipContinuation extends ContinuationImpl {

    public final AssetDropHandler outer;

    public StorylineClipContinuation(AssetDropHandler outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;

    public int label;

    public float dragX;

    public float dragY;

    public float dragScale;

    public MediaAsset asset;

    public ViewGroup parent;

    public int index;

    public Drawable drawable;

    public ClipStyle clipStyle;

    public AssetDropHandler owner;

    public StorylineAssetView assetView;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit while keeping its low bits, then re-enters createAssetView with
        // null, zero and false arguments. That method's working state must therefore come from
        // this object's fields.
        this.label |= Integer.MIN_VALUE;
        return outer.createAssetView(null, 0, null, null, 0.0f, 0.0f, 0.0f, null, null, false, this);
    }
}
