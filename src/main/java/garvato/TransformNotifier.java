/*
 * Delivers an updated state list from a SizePositionControlView when run as a Runnable. run always
 * passes the whole list to the view's state-change listener first. It then finds the first
 * selected state and, if that state has a sizePosition, hands its position, size or rotation to
 * the view callback chosen by kind. Cases 0 and 1 read the view's callback fields directly, while
 * case 2 and the default go through the getters. Nothing is written to the view; run only reads
 * its listeners and the list given at construction.
 */
package garvato;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView;

import java.util.ArrayList;
import java.util.List;

import app.model.transform.TransformationState;

public final class TransformNotifier implements Runnable {
    // Selects which listener receives the selected state's new values:
    // 0 translate, 1 scale (backing field), 2 rotate, anything else scale.
    public final int kind;
    public final SizePositionControlView view;
    /**
     * The constructor stores the caller's list reference. run reads the list only when it
     * executes, so listeners see whatever the list holds at that moment.
     */
    public final List<TransformationState> newTransformationStateList;

    public TransformNotifier(SizePositionControlView viewClass, ArrayList<TransformationState> newTransformationStateList, int i) {
        this.kind = i;
        this.view = viewClass;
        this.newTransformationStateList = newTransformationStateList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException if the view or the list is null, before any listener
                // runs.
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                Intrinsics.checkNotNullParameter(this.newTransformationStateList, "$newTransformationStateList");
                Function1 onTransformationStateChangeListener = this.view.onTransformationStateChangeListener;
                if (onTransformationStateChangeListener != null) {
                    onTransformationStateChangeListener.invoke(this.newTransformationStateList);
                }
                // Only the first selected entry is used. If it has no sizePosition, or its
                // callback is unset, run returns without looking at later selected entries. When
                // no entry is selected, only the list listener fires.
                for (TransformationState transformationState : this.newTransformationStateList) {
                    if (transformationState.isSelected) {
                        VeldaDex.SizePosition sizePosition = transformationState.sizePosition;
                        if (sizePosition != null) {
                            Function2 onTranslate = this.view.onTranslate;
                            if (onTranslate != null) {
                                // Position x is passed first, then y, each boxed as a Float for
                                // the two-argument callback.
                                onTranslate.invoke(Float.valueOf(sizePosition.getPositionX()), Float.valueOf(sizePosition.getPositionY()));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                Intrinsics.checkNotNullParameter(this.newTransformationStateList, "$newTransformationStateList");
                Function1 onTransformationStateChangeListener = this.view.onTransformationStateChangeListener;
                if (onTransformationStateChangeListener != null) {
                    onTransformationStateChangeListener.invoke(this.newTransformationStateList);
                }
                for (TransformationState transformationState : this.newTransformationStateList) {
                    if (transformationState.isSelected) {
                        VeldaDex.SizePosition sizePosition = transformationState.sizePosition;
                        if (sizePosition != null) {
                            Function2 onScale = this.view.onScale;
                            if (onScale != null) {
                                // Size x is passed first, then y, the same values the default
                                // branch sends.
                                onScale.invoke(Float.valueOf(sizePosition.getSizeX()), Float.valueOf(sizePosition.getSizeY()));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                Intrinsics.checkNotNullParameter(this.newTransformationStateList, "$newTransformationStateList");
                // This case follows the same sequence as the others, but reads the listeners
                // through getters instead of fields.
                Function1 onTransformationStateChangeListener = this.view.getOnTransformationStateChangeListener();
                if (onTransformationStateChangeListener != null) {
                    onTransformationStateChangeListener.invoke(this.newTransformationStateList);
                }
                for (TransformationState transformationState : this.newTransformationStateList) {
                    if (transformationState.isSelected) {
                        VeldaDex.SizePosition sizePosition = transformationState.sizePosition;
                        if (sizePosition != null) {
                            Function1 onRotate = this.view.getOnRotate();
                            if (onRotate != null) {
                                // Only the rotation value is forwarded; the list listener has
                                // already received every state, including this one.
                                onRotate.invoke(Float.valueOf(sizePosition.getRotation()));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            // Sends the same size values as case 1, but fetches the callback through getOnScale.
            default: {
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                Intrinsics.checkNotNullParameter(this.newTransformationStateList, "$newTransformationStateList");
                Function1 onTransformationStateChangeListener = this.view.getOnTransformationStateChangeListener();
                if (onTransformationStateChangeListener != null) {
                    onTransformationStateChangeListener.invoke(this.newTransformationStateList);
                }
                for (TransformationState transformationState : this.newTransformationStateList) {
                    if (transformationState.isSelected) {
                        VeldaDex.SizePosition sizePosition = transformationState.sizePosition;
                        if (sizePosition != null) {
                            Function2 onScale = this.view.getOnScale();
                            if (onScale != null) {
                                onScale.invoke(Float.valueOf(sizePosition.getSizeX()), Float.valueOf(sizePosition.getSizeY()));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
}
