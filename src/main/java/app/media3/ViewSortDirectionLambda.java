/*
 * Writes a ViewSortDirectionType into a preferences edit as an int under
 * MediaRepository.frameioSortDirectionKey. create binds a new instance to the edit, invoke runs it
 * straight through, and invokeSuspend does the write without suspending.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.FloatHashUtil;

/**
 * An edit block that saves the chosen sort direction under the Frame.io source's key.
 */
public final class ViewSortDirectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final ViewSortDirectionType direction;

    public ViewSortDirectionLambda(ViewSortDirectionType direction, Continuation continuation) {
        super(2, continuation);
        this.direction = direction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the captured direction and points preferences at the edit
        // being applied.
        ViewSortDirectionLambda lambda = new ViewSortDirectionLambda(direction, continuation);
        lambda.preferences = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewSortDirectionLambda lambda = (ViewSortDirectionLambda) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // No suspension point exists in the body, so invoke returns Unit as soon as invokeSuspend
        // has written the value.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, the exception is rethrown and nothing is
        // stored.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        Preferences.Key key = MediaRepository.frameioSortDirectionKey;

        // Only the ordinal is saved, so the constant at ordinal 0 is stored as 0; adding or
        // reordering enum constants shifts what previously saved ints mean.
        FloatHashUtil.putInt(direction.ordinal(), preferences, key);
        return Unit.INSTANCE;
    }
}
