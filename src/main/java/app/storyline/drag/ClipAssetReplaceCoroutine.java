package app.storyline.drag;

import app.media3.PredicateDispatcher;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces an asset on a track with a new one and then moves the asset together with its links.
 */
public final class ClipAssetReplaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** The track whose asset list is changed. */
    public final LumaTrack track;

    /** The asset added to the track. */
    public final MediaAsset newAsset;

    /** The drag listener that owns this coroutine. */
    public final StoryLineDragListener owner;

    /** Asset passed on to {@code moveAssetWithLinks}. */
    public final MediaAsset oldAsset;

    /** Asset list passed on to {@code moveAssetWithLinks}. */
    public final List assets;

    /** Position passed on to {@code moveAssetWithLinks}. */
    public final long position;

    /** The asset removed from the track's asset list. */
    public final MediaAsset removedAsset;

    public ClipAssetReplaceCoroutine(LumaTrack track, MediaAsset newAsset,
                               StoryLineDragListener owner, MediaAsset oldAsset,
                               List assets, long position, MediaAsset removedAsset,
                               Continuation completion) {
        super(2, completion);
        this.track = track;
        this.newAsset = newAsset;
        this.owner = owner;
        this.oldAsset = oldAsset;
        this.assets = assets;
        this.position = position;
        this.removedAsset = removedAsset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClipAssetReplaceCoroutine(track, newAsset, owner, oldAsset, assets,
                position, removedAsset, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((ClipAssetReplaceCoroutine) create((CoroutineScope) object, (Continuation) object2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Works on a mutable copy of the asset list; the track only sees the change when
        // setAssetList is called below.
        ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(track.getAssetList());
        // Selector 0 picks the comparison branch; assets with the same id as removedAsset are
        // dropped, so duplicates of that id all go.
        SameAssetIdPredicate predicate = new SameAssetIdPredicate(0, removedAsset);
        list.removeIf(new PredicateDispatcher(25, predicate));
        // The new asset is appended after the removal, so it is never dropped even if it shares
        // the removed asset's id.
        list.add(newAsset);
        track.setAssetList(list);

        // Runs only after the track holds the new list, so the move sees the replaced asset.
        StoryLineDragListener.moveAssetWithLinks(this.owner,
                this.track, this.oldAsset, this.assets, this.position);
        return Unit.INSTANCE;
    }
}
