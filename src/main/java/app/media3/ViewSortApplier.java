/*
 * Suspend block that stores the chosen ViewSortFieldType in MutablePreferences under
 * MediaRepository.SORT_FIELD_TYPE_KEY. create builds a copy carrying the same type and bound to
 * the given preferences. invoke runs that copy's invokeSuspend at once, and it returns Unit
 * without suspending.
 */
package app.media3;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jo.FloatHashUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class ViewSortApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final ViewSortFieldType type;

    public ViewSortApplier(ViewSortFieldType sortFieldType, Continuation continuation) {
        super(2, continuation);
        this.type = sortFieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewSortApplier applier = new ViewSortApplier(this.type, continuation);
        applier.collector = obj;
        return applier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = ((ViewSortApplier) this.create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, this throws it before anything is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.collector;
        Preferences.Key key = MediaRepository.SORT_FIELD_TYPE_KEY;
        // Passes the enum's ordinal (the third constant gives 2) to FloatHashUtil.putInt, so saved
        // values depend on the declaration order of ViewSortFieldType constants.
        FloatHashUtil.putInt(this.type.ordinal(), preferences, key);
        return Unit.INSTANCE;
    }
}
