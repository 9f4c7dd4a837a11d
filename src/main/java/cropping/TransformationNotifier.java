/*
 * Runnable that reports a crop view's list of transformation states to the view's listeners. When
 * run, it first passes the whole list to the transformation-state listener. It then finds the
 * first selected entry and, if that entry has cropping, sends the cropping's left, top, right and
 * bottom to the crop listener. Both listeners are read from the view at run time, so a listener
 * set or cleared before the run takes effect.
 */
package cropping;

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import app.model.transform.TransformationState;

public final class TransformationNotifier implements Runnable {

    /**
     * Picks the switch branch in run: 0 takes the first case, and any other value takes the
     * default.
     */
    public final int mode;
    public final CroppingControlView cropView;
    /**
     * Holds the list that was passed in; every element must be a TransformationState, or the cast
     * in run throws ClassCastException.
     */
    public final List transformations;

    public TransformationNotifier(CroppingControlView cropView, ArrayList transformations, int mode) {
        this.mode = mode;
        this.cropView = cropView;
        this.transformations = transformations;
    }

    public void run() {
        Object selected = null;
        switch (this.mode) {
            case 0:
                // A missing listener is skipped, not treated as an error, and the list is still
                // searched for a selection.
                Function1 transformationChangedUpdateListener = this.cropView.getOnTransformationStateChangeListener();
                if (transformationChangedUpdateListener != null) {
                    transformationChangedUpdateListener.invoke(this.transformations);
                }
                // Stops at the first selected element, so when several are selected only the
                // earliest in list order reaches the crop listener. An empty list, or a list with
                // nothing selected, leaves selected null and sends no crop.
                for (Object element : (Iterable) this.transformations) {
                    if (((TransformationState) element).isSelected) {
                        selected = element;
                        break;
                    }
                }

                TransformationState selectedControlState2 = (TransformationState)selected;
                    if (selectedControlState2 != null) {
                        VeldaDex.Cropping cropping2 = selectedControlState2.cropping;
                        // A selected state may have no cropping; then only the list listener has
                        // fired.
                        if (cropping2 != null) {
                            Function4 croppingListener2 = this.cropView.getOnCrop();
                            if (croppingListener2 != null) {
                                croppingListener2.invoke(cropping2.getLeft(), cropping2.getTop(), cropping2.getRight(), cropping2.getBottom());
                            }
                        }
                    }
                break;

            default:
                // Same sequence as case 0: list listener first, then the crop edges of the first
                // selected state.
                Function1 transformationChangedUpdateListener2 = this.cropView.getOnTransformationStateChangeListener();
                if (transformationChangedUpdateListener2 != null) {
                    transformationChangedUpdateListener2.invoke(this.transformations);
                }
                for (Object element : (Iterable) this.transformations) {
                    if (((TransformationState) element).isSelected) {
                        selected = element;
                        break;
                    }
                }

                TransformationState selectedControlState = (TransformationState)selected;
                if (selectedControlState != null) {
                    VeldaDex.Cropping cropping3 = selectedControlState.cropping;
                    if (cropping3 != null) {
                        Function4 croppingListener3 = this.cropView.getOnCrop();
                        if (croppingListener3 != null) {
                            croppingListener3.invoke(cropping3.getLeft(), cropping3.getTop(), cropping3.getRight(), cropping3.getBottom());
                        }
                    }
                }
                break;
        }
    }
}
