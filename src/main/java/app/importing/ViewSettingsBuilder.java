/*
 * Combines a view type, a sort field and a sort direction into one ViewAndSortSettings as a Kotlin
 * suspend lambda of three values. A caller goes through invoke, which hands off to
 * computeSettings; that builds a fresh builder, stores the three values in its fields and runs its
 * invokeSuspend at once, which returns the settings object. No step suspends, so the value comes
 * back directly from the call. Every stateId branch in all three methods does the same work, so
 * stateId never changes the result.
 */
package app.importing;

import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Function4's type arguments are all Object, so the typed signature lives only in computeSettings.
 */
public final class ViewSettingsBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Chooses the switch branch in each method and is passed on to the builders that
     * computeSettings creates; ids outside 0 to 8 produce copies with id 9.
     */
    public final int stateId;

    /**
     * Set only on the per-call copies made by computeSettings; on a builder made by a constructor
     * they stay null unless assigned.
     */
    public ViewTypeDirectionType viewType;
    public ViewSortFieldType sortField;
    public ViewSortDirectionType sortDirection;

    /** The form MediaSourceLoadTask builds it in: no completion (combine calls it as a plain function). */
    public ViewSettingsBuilder(int stateId) {
        // Passes a null completion, so the builder can serve as a reusable template; each call
        // still gets its own copy bound to the caller's continuation.
        this(stateId, null);
    }

    public ViewSettingsBuilder(int stateId, Continuation completion) {
        // Arity 4 counts the three values plus the continuation, matching the Function4 this class
        // implements.
        super(4, completion);
        this.stateId = stateId;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Casts the first three arguments to the settings types and the fourth to the
        // continuation, so arguments of other types throw ClassCastException before any work is
        // done.
        switch (this.stateId) {
            case 0: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 1: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 2: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 3: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 4: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 5: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 6: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 7: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            case 8: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
            default: {
                return computeSettings((ViewTypeDirectionType) arg0, (ViewSortFieldType) arg1, (ViewSortDirectionType) arg2, (Continuation) arg3);
            }
        }
    }

    /**
     * Works on a new builder rather than this one, so concurrent calls through one shared template
     * never overwrite each other's three fields.
     */
    public final ViewAndSortSettings computeSettings(ViewTypeDirectionType viewType, ViewSortFieldType sortField, ViewSortDirectionType sortDirection, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.stateId) {
            case 0: {
                // The copy is tied to the caller's continuation, which becomes its completion.
                ViewSettingsBuilder c = new ViewSettingsBuilder(0, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                // Unit is passed as a successful result, so throwOnFailure lets it through and the
                // copy returns its settings directly; the cast holds because invokeSuspend here
                // returns ViewAndSortSettings, never the suspended marker.
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 1: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(1, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 2: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(2, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 3: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(3, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 4: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(4, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 5: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(5, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 6: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(6, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 7: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(7, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            case 8: {
                ViewSettingsBuilder c = new ViewSettingsBuilder(8, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
            default: {
                // The fallback copy gets id 9 rather than this builder's own id, so a builder made
                // with id 12 produces a copy with id 9; the output is the same since every branch
                // builds the same settings.
                ViewSettingsBuilder c = new ViewSettingsBuilder(9, continuation);
                c.viewType = viewType;
                c.sortField = sortField;
                c.sortDirection = sortDirection;
                return (ViewAndSortSettings) c.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs in one step with no suspension point; the branch taken does not change the result.
        switch (this.stateId) {
            case 0: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If result wraps a failure, its exception is rethrown here and no settings object
                // is built.
                ResultKt.throwOnFailure(result);
                // Fields go in the order the ViewAndSortSettings constructor takes them: view
                // type, sort field, sort direction.
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 1: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 2: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 3: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 4: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 5: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 6: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 7: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            case 8: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
            default: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new ViewAndSortSettings(this.viewType, this.sortField, this.sortDirection);
            }
        }
    }
}
