/*
 * create copies the direction into a new instance and keeps the receiver in scope; invoke builds
 * that instance and runs invokeSuspend at once, returning Unit, so the write finishes without
 * suspending.
 */
package app.media3;

import app.prefs.FloatHashUtil;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Coroutine body that stores the ordinal of a sort direction under the Imported source's key in
 * the preferences passed as its receiver.
 */
public final class ViewSortDirectionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewSortDirectionType direction;
    public Object scope;

    public ViewSortDirectionSuspend(ViewSortDirectionType viewSortDirectionType, Continuation continuation) {
        super(2, continuation);

        this.direction = viewSortDirectionType;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        ViewSortDirectionType viewSortDirectionType = this.direction;
        ViewSortDirectionSuspend viewSortDirectionSuspend = new ViewSortDirectionSuspend(viewSortDirectionType, continuation);

        viewSortDirectionSuspend.scope = scope;
        return viewSortDirectionSuspend;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;

        ViewSortDirectionSuspend viewSortDirectionSuspend = (ViewSortDirectionSuspend) create(obj, continuation);
        Unit unit = Unit.INSTANCE;
        viewSortDirectionSuspend.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered to this body is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        // scope must hold the MutablePreferences given to create; any other receiver fails this
        // cast.
        MutablePreferences preferences = (MutablePreferences) this.scope;
        // The enum's ordinal is stored, not its name, so the first ViewSortDirectionType constant
        // is stored as 0, and reordering the constants changes what values already stored stand
        // for.
        FloatHashUtil.putInt(this.direction.ordinal(), preferences, MediaRepository.importedSortDirectionKey);
        return Unit.INSTANCE;
    }
}
