/*
 * Binds one ClipItem to a project row. It picks the selected or deselected background, then sets
 * the color tag, name, info text, notes icon and text, and the thumbnail. It also attaches click
 * listeners that carry the adapter and the item: index 0 for the whole row, 1 for the name and 2
 * for the notes button, plus a long-click listener on the name. Because every bind replaces each
 * listener, text and image, a recycled holder never keeps anything from its previous item.
 */
package app.project;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;
import app.filters.animation.CommonUtils;
import bk.ClipItem;
import kotlin.Unit;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import app.export.files.UiResourceMappingsKt;
import ui.click.BaseViewHolder;
import app.gallery.GalleryLongClickListener;
import app.ui.binding.LayoutVariantHolder;

public final class ProjectViewHolder extends BaseViewHolder {
    public final LayoutVariantHolder binding;
    public final ProjectListAdapter adapter;

    public ProjectViewHolder(ProjectListAdapter adapter, LayoutVariantHolder binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Object o) {
        bindItem((ClipItem) o);
    }

    public final void bindItem(ClipItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean selected = item.isSelected;
        int drawableRes;
        // The selection flag only chooses between the two background drawables.
        if (selected) {
            drawableRes = R.drawable.single_project_selected;
        } else {
            if (selected) {
                throw new NoWhenBranchMatchedException();
            }
            drawableRes = R.drawable.single_project_deselected;
        }

        LayoutVariantHolder binding = this.binding;
        Context context = ((ConstraintLayout) binding.clRoot).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.clRoot.context");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The drawable is resolved with the context's theme, so theme attributes inside it resolve
        // for this screen.
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableRes, theme);
        View clRoot = binding.clRoot;
        View rootLayout = (ConstraintLayout) clRoot;
        ProjectListAdapter adapter = this.adapter;
        // A new listener is built with the current item on every bind, so a recycled row reports
        // its new item, not the one it showed before.
        rootLayout.setOnClickListener(new ProjectItemClickListener(adapter, item, 0));
        rootLayout.setBackground(drawable);

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        Context rootContext = root.getContext();
        // colorTagColorRes maps the item's tag to a color resource, and ContextCompat resolves
        // that resource against the root view's context.
        int colorRes = UiResourceMappingsKt.colorTagColorRes(item.colorTag);
        int color = ContextCompat.getColor(rootContext, colorRes);
        binding.icon.setBackgroundColor(color);

        TextView projectName = (TextView) binding.subLabel;
        projectName.setText(item.name);
        projectName.setOnClickListener(new ProjectItemClickListener(adapter, item, 1));
        // The name gets both a click listener (index 1) and a long-click listener; the row itself
        // gets only a click.
        projectName.setOnLongClickListener(new GalleryLongClickListener(1, adapter, item));
        ((TextView) binding.projectInfo).setText(item.info);

        String notes = item.notes;
        // Empty notes show the plain icon and any non-empty text shows the selected icon: notes ""
        // give ic_notes, while notes "draft" give ic_notes_selected.
        int notesIcon = notes.length() == 0 ? R.drawable.ic_notes : R.drawable.ic_notes_selected;
        Context layoutContext = ((ConstraintLayout) clRoot).getContext();
        Intrinsics.checkNotNullExpressionValue(layoutContext, "binding.clRoot.context");
        Drawable notesDrawable = ResourcesCompat.getDrawable(layoutContext.getResources(), notesIcon, layoutContext.getTheme());
        ImageView notesButton = (ImageView) binding.option2;
        notesButton.setOnClickListener(new ProjectItemClickListener(adapter, item, 2));
        notesButton.setImageDrawable(notesDrawable);
        ((TextView) binding.label).setText(notes);

        View image = binding.option1;
        Bitmap thumbnail = item.thumbnail;
        Unit shown;
        if (thumbnail != null) {
            ((ImageView) image).setImageBitmap(thumbnail);
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }
        // A missing thumbnail clears the image explicitly, so a recycled view does not keep
        // showing the previous project's bitmap.
        if (shown == null) {
            ((ImageView) image).setImageBitmap(null);
        }
    }

    public static final int VIEW_TYPE = 0;
}
