/*
 * Saves a ViewSortDirectionType into a preferences edit as an int under SharedPrefsKeys' WD
 * direction key. create makes a new instance bound to the preferences being edited, invoke runs it
 * at once, and invokeSuspend performs the write without ever suspending.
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
 * The same as ViewSortDirectionLambda, but it writes the WD source's direction key, so the two sort
 * settings are kept apart.
 */
public final class ViewSortDirectionAltLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final ViewSortDirectionType direction;

    public ViewSortDirectionAltLambda(ViewSortDirectionType direction, Continuation continuation) {
        super(2, continuation);
        this.direction = direction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the captured direction, with preferences set to
        // the edit it belongs to.
        ViewSortDirectionAltLambda lambda = new ViewSortDirectionAltLambda(direction, continuation);
        lambda.preferences = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewSortDirectionAltLambda lambda = (ViewSortDirectionAltLambda) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Because the body never suspends, invoke can ignore its return and hand back Unit once
        // the value is written.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any write happens.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        Preferences.Key key = SharedPrefsKeys.INSTANCE.getKEY_WD_DIRECTION();

        // The ordinal is stored, not the name: for the constant at ordinal 1, the int 1 is saved,
        // so reordering ViewSortDirectionType's constants changes how saved values read back.
        FloatHashUtil.putInt(direction.ordinal(), preferences, key);
        return Unit.INSTANCE;
    }
}
