/*
 * Suspend block that records a view type direction for one import type in a MutablePreferences.
 * create copies the block with the preferences attached, and invoke creates and runs that copy
 * immediately with Unit. invokeSuspend selects the view type key for Media, Project, TitleMedia or
 * Presets from ImportSortingPreferences. It passes the direction's ordinal, the preferences and
 * the key to FloatHashUtil.emitOrdinal, then returns Unit without suspending.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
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
 * Picks the view type key for the import type and stores the direction type's ordinal
 * under it.
 */
public final class ImportViewTypeSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * MutablePreferences receiver, assigned only in create; an instance built by the constructor
     * alone has it null.
     */
    public Object googleMapUi$1;
    public final ImportType infoWindowProvider$1;
    public final ViewTypeDirectionType infoWindowProvider$2;

    public ImportViewTypeSuspendLambda(ImportType importType, ViewTypeDirectionType viewTypeDirectionType, Continuation continuation) {
        super(2, continuation);
        this.infoWindowProvider$1 = importType;
        this.infoWindowProvider$2 = viewTypeDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Fresh instance per run: the import type and direction carry over, and the receiver is
        // the new one.
        ImportViewTypeSuspendLambda importViewTypeSuspendLambda = new ImportViewTypeSuspendLambda(this.infoWindowProvider$1, this.infoWindowProvider$2, continuation);
        importViewTypeSuspendLambda.googleMapUi$1 = obj;
        return importViewTypeSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportViewTypeSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key flowKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; invoke passes Unit, so the normal path goes on.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferencesEditor = (MutablePreferences) this.googleMapUi$1;
        ImportType importType = this.infoWindowProvider$1;
        // Equality checks against singleton objects; the first match wins.
        if (Intrinsics.areEqual(importType, ImportType.Media.INSTANCE)) {
            flowKey = ImportSortingPreferences.importMediaSortingViewTypeKey;
        } else if (Intrinsics.areEqual(importType, ImportType.Project.INSTANCE)) {
            flowKey = ImportSortingPreferences.importProjectSortingViewTypeKey;
        } else if (Intrinsics.areEqual(importType, ImportType.TitleMedia.INSTANCE)) {
            flowKey = ImportSortingPreferences.importTitleSortingViewTypeKey;
        } else if (Intrinsics.areEqual(importType, ImportType.Presets.INSTANCE)) {
            flowKey = ImportSortingPreferences.importPresetSortingViewTypeKey;
        } else {
            // An import type outside these four throws NoWhenBranchMatchedException, so nothing is written for an unknown
            // type.
            throw new NoWhenBranchMatchedException();
        }
        // For example, a direction whose ordinal is 1 with ImportType.Project sends 1 under
        // importProjectSortingViewTypeKey. Reordering the ViewTypeDirectionType constants changes
        // what stored numbers mean.
        FloatHashUtil.emitOrdinal(this.infoWindowProvider$2.ordinal(), preferencesEditor, flowKey);
        return Unit.INSTANCE;
    }
}
