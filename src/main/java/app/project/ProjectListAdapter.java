/*
 * RecyclerView list adapter for project rows. Submitted lists are diffed with one shared
 * MultiTypeDiffCallback. onCreateViewHolder inflates the simple project row, looks up its child
 * views by id and wraps them in a ProjectViewHolder, and onBindViewHolder hands each ClipItem to
 * that holder. The three click callbacks are public fields that stay null until assigned.
 */
package app.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import bk.ClipItem;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import app.fontpicker.MultiTypeDiffCallback;
import app.ui.binding.LayoutVariantHolder;
import android.view.ViewGroup;

public final class ProjectListAdapter extends ListAdapter {
    /**
     * Static, so every adapter instance diffs with the same callback object.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(12);
    public Function1 onItemClick = null;
    public Function1 onNotesClick = null;
    public Function1 onItemLongClick = null;

    public ProjectListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        Object item = getItem(position);
        // Fails fast with an exception if the submitted list holds a null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bindItem((ClipItem) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = g6_2.f(parent, R.layout.simple_project_list_item, parent, false);
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id is reassigned before each lookup, so when any lookup returns null the code falls
        // through with id naming the first missing view, and the exception below reports that
        // view.
        int id = R.id.horizontalGuideline;
        Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (horizontalGuideline != null) {
            id = R.id.ivColorTag;
            ImageView ivColorTag = (ImageView) ViewBindings.findChildViewById(view, id);

            if (ivColorTag != null) {
                id = R.id.ivImage;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivImage != null) {
                    id = R.id.ivNotes;
                    ImageView ivNotes = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivNotes != null) {
                        id = R.id.tvNotes;
                        TextView tvNotes = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvNotes != null) {
                            id = R.id.tvProjectInfo;
                            TextView tvProjectInfo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvProjectInfo != null) {
                                id = R.id.tvProjectName;
                                TextView tvProjectName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvProjectName != null) {
                                    id = R.id.verticalGuideline;
                                    Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (verticalGuideline != null) {
                                        // A holder is built only when all eight child views are
                                        // found; the root layout is passed twice.
                                        return new ProjectViewHolder(this, new LayoutVariantHolder(layout, layout, horizontalGuideline, ivColorTag, ivImage, ivNotes, tvNotes, tvProjectInfo, tvProjectName, verticalGuideline));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. getResourceName turns the numeric id into a readable
        // name of the form package:id/entry, so a missing notes icon yields a message ending in
        // id/ivNotes.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
