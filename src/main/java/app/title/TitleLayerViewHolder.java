/*
 * Binds one title layer (text, shape or image) to a list row that shows a header and expands into
 * a settings panel while the layer is selected. accept hands each item to bindModel, which runs
 * top to bottom on every bind: it wires the header clicks, animates the expand arrow, fills the
 * label, then loads each slider, angle tuner and colour swatch from the layer's position, shadow
 * and scale attributes. The layer's runtime type decides which groups are shown: image settings
 * for images, face and edge settings otherwise, and font settings only for text. Edits do not
 * write back here; each control gets a new callback object that forwards to the shared
 * TitleSettingsAdapter, usually tagged with an integer code.
 */
package app.title;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;

import app.export.files.TitleBitmapRenderer;
import app.datastore.ScaleSliderListener;
import app.ui.binding.LayoutVariantHolder;
import app.ui.binding.PercentBinding;
import com.google.gson.internal.r_2;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import net.cachapa.expandablelayout.ExpandableLayout;
import ui.click.BaseViewHolder;

/**
 * Rows are recycled, so every bind replaces all listeners and view states set for the previous
 * item. A state left unset in one branch would carry over from whatever layer the row showed last.
 */
public final class TitleLayerViewHolder extends BaseViewHolder<TitleLayer> {

    /**
     * Receives every click, touch and slider event raised from this row. It is handed to each
     * callback object, together with the item or a code.
     */
    public final TitleSettingsAdapter listener;
    /**
     * Holds the row's views; the settings panel is reached by casting its extra field to
     * PercentBinding.
     */
    public final LayoutVariantHolder binding;
    /**
     * Taken from the row's root view and used to load the shape label string.
     */
    public final Context context;

    /**
     * The binding's root becomes the item view that is passed to the base holder.
     */
    public TitleLayerViewHolder(TitleSettingsAdapter listener, LayoutVariantHolder layoutVariantHolder) {
        super(layoutVariantHolder.getRoot());
        this.listener = listener;
        this.binding = layoutVariantHolder;
        this.context = this.itemView.getContext();
    }

    /**
     * Has no logic of its own and delegates straight to bindModel.
     */
    @Override
    public final void accept(final TitleLayer item) {
        this.bindModel(item);
    }

    /**
     * The item may be a TitleTextLayer, a TitleShapeLayer or any other layer; anything that is
     * neither text nor shape is cast to TitleImageLayer for its label.
     */
    public final void bindModel(final TitleLayer item) {
        // The header views get TitleLayerClickListener objects that capture this item, so a click
        // reports the layer it was bound to, not the row position.
        this.binding.icon.setOnClickListener(new TitleLayerClickListener(listener, item, 0));
        // Codes 0 to 3 tell the adapter which header view was tapped; option1 instead gets a
        // StyleEditorClickListener with code 10 and no item.
        this.binding.label.setOnClickListener(new TitleLayerClickListener(listener, item, 1));        //label
        (this.binding.option1).setOnClickListener(new StyleEditorClickListener(listener, 10));
        (this.binding.option2).setOnClickListener(new TitleLayerClickListener(listener, item, 2));
        (this.binding.subLabel).setOnClickListener(new TitleLayerClickListener(listener, item, 3));
        (this.binding.actionButton).setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        (this.binding.actionButton).setOnTouchListener(new SliderTouchListener(0, listener, this));
        // The panel's current state is read before setExpanded runs below, so the icon turns only
        // when the state actually changes. An expanded panel on a now-unselected item turns from
        // 180 to 0 degrees, and the reverse case turns from 0 to 180; a rebind that keeps the same
        // state starts no animation.
        if (((ExpandableLayout) this.binding.content).isExpanded() && !item.isSelected()) {
            // The animator drives the view's rotation property by name over 300 ms.
            ObjectAnimator animation = ObjectAnimator.ofFloat(this.binding.icon, "rotation", 180f, 0f);
            animation.setDuration(300);
            animation.start();
        } else if ((!((ExpandableLayout) this.binding.content).isExpanded()) && (item.isSelected())) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(this.binding.icon, "rotation", 0f, 180f);
            animation.setDuration(300);
            animation.start();
        }

