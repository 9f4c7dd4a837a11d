/*
 * Suspend block that, run against a MutablePreferences, writes the chosen sort field for one
 * import type. create binds a fresh copy of the block to the preferences, and invoke runs that
 * copy at once with Unit. invokeSuspend maps the import type to one of four
 * ImportSortingPreferences keys and hands the ordinal, preferences and key to
 * FloatHashUtil.emitOrdinal. It never suspends.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import util.FloatHashUtil;

/**
 * Picks the sort field key for the import type and stores the sort field's ordinal
 * under it.
 */
public final class ImportViewSortSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Preferences being edited. Only create sets this field, so invokeSuspend must run on an
     * instance produced by create.
     */
    public Object googleMapUi$1;
    public final ImportType infoWindowProvider$1;
    public final ViewSortFieldType infoWindowProvider$2;

    public ImportViewSortSuspendLambda(ImportType importType, ViewSortFieldType viewSortFieldType, Continuation continuation) {
        super(2, continuation);
        this.infoWindowProvider$1 = importType;
        this.infoWindowProvider$2 = viewSortFieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the captured import type and sort field, while each run
        // gets its own preferences receiver.
        ImportViewSortSuspendLambda importViewSortSuspendLambda = new ImportViewSortSuspendLambda(this.infoWindowProvider$1, this.infoWindowProvider$2, continuation);
        importViewSortSuspendLambda.googleMapUi$1 = obj;
        return importViewSortSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a MutablePreferences fails the cast with ClassCastException
        // before anything is written.
        return ((ImportViewSortSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key flowKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferencesEditor = (MutablePreferences) this.googleMapUi$1;
        ImportType importType = this.infoWindowProvider$1;
        // Import types are matched with equals against the singleton objects, in this order.
        if (Intrinsics.areEqual(importType, ImportType.Media.INSTANCE)) {
            flowKey = ImportSortingPreferences.importMediaSortingFieldKey;
        } else if (Intrinsics.areEqual(importType, ImportType.Project.INSTANCE)) {
            flowKey = ImportSortingPreferences.importProjectSortingFieldKey;
        } else if (Intrinsics.areEqual(importType, ImportType.TitleMedia.INSTANCE)) {
            flowKey = ImportSortingPreferences.importTitleSortingFieldKey;
        } else if (Intrinsics.areEqual(importType, ImportType.Presets.INSTANCE)) {
            flowKey = ImportSortingPreferences.importPresetSortingFieldKey;
        } else {
            // An import type outside these four throws NoWhenBranchMatchedException, so nothing is written for an unknown
            // type.
            throw new NoWhenBranchMatchedException();
        }
        // The number passed is the enum ordinal, so reordering the ViewSortFieldType constants
        // changes which field a stored value names.
        FloatHashUtil.emitOrdinal(this.infoWindowProvider$2.ordinal(), preferencesEditor, flowKey);
        return Unit.INSTANCE;
    }
}
