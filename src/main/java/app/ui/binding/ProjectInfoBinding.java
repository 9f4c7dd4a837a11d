/*
 * Binds project screens and rows. bind wraps an existing project-list view, requiring a back
 * image, the projects list and a cleanup title under a constraint root, and builds kind 6; inflate
 * loads a project-info row for a RecyclerView parent, requiring a guideline, title and value, and
 * builds kind 4. Each lookup moves id to the next child first, so the NullPointerException names
 * the first one missing. getRoot casts the root by kind: to LinearLayoutCompat for kind 0 and
 * through asConstraintLayout for every other kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectInfoBinding implements ViewBinding {

    public final ViewGroup root;

    public final View image;

    public final View titleView;

    public final View recyclerView;

    /**
     * Field order differs from argument order: secondaryView, the projects list in bind, goes into
     * recyclerView, and the TextView into titleView.
     */
    public ProjectInfoBinding(
            int kind, View secondaryView, ImageView firstView, TextView titleNameView, ConstraintLayout view
    ) {
        this.kind = kind;
        this.root = view;
        this.image = firstView;
        this.recyclerView = secondaryView;
        this.titleView = titleNameView;
    }

    /**
     * Generic constructor for callers that pick kind themselves; titleView, image and recyclerView
     * take the three views in order.
     */
    public ProjectInfoBinding(
            ViewGroup view, View firstView, View secondView, View thirdView, int kind
    ) {
        this.kind = kind;
        this.root = view;
        this.titleView = firstView;
        this.image = secondView;
        this.recyclerView = thirdView;
    }

    /**
     * Kind 4: the guideline is kept in recyclerView and the value text in image, so those field
     * names do not describe what this kind holds.
     */
    public ProjectInfoBinding(
            ConstraintLayout view, Guideline guideline, TextView titleNameView, TextView valueView
    ) {
        kind = 4;
        this.root = view;
        this.recyclerView = guideline;
        this.titleView = titleNameView;
        this.image = valueView;
    }

    public final int kind;

    public static ProjectInfoBinding bind(View view) {
        // E.g. if ivBack and rvProjects are found but the cleanup title is not, id is
        // R.id.tv_cleanup_title_unused when the exception is thrown.
        int id = R.id.ivBack;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (backView != null) {
            id = R.id.rvProjects;
            RecyclerView projectsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvProjects);
            if (projectsView != null) {
                id = R.id.tv_cleanup_title_unused;
                TextView cleanupTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cleanup_title_unused);
                if (cleanupTitleView != null) {
                    return new ProjectInfoBinding(6, projectsView, backView, cleanupTitleView, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    public static ProjectInfoBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false, so the row is not added to the RecyclerView; the parent only
        // supplies the layout params for the inflated root.
        View view = inflater.inflate(R.layout.project_info_common, parent, false);
        int id = R.id.guideline_vertical_divider;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_vertical_divider);
        if (guideline != null) {
            id = R.id.tv_project_info_title;
            TextView titleNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_project_info_title);
            if (titleNameView != null) {
                id = R.id.tv_project_info_value;
                TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_project_info_value);
                if (valueView != null) {
                    return new ProjectInfoBinding((ConstraintLayout) view, guideline, titleNameView, valueView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @Override
    public View getRoot() {
        switch (kind){
            case 0:
                // Kind 0 expects a LinearLayoutCompat root, while the constructors here that set
                // kinds 4 and 6 pass a ConstraintLayout.
                return (LinearLayoutCompat) this.root;
            case 1: return asConstraintLayout();
            case 2: return asConstraintLayout();
            case 3: return asConstraintLayout();
            case 4: return asConstraintLayout();
            case 5: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    public ConstraintLayout asConstraintLayout() {
        switch (kind){
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;

            default: return (ConstraintLayout) this.root;
        }
    }
}
