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
 * Removes an asset from a track, adds another one and then moves the asset together with its links.
 */
public final class ClipAssetRemoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** The track whose asset list is changed. */
    public final LumaTrack track;

    /** The asset added to the track. */
    public final MediaAsset asset;

    /** The drag listener that owns this coroutine. */
    public final StoryLineDragListener owner;

    /** Asset passed on to {@code moveAssetWithLinks}. */
    public final MediaAsset replacement;

    /** Asset list passed on to {@code moveAssetWithLinks}. */
    public final List assets;

    /** Position passed on to {@code moveAssetWithLinks}. */
    public final long position;

    /** The asset removed from the track's asset list. */
    public final MediaAsset removedAsset;

    public ClipAssetRemoveCoroutine(LumaTrack track, MediaAsset asset,
                              StoryLineDragListener owner,
                              MediaAsset replacement, List assets,
                              long position, MediaAsset removedAsset,
                              Continuation completion) {
        super(2, completion);
        this.track = track;
        this.asset = asset;
        this.owner = owner;
        this.replacement = replacement;
        this.assets = assets;
        this.position = position;
        this.removedAsset = removedAsset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClipAssetRemoveCoroutine(track, asset, owner, replacement,
                assets, position, removedAsset, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((ClipAssetRemoveCoroutine) create((CoroutineScope) object, (Continuation) object2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Works on a mutable copy; the track only sees the change when setAssetList is called.
        ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(track.getAssetList());
        // Selector 1 picks the comparison branch used here; every asset matching removedAsset is
        // dropped.
        SameAssetIdPredicate predicate = new SameAssetIdPredicate(1, removedAsset);
        list.removeIf(new PredicateDispatcher(26, predicate));
        // Appended after the removal so the added asset is never removed by the predicate.
        list.add(asset);
        track.setAssetList(list);

        // Runs after the track holds the new list, so the move works on the updated assets.
        StoryLineDragListener.moveAssetWithLinks(owner,
                track, replacement, assets, position);
        return Unit.INSTANCE;
    }
}
