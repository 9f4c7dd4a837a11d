/*
 * Applies a scale factor to the current layer of a title box view. Text layers are clamped so they
 * stay big enough for their measured text. The factor is relative: it scales the box vertexes in
 * place around the rotation center and multiplies the layer's width percent, so repeated calls
 * compound. The new ManualPosition then goes to the view's change callback, is stored as the last
 * state, and the view redraws.
 */
package app.titles;

import android.content.Context;
import android.graphics.Matrix;
import android.util.Size;
import android.util.SizeF;

import app.titles.layout.TitleLayoutUtils;

import com.pelnodor.luma.domain.entity.title.TitleLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleScaleHandler extends Lambda implements Function1 {
    public final TitleBoxView view;
    public final Context context;

    public TitleScaleHandler(TitleBoxView view, Context context) {
        super(1);
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        float scaleFactor = ((Number) value).floatValue();
        TitleBoxView view = this.view;
        TitleLayer titleLayer = view.getTitleLayer();
        // With no layer set, the factor is ignored and only Unit is returned.
        if (titleLayer != null) {
            boolean isText = titleLayer instanceof TitleLayer.TitleTextLayer;
            // Non-text layers keep a floor of 0, so only negative factors are raised.
            float minScale = 0.0F;
            if (isText) {
                // A text layer is never scaled below the size its text needs
                Float projectRatio = view.getProjectRatio();
                if (projectRatio != null) {
                    minScale = projectRatio;
                }
                // The project ratio, when known, is only the first argument to fitSize; minScale
                // is replaced below before it acts as a floor.
                Size size = TitleLayoutUtils.fitSize(minScale, view.getWidth(), view.getHeight());
                TitleLayer.TitleTextLayer layer = (TitleLayer.TitleTextLayer) titleLayer;
                SizeF textSize = TitleLayoutUtils.measureText(context, layer, size);
                float widthRatio = textSize.getWidth() / size.getWidth();
                float heightRatio = textSize.getHeight() / size.getHeight();
                float scaleX = titleLayer.getStyle().getScaleAttributes().getScaleXPercent() / 100.0F;
                float scaleY = titleLayer.getStyle().getScaleAttributes().getScaleYPercent() / 100.0F;
                // Width floor example: text 200 wide in a fitted size 1000 wide gives 0.2; with
                // widthPercent 50 and scaleXPercent 100 this is 0.2 / (50 * 1) * 100 = 0.4.
                float minWidthScale = widthRatio / (titleLayer.getWidthPercent() * scaleX) * 100.0F;
                float widthPercent = titleLayer.getWidthPercent();
                // The height floor treats height as ratio times widthPercent; heightRatio 0.1,
                // ratio 0.5, width 50 and scaleY 1 give 0.1 / 25 * 100 = 0.4, and the larger floor
                // wins.
                minScale = Math.max(minWidthScale, heightRatio / (titleLayer.getRatio() * widthPercent * scaleY) * 100.0F);
            }
            // For example, a factor of 0.3 against a floor of 0.4 is applied as 0.4.
            float scale = Math.max(minScale, scaleFactor);
            Matrix matrix = view.getRotationMatrix();
            // The matrix is reset first so it holds only this scale and no earlier transform.
            matrix.reset();
            matrix.setScale(scale, scale, view.getRotationCenterX(), view.getRotationCenterY());
            matrix.mapPoints(view.getVertexes());
            // Height is not stored; it is derived below as ratio times the new width.
            titleLayer.setWidthPercent(titleLayer.getWidthPercent() * scale);
            view.updateBox();
            float centerXPercent = titleLayer.getCenterXPercent();
            float centerYPercent = titleLayer.getCenterYPercent();
            float widthPercent = titleLayer.getWidthPercent();
            float widthPercent1 = titleLayer.getWidthPercent();
            float height = titleLayer.getRatio() * widthPercent1;
            float rotationDegress = titleLayer.getStyle().getScaleAttributes().getRotationDegress();
            ManualPosition position = new ManualPosition(centerXPercent, centerYPercent, widthPercent, height, rotationDegress);
            // The callback and the last state receive the same position object.
            view.getOnChangingPosition().invoke(position);
            view.setLastState(position);
            view.invalidate();
        }
        return Unit.INSTANCE;
    }
}
