package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnodor.luma.ui.custom.MeasuredRecyclerView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class FragmentProjectListBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final TextInputEditText etSearchProjects;
  public final ImageView ivCreateProject;
  public final ImageView ivDeleteProject;
  public final ImageView ivDuplicateProject;
  public final ImageView ivHelpAndSettings;
  public final ImageView ivImportProject;
  public final ImageView ivOptimizeProject;
  public final ImageView ivProjectColorTag;
  public final ImageView ivSearch;
  public final ImageView ivShare;
  public final ImageView ivSorting;
  public final ImageView ivToTracks;
  public final MeasuredRecyclerView rvProjectsList;
  public final TextInputLayout tilSearch;
  public final TextView tvCreateFirstProject;

  public FragmentProjectListBinding(ConstraintLayout rootView, TextInputEditText etSearchProjects, ImageView ivCreateProject, ImageView ivDeleteProject, ImageView ivDuplicateProject, ImageView ivHelpAndSettings, ImageView ivImportProject, ImageView ivOptimizeProject, ImageView ivProjectColorTag, ImageView ivSearch, ImageView ivShare, ImageView ivSorting, ImageView ivToTracks, MeasuredRecyclerView rvProjectsList, TextInputLayout tilSearch, TextView tvCreateFirstProject)
  {
    this.rootView = rootView;
    this.etSearchProjects = etSearchProjects;
    this.ivCreateProject = ivCreateProject;
    this.ivDeleteProject = ivDeleteProject;
    this.ivDuplicateProject = ivDuplicateProject;
    this.ivHelpAndSettings = ivHelpAndSettings;
    this.ivImportProject = ivImportProject;
    this.ivOptimizeProject = ivOptimizeProject;
    this.ivProjectColorTag = ivProjectColorTag;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivSorting = ivSorting;
    this.ivToTracks = ivToTracks;
    this.rvProjectsList = rvProjectsList;
    this.tilSearch = tilSearch;
    this.tvCreateFirstProject = tvCreateFirstProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
