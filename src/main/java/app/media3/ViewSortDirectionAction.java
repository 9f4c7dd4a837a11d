/*
 * invoke casts its first argument to MutablePreferences and builds a copy through create that
 * holds it in sortRequest. invokeSuspend then passes directionType's ordinal and the key from
 * SharedPrefsKeys.INSTANCE.getKEY_TITLES_DIRECTION to FloatHashUtil.updateSortSetting, and returns
 * Unit without suspending.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import app.settings.FloatHashUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the chosen sort direction into the preferences being edited, under the Titles key.
 */
public final class ViewSortDirectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; an instance built directly by the constructor leaves it
     * null.
     */
    public Object sortRequest;
    public final ViewSortDirectionType directionType;

    public ViewSortDirectionAction(ViewSortDirectionType directionType, Continuation continuation) {
        super(2, continuation);
        this.directionType = directionType;
    }

    @Override
    public final Continuation create(Object sortRequest, Continuation continuation) {
        ViewSortDirectionAction action = new ViewSortDirectionAction(directionType, continuation);
        action.sortRequest = sortRequest;
        return action;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The cast runs while the arguments are evaluated, so anything other than
        // MutablePreferences fails with ClassCastException before create is reached.
        return ((ViewSortDirectionAction) create(
                (MutablePreferences) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored value is the ordinal; for example the first constant writes 0. Reordering
        // ViewSortDirectionType therefore changes which direction an already stored number stands
        // for.
        FloatHashUtil.updateSortSetting(directionType.ordinal(), (MutablePreferences) sortRequest, SharedPrefsKeys.INSTANCE.getKEY_TITLES_DIRECTION());
        return Unit.INSTANCE;
    }
}
