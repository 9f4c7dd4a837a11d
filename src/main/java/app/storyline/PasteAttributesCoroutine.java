/*
 * Suspend block with a Project receiver that pastes copied effects onto the given assets. create
 * stores the received project in L$0, and invokeSuspend casts it back. It then calls
 * pasteAttributes with the captured assets, effects, categories and visibility flag. It returns
 * that same project object, changed in place, rather than a new one.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.CopiedEffects;
import com.pelnodor.luma.domain.entity.CopyPasteCategories;
import com.pelnodor.luma.domain.entity.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PasteAttributesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List assets;
    public final boolean onlyVisibleAttributes;
    public final CopiedEffects pastedEffects;
    public final CopyPasteCategories selectedCategories;

    public PasteAttributesCoroutine(List list0, CopiedEffects copiedEffects0, CopyPasteCategories copyPasteCategories0, boolean z, Continuation continuation0) {
        super(2, continuation0);
        this.assets = list0;
        this.pastedEffects = copiedEffects0;
        this.selectedCategories = copyPasteCategories0;
        this.onlyVisibleAttributes = z;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        PasteAttributesCoroutine storyLineViewModel$pasteAttributes$10 = new PasteAttributesCoroutine(this.assets, this.pastedEffects, this.selectedCategories, this.onlyVisibleAttributes, continuation0);
        // The project must be stored here because invokeSuspend reads it from L$0. invoke always
        // goes through create, so each fresh instance carries it.
        storyLineViewModel$pasteAttributes$10.L$0 = object0;
        return storyLineViewModel$pasteAttributes$10;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The first argument is cast to Project, so calling this with a CoroutineScope, as the
        // other blocks here take, throws ClassCastException.
        return ((PasteAttributesCoroutine)this.create(((Project)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        Project project0 = (Project)this.L$0;
        project0.pasteAttributes(this.assets, this.pastedEffects, this.selectedCategories, this.onlyVisibleAttributes);
        return project0;
    }
}
