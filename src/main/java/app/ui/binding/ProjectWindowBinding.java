/*
 * Holds the views of several small layouts in one class. Five constructors each fill root and the
 * same seven generic slots, and record a variant from 0 to 4 telling which layout shape was used.
 * inflate builds only the new_project_window form, variant 3, after checking every required child.
 * getRoot and getConstraintRoot read variant to decide how to cast the shared root. Only the
 * constructors for variants 0 and 4 set aspectSelector.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Shared holder for several small layouts; variant tells which constructor filled the slots.
// Slot names follow the new project window layout.
public final class ProjectWindowBinding implements ViewBinding {
    /**
     * Typed as ViewGroup because variant 0 takes a LinearLayout and the other variants take a
     * ConstraintLayout.
     */
    public final ViewGroup root;
    /**
     * Stored as plain View, so callers must cast each slot back to the type their variant's
     * constructor received. The same slot can hold a TextView in one variant and a SelectorView in
     * another.
     */
    public final View etNewProjectName, ivCreateNewProject, nptColorSpace, nptFrameAspect, nptFrameRate, pwtNewProject, tilNewProjectName;
    /**
     * Fixed by the constructor: 0 has a LinearLayout root, 1 holds only image views, 2 only text
     * views, 3 the new project window views, and 4 an image view, two recycler views and text
     * views.
     */
    public final int variant;

    /** The title text of the layer-order window (variant 4), under the name LorleLiaWindow reads; null in the other variants. */
    public View aspectSelector;

    /**
     * Variant 0, the only constructor whose root is a LinearLayout.
     */
    public ProjectWindowBinding(LinearLayout root, PopupWindowTitleView pwtNewProject, LinearLayout etNewProjectName, TextView ivCreateNewProject, TextView nptColorSpace, TextView nptFrameAspect, TextView nptFrameRate, TextView tilNewProjectName) {
        this.variant = 0;
        this.root = root;
        this.pwtNewProject = pwtNewProject;
        this.etNewProjectName = etNewProjectName;
        this.ivCreateNewProject = ivCreateNewProject;
        this.nptColorSpace = nptColorSpace;
        this.nptFrameAspect = nptFrameAspect;
        this.nptFrameRate = nptFrameRate;
        this.tilNewProjectName = tilNewProjectName;
        // The add-clip window's main title row (this slot) is enabled as aspectSelector (ShowAddClipPopupJob).
        this.aspectSelector = nptColorSpace;
    }

    /**
     * Variant 1: every slot receives an ImageView. Each parameter goes to the slot of the same
     * name and all share one type, so argument order alone decides where each view lands.
     */
    public ProjectWindowBinding(ConstraintLayout root, ImageView etNewProjectName, ImageView pwtNewProject, ImageView ivCreateNewProject, ImageView nptColorSpace, ImageView nptFrameAspect, ImageView nptFrameRate, ImageView tilNewProjectName) {
        this.variant = 1;
        this.root = root;
        this.etNewProjectName = etNewProjectName;
        this.pwtNewProject = pwtNewProject;
        this.ivCreateNewProject = ivCreateNewProject;
        this.nptColorSpace = nptColorSpace;
        this.nptFrameAspect = nptFrameAspect;
        this.nptFrameRate = nptFrameRate;
        this.tilNewProjectName = tilNewProjectName;
    }

    /**
     * Variant 2: all slots are TextViews stored by parameter name, so swapping two arguments swaps
     * their slots without any compile error.
     */
    public ProjectWindowBinding(ConstraintLayout root, TextView ivCreateNewProject, TextView nptColorSpace, TextView nptFrameAspect, TextView nptFrameRate, TextView tilNewProjectName, TextView etNewProjectName, TextView pwtNewProject) {
        this.variant = 2;
        this.root = root;
        this.ivCreateNewProject = ivCreateNewProject;
        this.nptColorSpace = nptColorSpace;
        this.nptFrameAspect = nptFrameAspect;
        this.nptFrameRate = nptFrameRate;
        this.tilNewProjectName = tilNewProjectName;
        this.etNewProjectName = etNewProjectName;
        this.pwtNewProject = pwtNewProject;
    }

    /**
     * Variant 3, the one inflate uses; its parameter types match the view classes that inflate
     * looks up.
     */
    public ProjectWindowBinding(ConstraintLayout root, TextInputEditText etNewProjectName, ImageView ivCreateNewProject, SelectorView nptColorSpace, SelectorView nptFrameAspect, SelectorView nptFrameRate, PopupWindowTitleView pwtNewProject, TextInputLayout tilNewProjectName) {
        this.variant = 3;
        this.root = root;
        this.etNewProjectName = etNewProjectName;
        this.ivCreateNewProject = ivCreateNewProject;
        this.nptColorSpace = nptColorSpace;
        this.nptFrameAspect = nptFrameAspect;
        this.nptFrameRate = nptFrameRate;
        this.pwtNewProject = pwtNewProject;
        this.tilNewProjectName = tilNewProjectName;
    }

    /**
     * Variant 4: the two RecyclerViews go into the pwtNewProject and tilNewProjectName slots.
     */
    public ProjectWindowBinding(ConstraintLayout root, ImageView etNewProjectName, RecyclerView pwtNewProject, RecyclerView tilNewProjectName, TextView ivCreateNewProject, TextView nptColorSpace, TextView nptFrameAspect, TextView nptFrameRate) {
        this.variant = 4;
        this.root = root;
        // LorleLiaWindow reads its title (tvTitle, the nptColorSpace slot here) as aspectSelector.
        this.aspectSelector = nptColorSpace;
        this.etNewProjectName = etNewProjectName;
        this.pwtNewProject = pwtNewProject;
        this.tilNewProjectName = tilNewProjectName;
        this.ivCreateNewProject = ivCreateNewProject;
        this.nptColorSpace = nptColorSpace;
        this.nptFrameAspect = nptFrameAspect;
        this.nptFrameRate = nptFrameRate;
    }

    public static ProjectWindowBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so no parent supplies layout parameters for the root here.
        View root = inflater.inflate(R.layout.new_project_window, null, false);

        // id trails each lookup, so the exception names the first required view that is absent.
        int id = R.id.et_new_project_name;
        TextInputEditText etNewProjectName = ViewBindings.findChildViewById(root, R.id.et_new_project_name);

        if(etNewProjectName != null) {
            id = R.id.iv_create_new_project;
            ImageView ivCreateNewProject = ViewBindings.findChildViewById(root, R.id.iv_create_new_project);

            if(ivCreateNewProject != null) {
                id = R.id.npt_color_space;
                SelectorView nptColorSpace = ViewBindings.findChildViewById(root, R.id.npt_color_space);

                if(nptColorSpace != null) {
                    id = R.id.npt_frame_aspect;
                    SelectorView nptFrameAspect = ViewBindings.findChildViewById(root, R.id.npt_frame_aspect);

                    if(nptFrameAspect != null) {
                        id = R.id.npt_frame_rate;
                        SelectorView nptFrameRate = ViewBindings.findChildViewById(root, R.id.npt_frame_rate);

                        if(nptFrameRate != null) {
                            id = R.id.pwt_new_project;
                            PopupWindowTitleView pwtNewProject = ViewBindings.findChildViewById(root, R.id.pwt_new_project);

                            if(pwtNewProject != null) {
                                id = R.id.til_new_project_name;
                                TextInputLayout tilNewProjectName = ViewBindings.findChildViewById(root, R.id.til_new_project_name);

                                // The binding is returned only when all seven ids resolve;
                                // aspectSelector stays null for this variant.
                                if(tilNewProjectName != null)
                                    return new ProjectWindowBinding((ConstraintLayout) root, etNewProjectName, ivCreateNewProject, nptColorSpace, nptFrameAspect, nptFrameRate, pwtNewProject, tilNewProjectName);
                            }
                        }
                    }
                }
            }
        }

        // For example, a missing frame-rate selector gives a message ending in id/npt_frame_rate.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ConstraintLayout getConstraintRoot() {
        // Casts root in every branch. Only variants 1 to 4 are built with a ConstraintLayout root;
        // for variant 0, whose root is a LinearLayout, the cast throws ClassCastException.
        switch (this.variant) {
            default: case 0: return (ConstraintLayout) root;
            case 1: return (ConstraintLayout) root;
            case 2: return (ConstraintLayout) root;
            case 3: return (ConstraintLayout) root;
            case 4: return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns its LinearLayout directly instead of going through getConstraintRoot.
        // The other variants return the same root object, cast to ConstraintLayout.
        switch (this.variant) {
            default: case 0: return (LinearLayout) root;
            case 1: return getConstraintRoot();
            case 2: return getConstraintRoot();
            case 3: return getConstraintRoot();
            case 4: return getConstraintRoot();
        }
    }
}
