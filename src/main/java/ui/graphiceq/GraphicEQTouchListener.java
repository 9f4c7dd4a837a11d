/*
 * Treats the second tap of a double tap on a GraphicEQView as a gain edit. On action 0 it finds
 * the band handle under the touch, reports the start of a user update, moves that handle to the
 * view's drag start value and applies the gain. On ACTION_UP it reports the stop, clears the
 * dragged band and redraws. The view's graphicEQ and both callbacks are read at event time, and
 * the start and stop reports are skipped when either is null.
 */
package ui.graphiceq;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQView;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GraphicEQTouchListener extends GestureDetector.SimpleOnGestureListener {
    public final GraphicEQView eqView;

    public GraphicEQTouchListener(GraphicEQView graphicEQView) {
        this.eqView = graphicEQView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTapEvent(MotionEvent e) {
        Function1 onStartUserUpdating;
        int iIntValue;
        Function1 onStopUserUpdating;
        Intrinsics.checkNotNullParameter(e, "e");
        int action = e.getAction();
        GraphicEQView graphicEQView = this.eqView;
        if (action == 0) {
            List list = GraphicEQView.FREQUENCIES_HZ;
            Number numFindHandleAt = graphicEQView.findHandleAt(e);
            // No handle lies under the touch, so the dragged band is cleared and false leaves the
            // event unconsumed.
            if (numFindHandleAt == null) {
                graphicEQView.draggedBandIndex = null;
                return false;
            }
            iIntValue = numFindHandleAt.intValue();
            AudioFilter.GraphicEQ graphicEQ = graphicEQView.graphicEQ;
            if (graphicEQ != null && (onStartUserUpdating = graphicEQView.getOnStartUserUpdating()) != null) {
                onStartUserUpdating.invoke(graphicEQ);
            }
            // The index from findHandleAt selects both the handle point that is reset and the band
            // passed to updateBandGain, so it must be a valid index into handlePoints.
            graphicEQView.handlePoints[iIntValue].y = graphicEQView.getDragStartValue();
            graphicEQView.updateBandGain(iIntValue);
            return true;
        } else {
            // Any action other than 0 and ACTION_UP is left unconsumed and changes nothing on the
            // view.
            if (e.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            AudioFilter.GraphicEQ graphicEQ2 = graphicEQView.graphicEQ;
            if (graphicEQ2 != null && (onStopUserUpdating = graphicEQView.getOnStopUserUpdating()) != null) {
                onStopUserUpdating.invoke(graphicEQ2);
            }
        }
        graphicEQView.draggedBandIndex = null;
        graphicEQView.invalidate();
        return true;
    }
}
