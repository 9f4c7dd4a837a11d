/*
 * Pushes state values into the fragment's VeldaDexBinding, with one lambda class serving two
 * observers picked by kind. Kind 0 takes a list of TransformationState, finds the first selected
 * entry and mirrors its global horizontal flip and rotate mode onto the flip and rotate buttons.
 * Any other kind takes a Boolean and applies it to the enabled flag of enabledView. Both read
 * fragment.binding at call time, so they must run only while the binding is set.
 */
package app.effects.ui;

import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.VeldaDexBinding;
import app.ui.ViewBindingHolderFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.transform.TransformationState;
import androidx.viewbinding.ViewBinding;

public final class GlobalTransformationBinder extends Lambda implements Function1 {
    /**
     * 0 selects the transformation-list body; any other value selects the Boolean body.
     */
    public final int kind;
    public final VeldaDexFragment fragment;

    public GlobalTransformationBinder(VeldaDexFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ViewBindingHolderFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // obj must be a List of TransformationState; an empty list, or one with
                    // nothing selected, leaves both buttons unchanged.
                    Iterable tStateList = (List) obj;
                    Iterator it = tStateList.iterator();
                    Object next;
                    // Find the first selected transformation state, if any.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!((TransformationState) next).isSelected);
                    TransformationState transformationState = (TransformationState) next;
                    // Only the first selected entry counts; any later selected entries are
                    // ignored.
                    if (transformationState != null) {
                        ViewBinding binding = fragment.binding;
                        VeldaDexBinding veldaDexBinding = (VeldaDexBinding) binding;
                        GlobalTransformation globalTransformation = transformationState.globalTransformation;
                        boolean horizontalFlipEnabled = globalTransformation.isHorizontalFlipEnabled();
                        veldaDexBinding.flipButton.setSelected(horizontalFlipEnabled);
                        ViewBinding binding2 = fragment.binding;
                        VeldaDexBinding veldaDexBinding2 = (VeldaDexBinding) binding2;
                        // Every rotate mode other than ANGLE_0 selects the rotate button, so all
                        // non-zero modes look the same here.
                        boolean rotated = globalTransformation.getRotateMode() != RotateMode.ANGLE_0;
                        veldaDexBinding2.rotateButton.setSelected(rotated);
                    }
                    return unit;
                }
            default:
                {
                    // Unboxing a null Boolean throws NullPointerException, so obj must be
                    // non-null.
                    boolean isEnabled = (Boolean) obj;
                    ViewBinding binding = fragment.binding;
                    ((VeldaDexBinding) binding).enabledView.setEnabled(isEnabled);
                    return unit;
                }
        }
    }
}
