/*
 * Binds two layouts. inflate builds the edit-notes window, an edit text and a project title view
 * under a constraint-layout root, and inflateInto adds the tuning row, a linear layout with two
 * texts, to a given parent. Both look up each required child by id and throw NullPointerException
 * naming the first id not found. The stored kind then drives getRoot, which casts the root to the
 * layout class of that kind, through asConstraintLayout for the constraint kinds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.title.ProjectTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditNotesBinding implements ViewBinding {

    public final ViewGroup root;

    public final View firstView;

    public final View secondView;

    public EditNotesBinding(
            ViewGroup view, View editTextView, View projectTitleView, int kind
    ) {
        this.kind = kind;
        root = view;
        firstView = editTextView;
        secondView = projectTitleView;
    }

    /**
     * Kind 8 constructor for the tuning row: the type label goes into secondView and its value
     * into firstView, the reverse of the argument order.
     */
    public EditNotesBinding(
            LinearLayout view, TextView titleNameView, TextView titleValueView
    ) {
        kind = 8;
        root = view;
        secondView = titleNameView;
        firstView = titleValueView;
    }

    public final int kind;

    public static EditNotesBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root is detached and takes no
        // layout params from a parent.
        View view = inflater.inflate(R.layout.edit_notes_window, null, false);
        // id follows the child being looked up, so the exception names the one that failed; e.g.
        // with the edit text present but the project title view absent, id has already moved on to
        // R.id.projectTitleView.
        int id = R.id.et_edit_notes;
        AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_edit_notes);
        if (editText != null) {
            id = R.id.projectTitleView;
            ProjectTitleView projectTitleView = (ProjectTitleView) ViewBindings.findChildViewById(view, R.id.projectTitleView);
            if (projectTitleView != null) {
                // Kind 1 sends getRoot through asConstraintLayout, which matches the
                // ConstraintLayout cast made here.
                return new EditNotesBinding((ConstraintLayout) view, editText, projectTitleView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EditNotesBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.tuning_view, parent, false);
        // Inflated with attachToRoot false and then added once by addView, so the row joins the
        // parent a single time and inflate still returns the row itself rather than the parent.
        parent.addView(view);
        int id = R.id.tv_tuning_type;
        TextView typeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tuning_type);
        if (typeView != null) {
            id = R.id.tv_tuning_type_value;
            TextView typeValueView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tuning_type_value);
            if (typeValueView != null) {
                return new EditNotesBinding((LinearLayout) view, typeView, typeValueView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Each branch's cast must match the class of the stored root, or a ClassCastException is
        // thrown; kind 8 from the tuning row falls to the default LinearLayout branch.
        switch (kind) {
            case 0: return asConstraintLayout();
            case 1: return asConstraintLayout();
            case 2: return asConstraintLayout();
            case 3: return asConstraintLayout();
            case 4: return (FrameLayout) this.root;
            case 5: return asConstraintLayout();
            case 6: return asConstraintLayout();
            case 7: return (LinearLayoutCompat) this.root;
            default:
                return (LinearLayout) root;
        }
    }

    public ConstraintLayout asConstraintLayout() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
