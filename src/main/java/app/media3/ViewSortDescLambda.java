/*
 * A suspending edit block that saves the chosen descending sort field in preferences. create binds
 * a fresh copy to one preferences object and invoke runs it at once. invokeSuspend writes the
 * field type's ordinal under MediaRepository.SORT_DESC_FIELD.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewSortDescLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewSortFieldType $fieldType;
    public Object L$0;

    public ViewSortDescLambda(ViewSortFieldType viewSortFieldType, Continuation continuation) {
        super(2, continuation);
        this.$fieldType = viewSortFieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewSortDescLambda viewSortDescLambda = new ViewSortDescLambda(this.$fieldType, continuation);
        viewSortDescLambda.L$0 = obj;
        return viewSortDescLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutablePreferences and the second a Continuation, or these
        // casts throw a ClassCastException.
        ViewSortDescLambda viewSortDescLambda = (ViewSortDescLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewSortDescLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
        androidx.datastore.preferences.core.Preferences.Key key = MediaRepository.SORT_DESC_FIELD;
        // The ordinal is stored, not the name; for example, the second constant is written as 1.
        // Reordering ViewSortFieldType would therefore change what saved values mean.
        internal.FloatHashUtil.writePreference(this.$fieldType.ordinal(), editor, key);
        return Unit.INSTANCE;
    }
}
