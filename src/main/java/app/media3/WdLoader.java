/*
 * A two-argument suspend block over a preferences edit: invoke builds a fresh copy bound to the
 * MutablePreferences it is given, then runs its body, which writes the type's ordinal. The body
 * never suspends, so invoke returns Unit once the write is done.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jo.FloatHashUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block that stores the ordinal of type under SharedPrefsKeys.KEY_WD_VIEW (the WD source);
 * SourceLoadCoroutine runs it.
 */
public final class WdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its ordinal, not its name, is what gets stored, so reordering ViewTypeDirectionType's
     * constants changes what stored values mean.
     */
    public final ViewTypeDirectionType type;
    public Object scope;
    
    public WdLoader(ViewTypeDirectionType viewTypeDirectionType, Continuation completion) {
        super(2, completion);
        this.type = viewTypeDirectionType;
    }
    @Override

    public final Continuation create(Object object, Continuation completion) {
        WdLoader lambda = new WdLoader(this.type, completion);
        // The edited preferences travel in scope; invokeSuspend casts them back.
        lambda.scope = object;
        return lambda;
    }
    @Override

    public final Object invoke(Object object, Object object2) {
        // The first argument must be a MutablePreferences, else the cast throws.
        WdLoader lambda = (WdLoader)this.create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
    @Override

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before anything is written.
        ResultKt.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences)this.scope;
        Preferences.Key flowKey = SharedPrefsKeys.INSTANCE.getKEY_WD_VIEW();
        int n = this.type.ordinal();
        FloatHashUtil.putIntValue(n, mutablePreferences, flowKey);
        return Unit.INSTANCE;
    }
}
