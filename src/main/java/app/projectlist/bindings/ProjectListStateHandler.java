/*
 * Reacts to project-list state values passed in as a one-argument function, with the action number
 * deciding both the value's type and the reaction. Actions 0, 1 and every number other than 2
 * expect a Boolean and go through onToggled. Action 2 expects a ColorTag, possibly null, and
 * updates the color-tag image. Only true triggers work, except in the default branch, where false
 * closes the missing-media dialog that true opened and stored in the fragment's duplicateDialog
 * field.
 */
package app.projectlist.bindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import app.ui.binding.ProjectListBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import app.project.ProjectViewModel;
import kotlin.jvm.internal.Lambda;
import app.export.files.UiResourceMappingsKt;
import app.utils.DrawablesKt;
import androidx.viewbinding.ViewBinding;

public final class ProjectListStateHandler extends Lambda implements Function1 {
    // Selects which project list state this handler reacts to.
    public final int action;
    public final ProjectListFragment fragment;

    public ProjectListStateHandler(ProjectListFragment projectListFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = projectListFragment;
    }

    /**
     * Cases 0 and 2 read the fragment's binding, and checkNotNull throws if the binding is already
     * null, so these must run while the view exists.
     */
    public final void onToggled(boolean z) {
        ProjectListFragment projectListFragment = this.fragment;
        switch (this.action) {
            case 0:
                if (z) {
                    ViewBinding viewBindingHolder = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);
                    ((ProjectListBinding) viewBindingHolder).rootView.post(new ProjectListTask(projectListFragment, 4));
                    return;
                }
                return;
            case 1:
                if (z) {
                    ProjectListFragment.Companion.getClass();
                    ((ProjectViewModel) projectListFragment.getViewModel()).checkMissingMedia(new ProjectListFragmentLambda(projectListFragment, 2));
                    ((ProjectViewModel) projectListFragment.getViewModel()).hideEditDialogs();
                    return;
                }
                return;
            default:
                if (z) {
                    ProjectListFragment.Companion.getClass();
                    FragmentActivity activity = projectListFragment.getActivity();
                    // Without an attached activity no dialog is built, and duplicateDialog is left
                    // as it was.
                    if (activity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.missing_media_project_title);
                        dialogBuilder.setMessage(R.string.missing_media_project_message);
                        // Attempt to Find uses button action 6, which starts the missing-media
                        // search; Cancel uses action 7, which resets all state; dismiss action 6
                        // closes settings and resets again.
                        dialogBuilder.setPositiveButton(R.string.Attempt_to_Find, new ProjectListButtonClickListener(projectListFragment, 6));
                        dialogBuilder.setNegativeButton(R.string.Cancel, new ProjectListButtonClickListener(projectListFragment, 7));
                        dialogBuilder.setOnDismissListener(new ProjectListDismissListener(projectListFragment, 6));
                        AlertDialog e = dialogBuilder.create();
                        // Stored so that a later false value can dismiss this same dialog.
                        projectListFragment.duplicateDialog = e;
                        e.show();
                        // Touches outside the dialog do not cancel it, so it closes through its
                        // buttons or another dismissal.
                        e.setCanceledOnTouchOutside(false);
                        return;
                    }
                    return;
                }
                if (z) {
                    return;
                }
                // Reached only for false: dismisses the stored dialog if there is one and clears
                // the field, so a repeated false does nothing.
                AlertDialog deletePresetDialog = projectListFragment.duplicateDialog;
                if (deletePresetDialog != null) {
                    deletePresetDialog.dismiss();
                }
                projectListFragment.duplicateDialog = null;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        final ProjectListFragment projectListFragment = this.fragment;
        switch (this.action) {
            case 0:
                onToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                onToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                ColorTag colorTag = (ColorTag) obj;
                // A null tag hides the tag image with GONE, so it takes no layout space.
                if (colorTag == null) {
                    ViewBinding viewBindingHolder = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);
                    View view = ((ProjectListBinding) viewBindingHolder).ivProjectColorTag;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.ivProjectColorTag");
                    view.setVisibility(View.GONE);
                } else {
                    Context context = projectListFragment.getContext();
                    // Tints the ic_color_button_none drawable with the tag's color resource. With
                    // no context the drawable is null, and the view is still made visible, empty.
                    final Drawable drawable = context != null
                            ? DrawablesKt.tintDrawable(UiResourceMappingsKt.colorTagColorRes(colorTag), context, ContextCompat.getDrawable(context, R.drawable.ic_color_button_none))
                            : null;
                    ViewBinding viewBindingHolder2 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    ((ProjectListBinding) viewBindingHolder2).ivProjectColorTag.setImageDrawable(drawable);
                    ViewBinding viewBindingHolder3 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    View view2 = ((ProjectListBinding) viewBindingHolder3).ivProjectColorTag;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.ivProjectColorTag");
                    // Made visible again because an earlier null tag may have set it to GONE.
                    view2.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            default:
                onToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
