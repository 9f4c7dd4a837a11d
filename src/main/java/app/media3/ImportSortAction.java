/*
 * Suspending lambda that writes a sort direction into a MutablePreferences being edited and picks
 * the preference key from the import type. invoke casts its first argument to MutablePreferences
 * and builds a copy through create that holds it in result. invokeSuspend then maps importType to
 * one of four ImportSortingPreferences keys and hands the direction's ordinal and that key to
 * FloatHashUtil.updateSortSetting. It never suspends and returns Unit.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.filters.animation.CommonUtils;
import kotlin.ResultKt;
import app.settings.FloatHashUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImportSortAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copies made by create; invokeSuspend casts it back to MutablePreferences.
     */
    public Object result;
    public final ImportType importType;
    public final ViewSortDirectionType sortDirection;

    public ImportSortAction(ImportType importType, ViewSortDirectionType sortDirection, Continuation continuation) {
        super(2, continuation);
        this.importType = importType;
        this.sortDirection = sortDirection;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        ImportSortAction action = new ImportSortAction(importType, sortDirection, continuation);
        action.result = result;
        return action;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((ImportSortAction) create(
                (MutablePreferences) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences collector = (MutablePreferences) result;
        ImportType importType = this.importType;
        // Intrinsics.areEqual compares by equals with null handling, so Media, Project, TitleMedia
        // and Presets each get their own key; for example ImportType.Project selects
        // importProjectSortingDirectionKey.
        Preferences.Key key = Intrinsics.areEqual(importType, ImportType.Media.INSTANCE) ? ImportSortingPreferences.importMediaSortingDirectionKey :
                Intrinsics.areEqual(importType, ImportType.Project.INSTANCE) ? ImportSortingPreferences.importProjectSortingDirectionKey :
                        Intrinsics.areEqual(importType, ImportType.TitleMedia.INSTANCE) ? ImportSortingPreferences.importTitleSortingDirectionKey :
                                Intrinsics.areEqual(importType, ImportType.Presets.INSTANCE) ? ImportSortingPreferences.importPresetSortingDirectionKey :
                                        null;
        // Any other value, including a null importType, leaves key null. The action then ends with
        // NoWhenBranchMatchedException before anything is written.
        if (key == null) throw new kotlin.NoWhenBranchMatchedException();
        // The direction is saved by ordinal, so reordering the ViewSortDirectionType constants
        // changes which direction an already saved number maps to.
        FloatHashUtil.updateSortSetting(sortDirection.ordinal(), collector, key);
        return Unit.INSTANCE;
    }
}
