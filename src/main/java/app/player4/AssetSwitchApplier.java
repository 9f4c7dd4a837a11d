/*
 * Coroutine body that, when the given asset's id equals the view model's selected tab, copies that
 * asset's audio oscillogram into the player view state and then runs the completion callback
 * either way. create builds a fresh instance carrying the same asset, owner and callback. invoke
 * hands that instance the continuation and runs its body at once. The body never returns the
 * suspended marker, so a launch of this lambda finishes in one step.
 */
package app.player4;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssetSwitchApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel owner;
    public final Function0 onComplete;
    /**
     * Asset whose id is matched against the selected tab and whose oscillogram is applied on a
     * match.
     */
    public final MediaAsset asset;

    public AssetSwitchApplier(MediaAsset mediaAsset, PlayerViewModel playerViewModel, Continuation continuation, Function0 function0) {
        super(2, continuation);
        this.asset = mediaAsset;
        this.owner = playerViewModel;
        this.onComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerViewModel playerViewModel = this.owner;
        Function0 function0 = this.onComplete;
        return new AssetSwitchApplier(this.asset, playerViewModel, continuation, function0);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; only the continuation reaches the new instance.
        AssetSwitchApplier assetSwitchApplier = (AssetSwitchApplier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        assetSwitchApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MediaAsset mediaAsset = this.asset;
        int id = mediaAsset.getId();
        PlayerViewModel playerViewModel = this.owner;
        // A mismatched id leaves the view state unchanged; for example, asset 4 while tab 2 is
        // selected.
        if (id == playerViewModel.getSelectedTab()) {
            playerViewModel.setViewState(PlayerViewState.copy((PlayerViewState) playerViewModel.getCurrentValue(), null, null, 0.0f, false, false, null, 0, null, null, null, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, mediaAsset.getAudioOscillogram(), null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, -1, -1, -257, 63));
        }
        // Runs after the optional update whatever the id check decided, so the callback fires even
        // when nothing was applied.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
