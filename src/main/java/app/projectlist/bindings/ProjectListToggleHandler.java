package app.projectlist.bindings;

import android.view.View;
import app.ui.binding.FragmentProjectListBinding;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of boolean project list state fields (optimize dialog open, search shown, loading,
 * keyboard shown); kind picks the field.
 */
public final class ProjectListToggleHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ProjectListFragment fragment;

    public ProjectListToggleHandler(ProjectListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // optimize dialog open
                if (Boolean.TRUE.equals(a)) {
                    fragment.showOptimizeDialog();
                } else if (fragment.getOptimizeDialog() != null) {
                    fragment.getOptimizeDialog().dismiss();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // search field shown
                FragmentProjectListBinding binding = (FragmentProjectListBinding) fragment.getBinding();
                binding.etSearchProjects.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                binding.ivSearch.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 2: {
                // loading
                // The list layout has no progress bar of its own: the fragment's progress overlay shows loading.
                if (Boolean.TRUE.equals(a)) fragment.showProgress(false); else fragment.hideProgress();
                return Unit.INSTANCE;
            }
            case 3: {
                // keyboard shown: the search field keeps focus only while it is
                FragmentProjectListBinding binding = (FragmentProjectListBinding) fragment.getBinding();
                if (!Boolean.TRUE.equals(a)) {
                    binding.etSearchProjects.clearFocus();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
