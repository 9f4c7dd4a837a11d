package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preferences edit block that writes one sort direction; each invocation gets a fresh copy bound
 * to the preferences being edited.
 */
public final class ViewSortDirectionSuspendLambda extends hl.SuspendLambda implements nl.Function2 {
    public final ViewSortDirectionType type;
    public Object value;

    public ViewSortDirectionSuspendLambda(ViewSortDirectionType type, fl.Continuation continuation) {
        super(2, continuation);
        this.type = type;
    }

    @Override
    public final fl.Continuation create(Object obj, fl.Continuation continuation) {
        ViewSortDirectionSuspendLambda lambda = new ViewSortDirectionSuspendLambda(this.type, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly with Unit because it never suspends, so the result is always
        // Unit.
        ViewSortDirectionSuspendLambda lambda = (ViewSortDirectionSuspendLambda) create((MutablePreferences) obj, (fl.Continuation) obj2);
        bl.Unit unit = bl.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gl.CoroutineSingletons suspended = gl.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure before any write happens.
        app.util.CoroutineUtils.throwOnFailure(obj);
        // Stores the selected sort direction as its ordinal in the preferences
        app.preferences.FloatHashUtil.putInt(this.type.ordinal(), (MutablePreferences) this.value, MediaRepository.viewSortDirectionKey);
        return bl.Unit.INSTANCE;
    }
}
