package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class ProjectListBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivImportProject;

  @NonNull
  public final ImageView ivSorting;

  @NonNull
  public final FrameLayout exportContainer;

  @NonNull
  public final FrameLayout importContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextInputEditText etSearchProjects;

  @NonNull
  public final RecyclerView rvProjectsList;

  @NonNull
  public final View leftActionButton;

  @NonNull
  public final View rightActionButton;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final FrameLayout actionsContainer;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final View tvCreateFirstProject;

  @NonNull
  public final View projectActionButton;

  @NonNull
  public final View sortButton;

  @NonNull
  public final View ivProjectColorTag;

  @NonNull
  public final ImageView ivHelpAndSettings;

  public ProjectListBinding(@NonNull View rootView, @NonNull ImageView ivShare, @NonNull ImageView ivImportProject, @NonNull ImageView ivSorting, @NonNull FrameLayout exportContainer, @NonNull FrameLayout importContainer, @NonNull ImageView ivSearch, @NonNull TextView tvUsername, @NonNull TextInputEditText etSearchProjects, @NonNull RecyclerView rvProjectsList, @NonNull View leftActionButton, @NonNull View rightActionButton, @NonNull FrameLayout titleContainer, @NonNull FrameLayout actionsContainer, @NonNull FrameLayout searchContainer, @NonNull ImageView searchIcon, @NonNull TextView searchInput, @NonNull View tvCreateFirstProject, @NonNull View projectActionButton, @NonNull View sortButton, @NonNull View ivProjectColorTag, @NonNull ImageView ivHelpAndSettings)
  {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivImportProject = ivImportProject;
    this.ivSorting = ivSorting;
    this.exportContainer = exportContainer;
    this.importContainer = importContainer;
    this.ivSearch = ivSearch;
    this.tvUsername = tvUsername;
    this.etSearchProjects = etSearchProjects;
    this.rvProjectsList = rvProjectsList;
    this.leftActionButton = leftActionButton;
    this.rightActionButton = rightActionButton;
    this.titleContainer = titleContainer;
    this.actionsContainer = actionsContainer;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.tvCreateFirstProject = tvCreateFirstProject;
    this.projectActionButton = projectActionButton;
    this.sortButton = sortButton;
    this.ivProjectColorTag = ivProjectColorTag;
    this.ivHelpAndSettings = ivHelpAndSettings;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
