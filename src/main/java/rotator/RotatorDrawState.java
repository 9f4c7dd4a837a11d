/*
 * Per-view drawing state for a RotatorView: a shared anti-aliased Paint, colours, start and end
 * angles, a reusable arc rectangle and trig tables. The constructor sets color to blue and
 * markerColor to white; textColor and the angles stay at zero.
 */
package rotator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.rotator.RotatorView;

import app.media2.ListFactory;

/**
 * Paint, colours and cached geometry used to draw a rotator.
 */
public final class RotatorDrawState {

    public final RotatorView view;

    public boolean snapping;

    public int markerIndex;
    public int color;
    public int markerColor;
    public int textColor;
    public float startAngle;
    public float endAngle;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int padding;
    public final int gradientColors[] = {Color.WHITE, Color.WHITE, Color.WHITE};
    public final float gradientAlpha = 0.9f;
    public final RectF arcRect = new RectF();
    
    /**
     * Null after construction; nothing in this class fills them.
     */
    public float[] cosValues;
    public float[] sinValues;

    public RotatorDrawState(RotatorView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.color = Color.BLUE;
        this.markerColor = Color.WHITE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // padding is the ListFactory.dpToPx result for 2 with the view's context, fixed for the
        // object's life.
        this.padding = ListFactory.dpToPx(context, 2);
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        ListFactory.dpToPx(context2, 2);
    }

}