        ((ExpandableLayout) this.binding.content).setExpanded(item.isSelected());
        // Selection is mirrored onto the header views' selected state, which allows their
        // appearance to follow it; option1 is also shown only while the item is selected.
        this.binding.option1.setSelected(item.isSelected());
        this.binding.option1.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        this.binding.subLabel.setSelected(item.isSelected());
        this.binding.option2.setSelected(item.isSelected());
        this.binding.label.setSelected(item.isSelected());
        this.binding.icon.setSelected(item.isSelected());

        // option2 and subLabel swap: a hidden layer shows option2 and hides subLabel. The label
        // that follows shows only the first line of the layer's text, image name or the shape
        // string, e.g. "Hello\nWorld" becomes "Hello"; splitting always yields at least one piece,
        // so firstOrNull does not return null there.
        if (item.getHidden()) {
            (this.binding.option2).setVisibility(View.VISIBLE);
            (this.binding.subLabel).setVisibility(View.GONE);
        } else {
            (this.binding.option2).setVisibility(View.GONE);
            (this.binding.subLabel).setVisibility(View.VISIBLE);
        }
        ((android.widget.TextView) this.binding.label).setText((CharSequence) kotlin.collections.CollectionsKt.firstOrNull(kotlin.text.StringsKt.split(item instanceof TitleLayer.TitleTextLayer ? ((TitleLayer.TitleTextLayer) item).getText() : (item instanceof TitleLayer.TitleShapeLayer ? this.context.getString(R.string.title_settings__shape) : ((TitleLayer.TitleImageLayer) item).getTitleImage().getName()), new char[]{'\n'}, false, 0)));
        // Opacity is an int and goes into the slider as is; the progress and stop callbacks carry
        // codes 0 and 1.
        int opacityPercent = item.getOpacity();
        (((PercentBinding)this.binding.extra).opacitySlider).setValue(opacityPercent);
        (((PercentBinding)this.binding.extra).opacitySlider).setOnProgressChanged(new TitleSliderCallback(listener, 0));
        (((PercentBinding)this.binding.extra).opacitySlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 1));
        // Fractional percentages are multiplied by the slider's decimals power before the int cast
        // so the fraction survives. For example, with a power of 10, 12.34 becomes 123; the cast
        // truncates toward zero, so any digits beyond that precision are dropped.
        float centerX = item.getCenterXPercent();
        (((PercentBinding)this.binding.extra).centerXSlider).setValue((int) (centerX * (((PercentBinding)this.binding.extra).centerXSlider).getDecimals().getPow()));
        (((PercentBinding)this.binding.extra).centerXSlider).setOnProgressChanged(this.listener.onGravityChanged);
        (((PercentBinding)this.binding.extra).centerXSlider).setOnStopTrackingTouch(this.listener.onAlignmentChanged);
        // The same scaling applies to the vertical centre; both centre sliders use shared handler
        // fields on the adapter rather than new callback objects.
        float centerY = item.getCenterYPercent();
        (((PercentBinding)this.binding.extra).centerYSlider).setValue((int) (centerY * (((PercentBinding)this.binding.extra).centerYSlider).getDecimals().getPow()));
        (((PercentBinding)this.binding.extra).centerYSlider).setOnProgressChanged(this.listener.onTextStyleChanged);
        (((PercentBinding)this.binding.extra).centerYSlider).setOnStopTrackingTouch(this.listener.onVisibilityChanged);
        // The style is read once, and its shadow, scale, face and edge attribute groups supply
        // every value below.
        TitleStyle style = item.getStyle();
        // Each shadow swatch is tinted with its colour in MULTIPLY mode, and the button and swatch
        // report taps with their own codes.
        TitleStyle.ShadowAttributes shadowAttributes = style.getShadowAttributes();
        (((PercentBinding)this.binding.extra).shadowColorButton).setOnClickListener(new StyleEditorClickListener(listener, 11));
        (((PercentBinding)this.binding.extra).shadowColorView).setColorFilter(shadowAttributes.getColor(), PorterDuff.Mode.MULTIPLY);
        (((PercentBinding)this.binding.extra).shadowColorView).setOnClickListener(new StyleEditorClickListener(listener, 12));
        int shadowOpacity = shadowAttributes.getOpacity();
        (((PercentBinding)this.binding.extra).shadowOpacitySlider).setValue(shadowOpacity);
        (((PercentBinding)this.binding.extra).shadowOpacitySlider).setOnProgressChanged(new TitleSliderCallback(listener, 13));
        (((PercentBinding)this.binding.extra).shadowOpacitySlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 14));
        // Angle tuners take the float degree value directly, without decimals scaling.
        float shadowAngleDegrees = shadowAttributes.getAngleDegress();
        (((PercentBinding)this.binding.extra).shadowAngleTuner).setValue(shadowAngleDegrees);
        (((PercentBinding)this.binding.extra).shadowAngleTuner).setOnAngleChanged(this.listener.onTitleReordered);
        (((PercentBinding)this.binding.extra).shadowAngleTuner).setOnStopTrackingTouch(this.listener.onTitleShown);
        int shadowDistance = shadowAttributes.getDistance();
        (((PercentBinding)this.binding.extra).shadowDistanceSlider).setValue(shadowDistance);
        (((PercentBinding)this.binding.extra).shadowDistanceSlider).setOnProgressChanged(new TitleSliderCallback(listener, 15));
        (((PercentBinding)this.binding.extra).shadowDistanceSlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 16));
        int shadowBlur = shadowAttributes.getBlur();
        (((PercentBinding)this.binding.extra).shadowBlurSlider).setValue(shadowBlur);
        (((PercentBinding)this.binding.extra).shadowBlurSlider).setOnProgressChanged(new TitleSliderCallback(listener, 17));
        (((PercentBinding)this.binding.extra).shadowBlurSlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 18));
        // Scale values use the same decimals scaling as the centre sliders.
        TitleStyle.ScaleAttributes scaleAttributes = style.getScaleAttributes();
        float scalePercent = scaleAttributes.getScalePercent();
        FilterSliderView scaleSlider = (((PercentBinding)this.binding.extra).scaleSlider);
        // The overall scale slider reports progress through a ScaleSliderListener, which is given
        // the slider, the whole panel binding and code 4. Its stop event instead goes to a
        // TitleSliderCallback with code 2.
        scaleSlider.setValue((int) (scalePercent * scaleSlider.getDecimals().getPow()));
        (((PercentBinding)this.binding.extra).scaleSlider).setOnProgressChanged(new ScaleSliderListener((((PercentBinding)this.binding.extra).scaleSlider), (PercentBinding)this.binding.extra, listener, 4));
        (((PercentBinding)this.binding.extra).scaleSlider).setOnStopTrackingTouch(new TitleSliderCallback(this.listener, 2));
        // The X scale slider's handlers are built from the current scale attributes, the panel
        // binding and this slider; their names refer to Y preview updates. The Y slider below uses
        // the mirrored pair.
        float scaleXPercent = scaleAttributes.getScaleXPercent();
        FilterSliderView scaleXSlider = (((PercentBinding)this.binding.extra).scaleXSlider);
        scaleXSlider.setValue((int) (scaleXPercent * scaleXSlider.getDecimals().getPow()));
        (((PercentBinding)this.binding.extra).scaleXSlider).setOnProgressChanged(
                new ScaleYPreviewUpdate(scaleAttributes, (PercentBinding)this.binding.extra, (((PercentBinding)this.binding.extra).scaleXSlider), listener));
        (((PercentBinding)this.binding.extra).scaleXSlider).setOnStopTrackingTouch(
                new ScaleYPreviewUpdateAlt(scaleAttributes, (PercentBinding)this.binding.extra, (((PercentBinding)this.binding.extra).scaleXSlider), listener));
        float scaleYPercent = scaleAttributes.getScaleYPercent();
        FilterSliderView scaleYSlider = (((PercentBinding)this.binding.extra).scaleYSlider);
        scaleYSlider.setValue((int) (scaleYPercent * scaleYSlider.getDecimals().getPow()));
        (((PercentBinding)this.binding.extra).scaleYSlider).setOnProgressChanged(new ScaleXPreviewUpdate(scaleAttributes, (PercentBinding)this.binding.extra, (((PercentBinding)this.binding.extra).scaleYSlider), listener));
        (((PercentBinding)this.binding.extra).scaleYSlider).setOnStopTrackingTouch(new ScaleXPreviewUpdateAlt(scaleAttributes, (PercentBinding)this.binding.extra, (((PercentBinding)this.binding.extra).scaleYSlider), listener));
        // Rotation shares the tuner handling used for the shadow angle, with shared adapter
        // handler fields.
        float rotationDegrees = scaleAttributes.getRotationDegress();
        (((PercentBinding)this.binding.extra).rotationTuner).setValue(rotationDegrees);
        (((PercentBinding)this.binding.extra).rotationTuner).setOnAngleChanged(this.listener.onFontChanged);
        (((PercentBinding)this.binding.extra).rotationTuner).setOnStopTrackingTouch(this.listener.onImageChanged);
        // Image layers hide the face, edge and font groups and show only the image settings, whose
        // tap uses code 13.
        if (item instanceof TitleLayer.TitleImageLayer) {
            (((PercentBinding)this.binding.extra).faceSettingsContainer).setVisibility(View.GONE);
            (((PercentBinding)this.binding.extra).edgeSettingsContainer).setVisibility(View.GONE);
            (((PercentBinding)this.binding.extra).fontSettingsContainer).setVisibility(View.GONE);
            (((PercentBinding)this.binding.extra).imageSettingsContainer).setVisibility(View.VISIBLE);
            (((PercentBinding)this.binding.extra).imageSettingsContainer).setOnClickListener(new StyleEditorClickListener(listener, 13));
        } else {
            (((PercentBinding)this.binding.extra).imageSettingsContainer).setVisibility(View.GONE);
            (((PercentBinding)this.binding.extra).faceSettingsContainer).setVisibility(View.VISIBLE);
            (((PercentBinding)this.binding.extra).edgeSettingsContainer).setVisibility(View.VISIBLE);
            // Text and shape layers both reach this branch and load face and edge settings; only
            // text layers add font settings.
            TitleStyle.FaceAttributes faceAttributes = style.getFaceAttributes();
            int faceOpacity = faceAttributes.getOpacity();
            (((PercentBinding)this.binding.extra).faceOpacitySlider).setValue(faceOpacity);
            (((PercentBinding)this.binding.extra).faceOpacitySlider).setOnProgressChanged(new TitleSliderCallback(listener, 3));
            (((PercentBinding)this.binding.extra).faceOpacitySlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 4));

            (((PercentBinding)this.binding.extra).faceColorButton).setOnClickListener(new StyleEditorClickListener(listener, 14));
            (((PercentBinding)this.binding.extra).faceColorView).setColorFilter(faceAttributes.getColor(), PorterDuff.Mode.MULTIPLY);
            (((PercentBinding)this.binding.extra).faceColorView).setOnClickListener(new StyleEditorClickListener(listener, 0));
            // The edge group repeats the face pattern: an opacity slider, a width slider and a
            // tinted colour swatch, each with its own codes.
            TitleStyle.EdgeAttributes edgeAttributes = style.getEdgeAttributes();
            int edgeOpacity = edgeAttributes.getOpacity();
            (((PercentBinding)this.binding.extra).edgeOpacitySlider).setValue(edgeOpacity);
            (((PercentBinding)this.binding.extra).edgeOpacitySlider).setOnProgressChanged(new TitleSliderCallback(listener, 5));
            (((PercentBinding)this.binding.extra).edgeOpacitySlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 6));
            int edgeWidth = edgeAttributes.getWidth();
            (((PercentBinding)this.binding.extra).edgeWidthSlider).setValue(edgeWidth);
            (((PercentBinding)this.binding.extra).edgeWidthSlider).setOnProgressChanged(new TitleSliderCallback(listener, 7));
            (((PercentBinding)this.binding.extra).edgeWidthSlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 8));

            (((PercentBinding)this.binding.extra).edgeColorButton).setOnClickListener(new StyleEditorClickListener(listener, 1));
            (((PercentBinding)this.binding.extra).edgeColorView).setColorFilter(edgeAttributes.getColor(), PorterDuff.Mode.MULTIPLY);
            (((PercentBinding)this.binding.extra).edgeColorView).setOnClickListener(new StyleEditorClickListener(listener, 2));
            // Non-text layers in this branch, such as shapes, have the font group hidden in the
            // else below.
            if (item instanceof TitleLayer.TitleTextLayer) {
                (((PercentBinding)this.binding.extra).fontSettingsContainer).setVisibility(View.VISIBLE);
                // The cast is checked by the instanceof above.
                TitleLayer.TitleTextLayer s = (TitleLayer.TitleTextLayer)item;
                // The font size is cast to int for the slider, so any fractional part is dropped.
                int fontSize = (int)s.getFontSize();
                (((PercentBinding)this.binding.extra).fontSizeSlider).setValue(fontSize);
                (((PercentBinding)this.binding.extra).fontSizeSlider).setOnProgressChanged(new TitleSliderCallback(listener, 9));
                (((PercentBinding)this.binding.extra).fontSizeSlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 10));
                int lineSpacing = s.getLineSpacingPercent();
                (((PercentBinding)this.binding.extra).lineSpacingSlider).setValue(lineSpacing);
                (((PercentBinding)this.binding.extra).lineSpacingSlider).setOnProgressChanged(new TitleSliderCallback(listener, 11));
                (((PercentBinding)this.binding.extra).lineSpacingSlider).setOnStopTrackingTouch(new TitleSliderCallback(listener, 12));
                // The alignment enum is mapped to a radio button id; a value without a case leaves
                // the id at 0 before check is called.
                int verticalId = 0;
                switch (s.getVerticalAlignment()) {
                    case Top:
                        verticalId = R.id.bTopGravity;
                        break;
                    case Middle:
                        verticalId = R.id.bCenterVerticalGravity;
                        break;
                    case Bottom:
                        verticalId = R.id.bBottomGravity;
                        break;
                }
                (((PercentBinding)this.binding.extra).verticalGroup).check(verticalId);
                (((PercentBinding)this.binding.extra).alignTopButton).setOnClickListener(new StyleEditorClickListener(listener, 3));
                (((PercentBinding)this.binding.extra).alignMiddleButton).setOnClickListener(new StyleEditorClickListener(listener, 4));
                (((PercentBinding)this.binding.extra).alignBottomButton).setOnClickListener(new StyleEditorClickListener(listener, 5));
                // Horizontal alignment follows the same mapping: Left to start, Centered to
                // centre, Right to end. The font name then shows a user font through its parsed
                // URI, or else the text before the first dot of the font name, e.g. "Roboto.ttf"
                // becomes "Roboto". TitleBitmapRenderer supplies the typeface, so the name is
                // drawn in that font.
                int horizonalId = 0;
                switch (s.getHorizontalAlignment()) {
                    case Left:
                        horizonalId = R.id.bStartGravity;
                        break;
                    case Centered:
                        horizonalId = R.id.bCenterHorizontalGravity;
                        break;
                    case Right:
                        horizonalId = R.id.bEndGravity;
                        break;
                }
                (((PercentBinding)this.binding.extra).horizontalGroup).check(horizonalId);
                (((PercentBinding)this.binding.extra).alignLeftButton).setOnClickListener(new StyleEditorClickListener(listener, 6));
                (((PercentBinding)this.binding.extra).alignCenterButton).setOnClickListener(new StyleEditorClickListener(listener, 7));
                (((PercentBinding)this.binding.extra).alignRightButton).setOnClickListener(new StyleEditorClickListener(listener, 8));
                (((PercentBinding)this.binding.extra).fontNameView).setText(s.isUserFont() ? r_2.F((((PercentBinding)this.binding.extra).fontNameView).getContext(), Uri.parse(s.getUserFontUriStr())) : ((String) kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(s.getFontName(), new String[]{"."}, false, 0))));
                (((PercentBinding)this.binding.extra).fontNameView).setTypeface(TitleBitmapRenderer.createTypeface(s, (((PercentBinding)this.binding.extra).fontNameView).getContext()));
                (((PercentBinding)this.binding.extra).fontNameView).setOnClickListener(new StyleEditorClickListener(listener, 9));
            } else {
                (((PercentBinding)this.binding.extra).fontSettingsContainer).setVisibility(View.GONE);
            }
        }
    }
}
