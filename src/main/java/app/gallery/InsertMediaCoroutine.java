/*
 * Suspend lambda that inserts a list of media assets, along with a flag, into the editor at an
 * insertion point the fragment computes. create stores the Pair in value on a fresh instance, and
 * invoke builds that instance and runs invokeSuspend at once. invokeSuspend finds an index from
 * the editor's current position, picks a paste mode from whether the first asset is audio, and
 * calls insertAssets.
 */
package app.gallery;

import app.editor3.ViewState;
import app.storyline.PasteMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class InsertMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;
    public Object value;

    public InsertMediaCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /** The insert step as the long press builds it, before it runs (no completion yet). */
    public InsertMediaCoroutine(GalleryFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InsertMediaCoroutine insertMediaCoroutine = new InsertMediaCoroutine(this.fragment, continuation);
        // value must be a Pair whose first element is a List of MediaAsset and whose second is a
        // Boolean, because invokeSuspend casts both.
        insertMediaCoroutine.value = obj;
        return insertMediaCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit rather than invokeSuspend's result, so callers never receive a suspension
        // marker.
        InsertMediaCoroutine insertMediaCoroutine = (InsertMediaCoroutine) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        insertMediaCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        boolean z2;
        boolean z3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.value;
        Number findInsertionIndex = this.fragment.findInsertionIndex((List) pair.getFirst(), ((ViewState) this.fragment.getEditorViewModel().getCurrentValue()).currentPositionMs, false);
        // With a null index, nothing is inserted.
        if (findInsertionIndex != null) {
            int intValue = findInsertionIndex.intValue();
            List list = (List) pair.getFirst();
            // An empty list has no first asset, so it counts as not audio.
            MediaAsset mediaAsset = (MediaAsset) CollectionsKt.firstOrNull(list);
            if (mediaAsset != null) {
                z = mediaAsset instanceof MediaAsset.Audio;
            } else {
                z = false;
            }
            PasteMode resolve = this.fragment.getPasteModeHelper().resolve(z);
            if (resolve != PasteMode.Overwrite) {
                z2 = false;
            } else {
                z2 = true;
            }
            // resolve is a single PasteMode, so at most one of the Overwrite, PlaceSecondary and
            // Insert flags is true; Overwrite gives (true, false, false).
            if (resolve != PasteMode.PlaceSecondary) {
                z3 = false;
            } else {
                z3 = true;
            }
            this.fragment.getEditorViewModel().insertAssets(list, (Boolean) pair.getSecond(), z2, z3, resolve == PasteMode.Insert, intValue);
        }
        return Unit.INSTANCE;
    }
}
