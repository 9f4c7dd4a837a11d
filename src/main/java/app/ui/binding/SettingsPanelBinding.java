/*
 * Serves two constraint-rooted panels through one set of generic fields. The kind 1 constructor
 * fills them from texts, image selectors, selector views and rotator drums; the kind 0 constructor
 * also fills the named clipboard fields and then maps the same views onto the generic fields, so
 * each clipboard view is reachable under two names. getRoot returns the root for either kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import com.pelnodor.luma.widget.CheckableImageView;
import com.pelnodor.luma.widget.CustomSwitch;

import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final View firstSelector;

    public final View secondSelector;

    public final View thirdSelector;

    public final View fourthSelector;

    public final ImageView firstImage;

    public final View firstDrum;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    public final ViewGroup listRoot;

    public final FrameLayout frameRoot;

    /**
     * Kind 1: the first image argument goes to firstSelector and the second to firstImage, the
     * three selector views to the second to fourth selectors, and the three drums to firstDrum,
     * listRoot and frameRoot, which compiles because RotatorDrumView is a FrameLayout subtype.
     */
    public SettingsPanelBinding(
            ConstraintLayout view, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView,
            ImageView selectorView, ImageView imageView, SelectorView tabFiveView, SelectorView tabSixView,
            SelectorView tabSevenView, RotatorDrumView rotatorView, RotatorDrumView secondListView,
            RotatorDrumView thirdListView, TextView fifthView, TextView sixthView, TextView sevenView,
            TextView eightView
    ) {
        kind = 1;
        root = view;
        firstText = firstView;
        secondText = secondView;
        thirdText = thirdView;
        fourthText = fourthView;
        firstSelector = selectorView;
        firstImage = imageView;
        secondSelector = tabFiveView;
        thirdSelector = tabSixView;
        fourthSelector = tabSevenView;
        firstDrum = rotatorView;
        listRoot = secondListView;
        frameRoot = thirdListView;
        fifthText = fifthView;
        this.sixthText = sixthView;
        seventhText = sevenView;
        eighthText = eightView;
    }

    public SettingsPanelBinding(
            ConstraintLayout view, TextView firstView, TextView secondView, TextView thirdView, CheckableImageView fourthView,
            CheckableImageView tabFiveView, CheckableImageView tabSixView, CheckableImageView tabSevenView,
            CheckableImageView tabEightView, LinearLayout tabFixedView, ConstraintLayout tabFixedFourView,
            PopupWindowTitleView rootLayoutView, CustomSwitch secondaryRootView, TextView fourthLabel,
            TextView fifthLabel, TextView sixthLabel, TextView seventhLabel
    ) {
        // Kind 0: the clipboard names are set first, and the generic assignments below reuse the
        // same arguments, e.g. btnCopy and firstText both get firstView.
        kind = 0;
        root = view;
        btnCopy = firstView;
        btnCut = secondView;
        btnPaste = thirdView;
        chkAudio = fourthView;
        chkColor = tabFiveView;
        chkEffects = tabSixView;
        chkVeldadex = tabSevenView;
        chkOpacity = tabEightView;
        clipboardLayout = tabFixedFourView;
        swReplace = secondaryRootView;
        tvClipsCopied = fourthLabel;
        tvClipsSelected = fifthLabel;
        tvPasteMode = sixthLabel;
        tvSwitcher = seventhLabel;
        firstText = firstView;
        secondText = secondView;
        thirdText = thirdView;
        // The checkable images land in firstImage, the three selector fields and firstDrum, so
        // generic code reading those fields for this kind gets the toggles from chkAudio through
        // chkOpacity.
        firstImage = fourthView;
        secondSelector = tabFiveView;
        thirdSelector = tabSixView;
        fourthSelector = tabSevenView;
        firstDrum = tabEightView;
        listRoot = tabFixedView;
        // The inner clipboard layout goes into firstSelector, while the linear layout and popup
        // title take listRoot and frameRoot; the switch lands in eighthText, legal because
        // CustomSwitch is a TextView subtype.
        firstSelector = tabFixedFourView;
        frameRoot = rootLayoutView;
        eighthText = secondaryRootView;
        fourthText = fourthLabel;
        fifthText = fifthLabel;
        sixthText = sixthLabel;
        seventhText = seventhLabel;
    }

    public final int kind;

    /*
     * The clipboard window's views under their layout names (kind 0, ClipboardWindow and its paste
     * listener read them so); null in the other kind.
     */
    public TextView btnCopy;
    /**
     * Non-final, unlike the generic fields, so Java lets the kind 1 constructor leave them
     * unassigned at their default null.
     */
    public TextView btnCut;
    public TextView btnPaste;
    public CheckableImageView chkAudio;
    public CheckableImageView chkColor;
    public CheckableImageView chkEffects;
    public CheckableImageView chkVeldadex;
    public CheckableImageView chkOpacity;
    public ConstraintLayout clipboardLayout;
    public CustomSwitch swReplace;
    public TextView tvClipsCopied;
    public TextView tvClipsSelected;
    public TextView tvPasteMode;
    public TextView tvSwitcher;

    @Override
    public View getRoot() {
        // Both constructors take a ConstraintLayout root, so no per-kind cast is needed here.
        switch (kind) {
            default:
                return root;
        }
    }

}
