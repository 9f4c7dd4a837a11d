/*
 * Suspend block that records which track each copied asset came from. If the detect flag is set,
 * it first hands a copied-track selection detection job to l3.R0 with the view model's scope and
 * launch context. It then pairs each copied asset with a track level and writes that list into the
 * view state's copied-assets field. The state snapshot is taken before the track search, and the
 * tracks are read from the view model's current project.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.CopiedMediaAsset;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class CopiedAssetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $copied;
    public final boolean $detectSelection;
    public final StoryLineViewModel this$0;

    public CopiedAssetsCoroutine(StoryLineViewModel storyLineViewModel0, List list0, Continuation continuation0, boolean z) {
        super(2, continuation0);
        this.$detectSelection = z;
        this.this$0 = storyLineViewModel0;
        this.$copied = list0;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        return new CopiedAssetsCoroutine(this.this$0, this.$copied, continuation0, this.$detectSelection);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((CopiedAssetsCoroutine)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        StoryLineViewModel storyLineViewModel0 = this.this$0;
        if(this.$detectSelection) {
            DetectCopiedTrackSelectionJob detectJob0 = new DetectCopiedTrackSelectionJob(storyLineViewModel0, false, "StoryLineViewModel::copiedAssetList", null);
            com.google.android.gms.internal.measurement.l3.R0(storyLineViewModel0.scope, storyLineViewModel0.launchContext, null, detectJob0, 2);
        }
        ViewState viewState0 = StoryLineViewModel.stateOf(storyLineViewModel0);
        List copied = this.$copied;
        // The initial capacity is the size of the copied list; because it is a List, the default
        // of 10 never applies.
        ArrayList copiedAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(copied, 10));
        // Each copied asset is paired with the level of the first track that contains it
        nextAsset:
        for(Object item : copied) {
            MediaAsset asset = (MediaAsset)item;
            for(LumaTrack track : storyLineViewModel0.getProject().getTrackList()) {
                List<MediaAsset> assetList = track.getAssetList();
                // Matches are counted by asset id across the whole track. The ++count < 0 test
                // only trips if the count wraps past Integer.MAX_VALUE.
                int count = 0;
                for(MediaAsset trackAsset : assetList) {
                    if(trackAsset.getId() == asset.getId() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                if(count != 0) {
                    copiedAssets.add(new CopiedMediaAsset(track.getLevel(), asset));
                    continue nextAsset;
                }
            }
            // This is reached only when no track holds an asset with that id, so the whole update
            // fails without touching the state. Example: with copied ids 3 and 9, where 9 is gone
            // from the project, the code throws here after 3 was already paired.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // The first mask, -16385, has only bit 14 clear, which matches the fifteenth argument, so
        // only the copied-assets field takes the new list.
        storyLineViewModel0.setViewState(ViewState.copy$default(viewState0, false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, copiedAssets, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -16385, 0x7FFFFFFF));
        return Unit.INSTANCE;
    }
}
