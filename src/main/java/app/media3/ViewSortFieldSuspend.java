/*
 * Coroutine body that stores the ordinal of a ViewSortFieldType under
 * MediaRepository.viewSortFieldKey in the MutablePreferences it receives. create copies the field
 * into a new instance and keeps the receiver in scope; invoke builds that instance and runs it at
 * once, returning Unit without suspending.
 */
package app.media3;

import app.prefs.FloatHashUtil;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ViewSortFieldSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewSortFieldType field;
    public Object scope;

    public ViewSortFieldSuspend(ViewSortFieldType viewSortFieldType, Continuation continuation) {
        super(2, continuation);
        this.field = viewSortFieldType;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        ViewSortFieldType viewSortFieldType = this.field;
        ViewSortFieldSuspend viewSortFieldSuspend = new ViewSortFieldSuspend(viewSortFieldType, continuation);
        viewSortFieldSuspend.scope = scope;

        return viewSortFieldSuspend;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;

        ViewSortFieldSuspend viewSortFieldSuspend = (ViewSortFieldSuspend) create(obj, continuation);
        Unit unit = Unit.INSTANCE;
        viewSortFieldSuspend.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered to this body is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;

        // The ordinal is stored rather than the name, so the third constant is stored as 2, and
        // reordering ViewSortFieldType changes what values already stored stand for.
        FloatHashUtil.putInt(this.field.ordinal(), preferences, MediaRepository.viewSortFieldKey);
        return Unit.INSTANCE;
    }
}
