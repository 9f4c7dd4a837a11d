/*
 * Holds the suspended state of AssetDropHandler.buildPreviewLayout. It keeps track and clip
 * references, the drag start position and scale, indices, a timestamp and three IntRef cells
 * between suspension points. Most fields are typed Object or Serializable, so code reading them
 * has to cast back to the type it stored.
 */
package app.storyline.drag;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref.IntRef;

import java.io.Serializable;

public final class TrackDragContinuation extends ContinuationImpl {

    public final AssetDropHandler outer;

    public TrackDragContinuation(AssetDropHandler outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;

    public int label;

    public Object originalTrack;

    public Object dragTarget;

    public Object targetTrack;

    public float startScale;

    public float startX;

    public float startY;

    public Object clipSnapshot;

    public Serializable dragState;

    public Object sourceTrack;

    public Object startAsset;

    public Object targetClip;

    public Serializable dropState;

    public Object sourceClip;

    public Object endAsset;

    public int startIndex;

    public int endIndex;

    public Object leftValue;

    public Object previousValue;

    public Object rightValue;

    public Object currentValue;

    public int dropIndex;

    public long timestamp;

    public IntRef snapshotA;

    public IntRef snapshotB;

    public IntRef resultFlow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit, keeping its low bits, and calls buildPreviewLayout again with
        // null, zero and false arguments. On resume, that method must therefore take its state
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return outer.buildPreviewLayout(null, null, null, null, false, null, 0.0f, 0.0f, 0.0f, null, null, 0, null, this);
    }
}
