/*
 * Popup menu view for adding a clip, with voiceover, transition, blank clip, main title and
 * overlay title entries under a titled header. The constructor inflates add_clip_window into this
 * FrameLayout, resolves every child view, wraps itself in a PopupWindow and wires the listeners.
 * Each entry's PopupItemClickListener dismisses the popup and then calls the matching Function0
 * field, while the popup's dismiss listener and the title's close button get objects built with
 * this window. The six Function0 fields start as DefaultValueProvider values and are replaced
 * through setters that reject null.
 */
package app.ui.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.diagnostics.DispatchLambda;
import app.presets2.DismissListenerAdapter;
import app.ui.binding.ProjectWindowBinding;
import app.ui.mediasources.DefaultValueProvider;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class AddClipWindow extends FrameLayout {

    /**
     * Holds the inflated root, the title view and the five entry TextViews, all resolved once in
     * the constructor.
     */
    public final ProjectWindowBinding binding;

    /**
     * The popup's content is this view; with outside touches enabled and focus taken, a tap
     * outside the popup dismisses it.
     */
    public final PopupWindow popupWindow;
    /**
     * Invoked through notifyWindowClosed, which reads the field at call time.
     */
    public Function0 onWindowClosed;
    public Function0 onVoiceoverClick;
    public Function0 onTransitionClick;
    public Function0 onBlankClipClick;
    public Function0 onMainTitleClick;
    public Function0 onOverlayTitleClick;

    public AddClipWindow(Context context) {
        super((Context)context, null, 0);
        // The layout is inflated without attaching, then added by hand, so the inflated
        // LinearLayout becomes this FrameLayout's only child.
        View inflate = LayoutInflater.from(context).inflate((int)R.layout.add_clip_window, this, false);
        this.addView(inflate);
        View root2 = inflate;
        // missingId follows each lookup in turn, so the single throw at the end names the first
        // child that was not found.
        int missingId = R.id.pwt;
        PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView)ViewBindings.findChildViewById((View)root2, (int)R.id.pwt);
        if (popupWindowTitleView != null) {
            // This assumes the layout's root is a LinearLayout; it is passed to the binding both
            // as root and as the window root.
            LinearLayout cllWindowRoot = (LinearLayout)root2;
            missingId = R.id.tv_blank_clip;
            TextView tvBlankClip = (TextView)ViewBindings.findChildViewById((View)root2, (int)R.id.tv_blank_clip);
            if (tvBlankClip != null) {
                missingId = R.id.tv_main_title;
                TextView tvMainTitle = (TextView)ViewBindings.findChildViewById((View)root2, (int)R.id.tv_main_title);
                if (tvMainTitle != null) {
                    missingId = R.id.tv_overlay_title;
                    TextView tvOverlayTitle = (TextView)ViewBindings.findChildViewById((View)root2, (int)R.id.tv_overlay_title);
                    if (tvOverlayTitle != null) {
                        missingId = R.id.tv_transition;
                        TextView tvTransition = (TextView)ViewBindings.findChildViewById((View)root2, (int)R.id.tv_transition);
                        if (tvTransition != null) {
                            missingId = R.id.tv_voiceover;
                            TextView tvVoiceover = (TextView)ViewBindings.findChildViewById((View)root2, (int)R.id.tv_voiceover);
                            if (tvVoiceover != null) {
                                ProjectWindowBinding projectWindowBinding = new ProjectWindowBinding(cllWindowRoot, popupWindowTitleView, cllWindowRoot, tvBlankClip, tvMainTitle, tvOverlayTitle, tvTransition, tvVoiceover);
                                this.binding = projectWindowBinding;
                                PopupWindow popupWindow2 = new PopupWindow((View)this);
                                popupWindow2.setOutsideTouchable(true);
                                popupWindow2.setFocusable(true);
                                this.popupWindow = popupWindow2;
                                // The defaults are set before any listener is attached, so a click
                                // that comes before the setters are called still finds a non-null
                                // callback to invoke.
                                this.onWindowClosed = DefaultValueProvider.DEFAULT_ON_WINDOW_CLOSED;
                                this.onVoiceoverClick = DefaultValueProvider.DEFAULT_ON_VOICEOVER_CLICK;
                                this.onTransitionClick = DefaultValueProvider.DEFAULT_ON_TRANSITION_CLICK;
                                this.onBlankClipClick = DefaultValueProvider.DEFAULT_ON_BLANK_CLIP_CLICK;
                                this.onMainTitleClick = DefaultValueProvider.DEFAULT_ON_MAIN_TITLE_CLICK;
                                this.onOverlayTitleClick = DefaultValueProvider.DEFAULT_ON_OVERLAY_TITLE_CLICK;
                                // The title string is set once here; the check throws if getString
                                // returns null.
                                String string = ((View)this).getContext().getString(R.string.storyline__add_clip__title);
                                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026oryline__add_clip__title)");
                                popupWindowTitleView.setPopupWindowTitle(string);
                                popupWindowTitleView.setOnCloseButtonClicked(new DispatchLambda(this, 15));
                                // The kind numbers 0 to 4 must match PopupItemClickListener's
                                // switch: 0 is voiceover, 1 transition, 2 blank clip, 3 main title
                                // and 4 overlay title. Changing one side means changing the other.
                                tvVoiceover.setOnClickListener(new PopupItemClickListener(this, 0));
                                tvTransition.setOnClickListener(new PopupItemClickListener(this, 1));
                                tvBlankClip.setOnClickListener(new PopupItemClickListener(this, 2));
                                tvMainTitle.setOnClickListener(new PopupItemClickListener(this, 3));
                                tvOverlayTitle.setOnClickListener(new PopupItemClickListener(this, 4));
                                // The dismiss listener is built from this window and 19, which is
                                // passed as is.
                                popupWindow2.setOnDismissListener(new DismissListenerAdapter(this, 19));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message names that view's ID
        // resource.
        String resourceName = root2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static entry point that runs the window's current onWindowClosed callback.
     */
    public static void notifyWindowClosed(AddClipWindow addClipWindow) {
        setUpWindow$lambda$9(addClipWindow);
    }

    private static final void setUpWindow$lambda$9(AddClipWindow this$0) {
        // Throws if the window passed in is null, before any callback runs.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onWindowClosed.invoke();
    }

    public final Function0 getOnBlankClipClick() {
        return this.onBlankClipClick;
    }

    public final Function0 getOnMainTitleClick() {
        return this.onMainTitleClick;
    }

    public final Function0 getOnOverlayTitleClick() {
        return this.onOverlayTitleClick;
    }

    public final Function0 getOnTransitionClick() {
        return this.onTransitionClick;
    }

    public final Function0 getOnVoiceoverClick() {
        return this.onVoiceoverClick;
    }

    public final Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    /**
     * Each setter throws on null, so the fields stay non-null. Listeners read the callbacks
     * through getters at click time, so a new callback takes effect on the next click without
     * rewiring anything.
     */
    public final void setOnBlankClipClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onBlankClipClick = function0;
    }

    public final void setOnMainTitleClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onMainTitleClick = function0;
    }

    public final void setOnOverlayTitleClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onOverlayTitleClick = function0;
    }

    public final void setOnTransitionClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onTransitionClick = function0;
    }

    public final void setOnVoiceoverClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onVoiceoverClick = function0;
    }

    public final void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }
}
