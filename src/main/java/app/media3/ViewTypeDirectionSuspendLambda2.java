/*
 * Suspend block that writes a view type direction into a MutablePreferences under the key returned
 * by SharedPrefsKeys.INSTANCE.getKEY_TITLES_VIEW(). create attaches a fresh copy to the
 * preferences, and invoke runs that copy at once with Unit. invokeSuspend hands the direction's
 * ordinal, the preferences and the key to FloatHashUtil.emitOrdinal before returning Unit.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import util.FloatHashUtil;

/**
 * Stores the direction type's ordinal under the Titles source's view type key.
 */
public final class ViewTypeDirectionSuspendLambda2 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public Object googleMapUi$1;
    public final ViewTypeDirectionType infoWindowProvider$1;

    public ViewTypeDirectionSuspendLambda2(ViewTypeDirectionType viewTypeDirectionType, Continuation continuation) {
        super(2, continuation);
        this.infoWindowProvider$1 = viewTypeDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance; the direction carries over and googleMapUi$1 receives
        // the preferences.
        ViewTypeDirectionSuspendLambda2 viewTypeDirectionSuspendLambda2 = new ViewTypeDirectionSuspendLambda2(this.infoWindowProvider$1, continuation);
        viewTypeDirectionSuspendLambda2.googleMapUi$1 = obj;
        return viewTypeDirectionSuspendLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewTypeDirectionSuspendLambda2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure; the Unit passed by invoke is never one.
        ResultKt.throwOnFailure(obj);
        // The key is looked up on every run, and the number passed is the declaration position, so
        // the first ViewTypeDirectionType constant gives 0.
        FloatHashUtil.emitOrdinal(this.infoWindowProvider$1.ordinal(), (MutablePreferences) this.googleMapUi$1, SharedPrefsKeys.INSTANCE.getKEY_TITLES_VIEW());
        return Unit.INSTANCE;
    }
}
