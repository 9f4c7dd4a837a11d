/*
 * One view binding serves four different layouts, and the constructor used sets viewType to 0, 1,
 * 2 or 3. Each constructor maps its layout's views onto the same general fields, so a field's real
 * widget type depends on the variant. For example, content is an ExpandableLayout in variant 0, a
 * Guideline in 1, an ImageButton in 2 and a RadioButton in 3. getRoot uses viewType to pick the
 * matching typed root getter.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.voiceover.VoiceoverScaleView;
import com.pelnodor.luma.widget.CheckableImageView;
import com.pelnodor.luma.widget.filters.FilterSliderView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutVariantHolder implements ViewBinding {
    /**
     * 0 and 2 have a LinearLayout root, while 1 and 3 have a ConstraintLayout root. The typed
     * getters below depend on this.
     */
    public final int viewType;
    public final ViewGroup root;
    public final View header;
    public final View content;
    public final ImageView icon;
    public final View option1;
    public final View option2;
    public final View actionButton;
    public final View label;
    public final View subLabel;
    /**
     * Typed as Object because the variants put unrelated types here: PercentBinding, Guideline,
     * VoiceoverScaleView and TextView.
     */
    public final Object extra;

    /** The project list row's names: its root constraint layout (header) and info text (actionButton); null in the other variants. */
    public View clRoot;
    public View projectInfo;

    /**
     * The argument order differs from the field order: header comes ninth and label last. Call
     * sites must match this exactly because several arguments share a type.
     */
    public LayoutVariantHolder(LinearLayout root, ExpandableLayout content, ImageView icon,
                               ImageView option1, ImageView option2, ImageView actionButton,
                               ImageView subLabel, PercentBinding extra,
                               LinearLayout header, TextView label) {
        this.viewType = 0;
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.option1 = option1;
        this.option2 = option2;
        this.actionButton = actionButton;
        this.subLabel = subLabel;
        this.extra = extra;
        this.header = header;
        this.label = label;
    }

    /**
     * This is the only constructor that sets clRoot and projectInfo, and they point at the same
     * views as header and actionButton.
     */
    public LayoutVariantHolder(ConstraintLayout root, ConstraintLayout header, Guideline content,
                               ImageView icon, ImageView option1, ImageView option2,
                               TextView label, TextView actionButton, TextView subLabel,
                               Guideline extra) {
        this.viewType = 1;
        this.root = root;
        this.header = header;
        this.content = content;
        this.icon = icon;
        this.option1 = option1;
        this.option2 = option2;
        this.label = label;
        this.actionButton = actionButton;
        this.subLabel = subLabel;
        this.extra = extra;
        // The project list row (ProjectListAdapter) reads these two under their layout ids.
        this.clRoot = header;
        this.projectInfo = actionButton;
    }

    public LayoutVariantHolder(LinearLayout root, ImageButton header, ImageButton content,
                               ImageButton icon, CheckableImageView option1, CheckableImageView option2,
                               ImageButton actionButton, TextView label, TextView subLabel, VoiceoverScaleView extra) {
        this.viewType = 2;
        this.root = root;
        this.header = header;
        this.content = content;
        this.icon = icon;
        this.option1 = option1;
        this.option2 = option2;
        this.actionButton = actionButton;
        this.label = label;
        this.subLabel = subLabel;
        this.extra = extra;
    }

    /**
     * Here icon is the second argument and header the third, unlike the other variants.
     */
    public LayoutVariantHolder(ConstraintLayout root, ImageView icon, PopupWindowTitleView header,
                               RadioButton content, RadioButton option1, RadioGroup option2,
                               FilterSliderView actionButton, TextView label, TextView subLabel, TextView extra) {
        this.viewType = 3;
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.content = content;
        this.option1 = option1;
        this.option2 = option2;
        this.actionButton = actionButton;
        this.label = label;
        this.subLabel = subLabel;
        this.extra = extra;
    }

    /**
     * Every branch casts root, so call this only for variants 1 and 3. For 0 and 2 the root is a
     * LinearLayout and the cast throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.viewType) {
            case 1: return (ConstraintLayout) this.root;
            case 3: return (ConstraintLayout) this.root;
            default: return (ConstraintLayout) this.root;
        }
    }

    /**
     * Valid only for variants 0 and 2. For 1 and 3 the cast throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.viewType) {
            case 0: return (LinearLayout) this.root;
            default: return (LinearLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        // Sends each viewType to the getter whose cast fits it. The default branch is never
        // reached because the constructors only set 0 to 3.
        switch (this.viewType) {
            case 0: return getLinearRoot();
            case 1: return getConstraintRoot();
            case 2: return getLinearRoot();
            case 3: return getConstraintRoot();
            default: return getConstraintRoot();
        }
    }
}
