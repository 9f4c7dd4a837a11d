/*
 * A popup panel of seven color swatches for choosing a color tag. show stores the current
 * ColorTagState, redraws each swatch filled or empty with a tint, then opens the popup just above
 * an anchor view. A swatch click reaches selectColor through ColorTagClickListener. selectColor
 * sends a copy of the state with the new tag to onColorTagSelected, then dismisses the popup.
 * close() clears the popup's dismiss listener before dismissing, so that listener does not run.
 * show must run before a click can produce a callback.
 */
package app.colortag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;

import app.audio.effect.AudioComponentFactory;
import app.export.files.ActionFunction;
import app.export.files.UiResourceMappingsKt;
import app.filters.animation.CommonUtils;
import app.luma.sorting.WindowClosable;
import app.media2.ListFactory;
import app.presets2.DismissListenerAdapter;
import app.ui.binding.ProjectWindowBinding;

import app.utils.DrawablesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class ColorTagPanel extends FrameLayout implements WindowClosable {
    public static final int NONE = 0;
    /**
     * Stays null until show runs. While it is null, selectColor skips the callback but still
     * dismisses the popup.
     */
    public ColorTagState selectedState;
    public final ProjectWindowBinding binding;
    public final PopupWindow popup;
    /**
     * Both callbacks start as shared defaults and are replaced through the setters, which reject
     * null.
     */
    public Function1 onColorTagSelected;
    public Function0 onWindowClosed;
    /**
     * The order matches the ColorTagClickListener indices 0 to 6, and it is the order in which
     * show redraws the swatches.
     */
    public final List colorTags;

    public ColorTagPanel(Context context) {
        super(context, null, 0);
        // The layout is inflated without attaching so that the returned view is the layout's own
        // root. That root is then added to this panel and later cast to ConstraintLayout for the
        // binding.
        View view = LayoutInflater.from(context).inflate(R.layout.color_tag_panel, this, false);
        addView(view);
        // id always holds the ID of the lookup currently being made, and each lookup runs only if
        // the previous one found its view. If the yellow lookup returns null, for example, the
        // exception below names colorTagYellow.
        int id = R.id.colorTagBlue;
        ImageView blueView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagBlue);
        if (blueView != null) {
            id = R.id.colorTagGreen;
            ImageView greenView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagGreen);
            if (greenView != null) {
                id = R.id.colorTagGrey;
                ImageView greyView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagGrey);
                if (greyView != null) {
                    id = R.id.colorTagOrange;
                    ImageView orangeView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagOrange);
                    if (orangeView != null) {
                        id = R.id.colorTagPurple;
                        ImageView purpleView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagPurple);
                        if (purpleView != null) {
                            id = R.id.colorTagRed;
                            ImageView redView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagRed);
                            if (redView != null) {
                                id = R.id.colorTagYellow;
                                ImageView yellowView = (ImageView) ViewBindings.findChildViewById(view, R.id.colorTagYellow);
                                if (yellowView != null) {
                                    View orange = orangeView;
                                    this.binding = new ProjectWindowBinding((ConstraintLayout) view, blueView, greenView, greyView, orangeView, purpleView, redView, yellowView);
                                    // The panel itself is the popup's content. It is focusable so
                                    // that the popup takes focus while it is shown.
                                    PopupWindow popupWindow = new PopupWindow(this);
                                    popupWindow.setFocusable(true);
                                    this.popup = popupWindow;
                                    this.onColorTagSelected = ActionFunction.kind19;
                                    this.onWindowClosed = AudioComponentFactory.UNIT_26;
                                    this.colorTags = ListFactory.listOf(new ColorTag[]{ColorTag.White.INSTANCE, ColorTag.Purple.INSTANCE, ColorTag.Blue.INSTANCE, ColorTag.Green.INSTANCE, ColorTag.Yellow.INSTANCE, ColorTag.Orange.INSTANCE, ColorTag.Red.INSTANCE});
                                    popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 3));
                                    // The grey swatch selects White. The indices here follow the
                                    // same order as colorTags.
                                    greyView.setOnClickListener(new ColorTagClickListener(this, 0));
                                    purpleView.setOnClickListener(new ColorTagClickListener(this, 1));
                                    blueView.setOnClickListener(new ColorTagClickListener(this, 2));
                                    greenView.setOnClickListener(new ColorTagClickListener(this, 3));
                                    yellowView.setOnClickListener(new ColorTagClickListener(this, 4));
                                    orange.setOnClickListener(new ColorTagClickListener(this, 5));
                                    redView.setOnClickListener(new ColorTagClickListener(this, 6));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Entry point used by the popup's dismiss listener
    public static void onPopupDismissed(ColorTagPanel colorTagPanel) {
        notifyWindowClosed(colorTagPanel);
    }

    public final Function1 getOnColorTagSelected() {
        return this.onColorTagSelected;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final void setOnColorTagSelected(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onColorTagSelected = function1;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    @Override
    public final void close() {
        // Clearing the listener first keeps this programmatic dismissal from running the dismiss
        // handling set in the constructor.
        this.popup.setOnDismissListener((PopupWindow.OnDismissListener) null);
        this.popup.dismiss();
    }

    /**
     * Called by ColorTagClickListener. copyColor builds a new state carrying the chosen tag, and
     * the popup closes whether or not a callback was made.
     */
    public final void selectColor(ColorTag colorTag) {
        ColorTagState colorTagState = this.selectedState;
        if (colorTagState != null) {
            this.onColorTagSelected.invoke(colorTagState.copyColor(colorTag));
        }
        this.popup.dismiss();
    }

    /**
     * i is an extra gap, in pixels, between the top of the anchor and the bottom of the popup.
     * colorTagState must not be null, because getColorTag is called on it without a check.
     */
    public final void show(View view, ColorTagState colorTagState, int i) {
        Intrinsics.checkNotNullParameter(view, "anchor");
        this.selectedState = colorTagState;
        for (Object next : this.colorTags) {
            // Only the swatch of the current tag gets the filled button drawable. Every other
            // swatch gets the empty one.
            boolean e = Intrinsics.areEqual(colorTagState.getColorTag(), (ColorTag) next);
            int i2;
            if (e) {
                i2 = R.drawable.ic_color_button;
            } else {
                if (e) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                i2 = R.drawable.ic_color_button_none;
            }
            int i3;
            // Project color tags take their tint from the shared tag-to-color mapping, while every
            // other kind of state uses the fixed palette below. A null entry is treated as White.
            if (colorTagState instanceof ColorTagState.ProjectColorTag) {
                i3 = UiResourceMappingsKt.colorTagColorRes((ColorTag) next);
            } else if (next == null || Intrinsics.areEqual(next, ColorTag.White.INSTANCE)) {
                i3 = R.color.sayward_pine;
            } else if (Intrinsics.areEqual(next, ColorTag.Purple.INSTANCE)) {
                i3 = R.color.purple_500;
            } else if (Intrinsics.areEqual(next, ColorTag.Blue.INSTANCE)) {
                i3 = R.color.cyan_100;
            } else if (Intrinsics.areEqual(next, ColorTag.Green.INSTANCE)) {
                i3 = R.color.green_500;
            } else if (Intrinsics.areEqual(next, ColorTag.Yellow.INSTANCE)) {
                i3 = R.color.yellow_600;
            } else if (Intrinsics.areEqual(next, ColorTag.Orange.INSTANCE)) {
                i3 = R.color.orange_500;
            } else {
                if (!Intrinsics.areEqual(next, ColorTag.Red.INSTANCE)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                i3 = R.color.red_600;
            }
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The chosen drawable is tinted with the color resource before it is shown on the
            // swatch.
            Drawable drawable = DrawablesKt.tintDrawable(i3, context, ContextCompat.getDrawable(context, i2));
            // The binding's field names don't match the swatches. The labels in the null checks
            // name the swatch view that each field holds.
            if (Intrinsics.areEqual(next, ColorTag.White.INSTANCE)) {
                ImageView imageView = (ImageView) this.binding.ivCreateNewProject;
                Intrinsics.checkNotNullExpressionValue(imageView, "colorTagGrey");
                imageView.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Purple.INSTANCE)) {
                ImageView imageView2 = (ImageView) this.binding.nptFrameAspect;
                Intrinsics.checkNotNullExpressionValue(imageView2, "colorTagPurple");
                imageView2.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Blue.INSTANCE)) {
                ImageView imageView3 = (ImageView) this.binding.etNewProjectName;
                Intrinsics.checkNotNullExpressionValue(imageView3, "colorTagBlue");
                imageView3.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Green.INSTANCE)) {
                ImageView imageView4 = (ImageView) this.binding.pwtNewProject;
                Intrinsics.checkNotNullExpressionValue(imageView4, "colorTagGreen");
                imageView4.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Yellow.INSTANCE)) {
                ImageView imageView5 = (ImageView) this.binding.tilNewProjectName;
                Intrinsics.checkNotNullExpressionValue(imageView5, "colorTagYellow");
                imageView5.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Orange.INSTANCE)) {
                ImageView imageView6 = (ImageView) this.binding.nptColorSpace;
                Intrinsics.checkNotNullExpressionValue(imageView6, "colorTagOrange");
                imageView6.setImageDrawable(drawable);
            } else if (Intrinsics.areEqual(next, ColorTag.Red.INSTANCE)) {
                ImageView imageView7 = (ImageView) this.binding.nptFrameRate;
                Intrinsics.checkNotNullExpressionValue(imageView7, "colorTagRed");
                imageView7.setImageDrawable(drawable);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        PopupWindow popupWindow = this.popup;
        View contentView = popupWindow.getContentView();
        // -2 is WRAP_CONTENT, so the popup is sized to fit the panel.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        // Measuring with 0 for both specs (UNSPECIFIED) gives the content's natural height before
        // the popup is laid out. showAsDropDown places the popup below the anchor's bottom edge,
        // so the y offset lifts it by its own height plus the anchor's height plus i. With content
        // 120, anchor 40 and i 8, the offset is -168, which leaves the popup's bottom 8 pixels
        // above the anchor's top.
        contentView.measure(0, 0);
        // Place the popup above the anchor, offset by the extra margin
        popupWindow.showAsDropDown(view, 0, -popupWindow.getContentView().getMeasuredHeight() - view.getHeight() - i);
    }

    /**
     * Looks up onWindowClosed through the getter at call time, so it invokes whichever callback
     * was set most recently.
     */
    private static final void notifyWindowClosed(ColorTagPanel colorTagPanel) {
        Intrinsics.checkNotNullParameter(colorTagPanel, "this$0");
        colorTagPanel.getOnWindowClosed().invoke();
    }
}
