/*
 * Preferences edit block for a view sort direction: create keeps the MutablePreferences it is
 * given in flowCollector, and invokeSuspend hands the direction's ordinal, those preferences and
 * MediaRepository.VIEW_SORT_DIRECTION to FloatHashUtil.putInt in one pass.
 */
package app.media3;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import util.FloatHashUtil;

public final class ViewSortDirectionSorter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewSortDirectionType direction;
    public Object flowCollector;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewSortDirectionSorter viewSortDirectionSorter = new ViewSortDirectionSorter(this.direction, continuation);
        // The preferences arrive as create's first argument and must be kept on the new instance,
        // since invokeSuspend only receives Unit.
        viewSortDirectionSorter.flowCollector = obj;
        return viewSortDirectionSorter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewSortDirectionSorter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value passed is the enum's ordinal, so reordering ViewSortDirectionType's constants
        // changes what saved values mean; the second constant, for example, is passed as 1.
        FloatHashUtil.putInt(this.direction.ordinal(), (MutablePreferences) this.flowCollector, MediaRepository.VIEW_SORT_DIRECTION);
        return Unit.INSTANCE;
    }

    public ViewSortDirectionSorter(ViewSortDirectionType viewSortDirectionType, Continuation continuation) {
        super(2, continuation);
        this.direction = viewSortDirectionType;
    }
}
