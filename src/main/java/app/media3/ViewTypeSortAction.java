/*
 * Preferences edit block for a view type: create keeps the MutablePreferences in flowCollector,
 * and invokeSuspend hands $direction's ordinal and the key from
 * SharedPrefsKeys.getKEY_IMPORTED_VIEW_TYPE to FloatHashUtil.putInt.
 */
package app.media3;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import util.FloatHashUtil;

public final class ViewTypeSortAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewTypeDirectionType $direction;
    public Object flowCollector;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewTypeSortAction viewTypeSortAction = new ViewTypeSortAction(this.$direction, continuation);
        viewTypeSortAction.flowCollector = obj;
        return viewTypeSortAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to MutablePreferences, so any other object throws
        // ClassCastException before anything is written.
        return ((ViewTypeSortAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Passing the ordinal ties saved data to the order of ViewTypeDirectionType's constants:
        // the first constant is passed as 0, and inserting a constant before it shifts every later
        // value.
        FloatHashUtil.putInt(this.$direction.ordinal(), (MutablePreferences) this.flowCollector, SharedPrefsKeys.INSTANCE.getKEY_IMPORTED_VIEW_TYPE());
        return Unit.INSTANCE;
    }

    public ViewTypeSortAction(ViewTypeDirectionType viewTypeDirectionType, Continuation continuation) {
        super(2, continuation);
        this.$direction = viewTypeDirectionType;
    }
}
