package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;

/**
 * Suspend block that stores the chosen descending sort field in preferences.
 */
public final class ViewSortDescLambda extends suspend.SuspendLambda implements functions.Function2 {
    public final ViewSortFieldType $fieldType;
    public Object L$0;

    public ViewSortDescLambda(ViewSortFieldType viewSortFieldType, coroutines.Continuation continuation) {
        super(2, continuation);
        this.$fieldType = viewSortFieldType;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        ViewSortDescLambda viewSortDescLambda = new ViewSortDescLambda(this.$fieldType, continuation);
        viewSortDescLambda.L$0 = obj;
        return viewSortDescLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs straight through without suspending and always yields Unit.
        ViewSortDescLambda viewSortDescLambda = (ViewSortDescLambda) create((preferences.PreferenceEditor) obj, (coroutines.Continuation) obj2);
        base.Unit unit = base.Unit.INSTANCE;
        viewSortDescLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        helpers.CoroutineUtils.throwOnFailure(obj);
        preferences.PreferenceEditor editor = (preferences.PreferenceEditor) this.L$0;
        preferences.PreferenceKey key = StateKeys.SORT_DESC_FIELD;
        // The field is stored by ordinal, so the enum order has to stay the same for saved values
        // to stay valid.
        internal.FloatHashUtil.writePreference(this.$fieldType.ordinal(), editor, key);
        return base.Unit.INSTANCE;
    }
}
