/*
 * invoke binds a fresh copy through create and runs its body straight away, and the body writes
 * the direction's ordinal under the Storyblocks direction key. The body has no suspension point.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Preferences edit block that writes the Storyblocks sort direction; each invocation gets a fresh copy bound
 * to the preferences being edited.
 */
public final class ViewSortDirectionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The direction is captured when the block is built, and every copy that create makes carries
     * the same one.
     */
    public final ViewSortDirectionType type;
    /**
     * This field is left unset on the instance built by the constructor. invokeSuspend reads it,
     * so the body has to run on a copy produced by create.
     */
    public Object value;

    public ViewSortDirectionSuspendLambda(ViewSortDirectionType type, Continuation continuation) {
        super(2, continuation);
        this.type = type;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewSortDirectionSuspendLambda lambda = new ViewSortDirectionSuspendLambda(this.type, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not MutablePreferences throws a ClassCastException before
        // anything is written. The result of invokeSuspend is discarded and Unit is returned.
        ViewSortDirectionSuspendLambda lambda = (ViewSortDirectionSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the block resumes with a failure, so no value is written. Because the
        // ordinal is stored, reordering ViewSortDirectionType constants would change how
        // previously saved values read back.
        kotlin.ResultKt.throwOnFailure(obj);
        // Stores the selected sort direction as its ordinal in the preferences
        app.preferences.FloatHashUtil.putInt(this.type.ordinal(), (MutablePreferences) this.value, SharedPrefsKeys.INSTANCE.getKEY_STORYBLOCKS_DIRECTION());
        return Unit.INSTANCE;
    }
}
