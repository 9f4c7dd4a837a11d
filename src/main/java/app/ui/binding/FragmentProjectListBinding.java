package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.MeasuredRecyclerView;

/**
 * The project list's binding (R.layout.fragment_project_list) as ProjectListFragment.createBinding builds it from the
 * views it looks up; the fragment's Java handlers read the same binding as a ProjectListBinding, so this is one: the
 * views createBinding does not look up are found here by id.
 */
public final class FragmentProjectListBinding extends ProjectListBinding
{
  public final ImageView ivCreateProject;
  public final ImageView ivDeleteProject;
  public final ImageView ivDuplicateProject;
  public final ImageView ivOptimizeProject;
  public final ImageView ivToTracks;
  public final TextInputLayout tilSearch;

  public FragmentProjectListBinding(ConstraintLayout rootView, TextInputEditText etSearchProjects, ImageView ivCreateProject, ImageView ivDeleteProject, ImageView ivDuplicateProject, ImageView ivHelpAndSettings, ImageView ivImportProject, ImageView ivOptimizeProject, ImageView ivProjectColorTag, ImageView ivSearch, ImageView ivShare, ImageView ivSorting, ImageView ivToTracks, MeasuredRecyclerView rvProjectsList, TextInputLayout tilSearch, TextView tvCreateFirstProject)
  {
    super(rootView, ivShare, ivImportProject, ivSorting, find(rootView, R.id.exportContainer), find(rootView, R.id.importContainer), ivSearch, etSearchProjects, rvProjectsList, find(rootView, R.id.leftActionButton), find(rootView, R.id.rightActionButton), find(rootView, R.id.titleContainer), find(rootView, R.id.actionsContainer), find(rootView, R.id.searchContainer), find(rootView, R.id.searchIcon), etSearchProjects, tvCreateFirstProject, find(rootView, R.id.projectActionButton), find(rootView, R.id.sortButton), ivProjectColorTag, ivHelpAndSettings);
    this.ivCreateProject = ivCreateProject;
    this.ivDeleteProject = ivDeleteProject;
    this.ivDuplicateProject = ivDuplicateProject;
    this.ivOptimizeProject = ivOptimizeProject;
    this.ivToTracks = ivToTracks;
    this.tilSearch = tilSearch;
  }

  /** A view of the layout that createBinding does not look up; a missing one is reported as a generated bind would. */
  @NonNull
  private static <T extends View> T find(View rootView, int id)
  {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null)
    {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return (ConstraintLayout) rootView;
  }
}
