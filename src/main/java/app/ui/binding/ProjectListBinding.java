/*
 * Binds the project list screen. inflate builds R.layout.project_list, bind finds its twenty
 * required views one by one and passes them to the constructor, and getRoot returns the root. If
 * any view is absent, bind throws a NullPointerException naming the first such id instead of
 * returning a partly filled binding. The class is not final and its rootView field is public, so
 * the root can be read directly as well as through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.project_list; fields as the code that reads them names them.
 * The project list fragment's own binding (FragmentProjectListBinding, R.layout.fragment_project_list) is one:
 * the fragment's handlers cast its binding to this class.
 */
public class ProjectListBinding implements ViewBinding
{
  /**
   * Public, unlike the private root fields of the other bindings here, so code holding this class
   * can read the root without calling getRoot; both give the same object.
   */
  @NonNull
  public final View rootView;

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

  /**
   * The search row appears under two pairs of names: ivSearch and etSearchProjects, and later
   * searchIcon and searchInput. They come from separate ids, so they are different views.
   */
  @NonNull
  public final TextInputEditText etSearchProjects;

  @NonNull
  public final RecyclerView rvProjectsList;

  /**
   * leftActionButton, rightActionButton, projectActionButton and sortButton are typed as plain
   * View, so callers get only View methods unless they cast.
   */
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
  public final TextView tvCreateFirstProject;

  @NonNull
  public final View projectActionButton;

  @NonNull
  public final View sortButton;

  @NonNull
  public final ImageView ivProjectColorTag;

  @NonNull
  public final ImageView ivHelpAndSettings;

  /**
   * Takes all twenty views in lookup order. Many parameters share a type (seven ImageView, five
   * FrameLayout, four View), so a swapped pair compiles and binds the wrong view without
   * complaint.
   */
  public ProjectListBinding(@NonNull View rootView, @NonNull ImageView ivShare, @NonNull ImageView ivImportProject, @NonNull ImageView ivSorting, @NonNull FrameLayout exportContainer, @NonNull FrameLayout importContainer, @NonNull ImageView ivSearch, @NonNull TextInputEditText etSearchProjects, @NonNull RecyclerView rvProjectsList, @NonNull View leftActionButton, @NonNull View rightActionButton, @NonNull FrameLayout titleContainer, @NonNull FrameLayout actionsContainer, @NonNull FrameLayout searchContainer, @NonNull ImageView searchIcon, @NonNull TextView searchInput, @NonNull TextView tvCreateFirstProject, @NonNull View projectActionButton, @NonNull View sortButton, @NonNull ImageView ivProjectColorTag, @NonNull ImageView ivHelpAndSettings)
  {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivImportProject = ivImportProject;
    this.ivSorting = ivSorting;
    this.exportContainer = exportContainer;
    this.importContainer = importContainer;
    this.ivSearch = ivSearch;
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

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates without attaching and adds the view to parent afterwards only when asked; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.project_list, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView)
  {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found.
    int id;
    missingId:
    {
      // Lookups run in constructor order. For example, if searchContainer is absent, the first
      // twelve views are found, the check on searchContainer breaks out with id set to
      // R.id.searchContainer, and searchIcon through ivHelpAndSettings are never searched. The
      // message then names only searchContainer, even if later views are absent too.
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null)
      {
        break missingId;
      }

      id = R.id.ivImportProject;
      ImageView ivImportProject = ViewBindings.findChildViewById(rootView, id);
      if (ivImportProject == null)
      {
        break missingId;
      }

      id = R.id.ivSorting;
      ImageView ivSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivSorting == null)
      {
        break missingId;
      }

      id = R.id.exportContainer;
      FrameLayout exportContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportContainer == null)
      {
        break missingId;
      }

      id = R.id.importContainer;
      FrameLayout importContainer = ViewBindings.findChildViewById(rootView, id);
      if (importContainer == null)
      {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null)
      {
        break missingId;
      }

      id = R.id.etSearchProjects;
      // The generic lookup is cast to TextInputEditText on assignment. A view with this id but of
      // another class therefore throws ClassCastException rather than reaching the missing-view
      // message.
      TextInputEditText etSearchProjects = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProjects == null)
      {
        break missingId;
      }

      id = R.id.rvProjectsList;
      RecyclerView rvProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectsList == null)
      {
        break missingId;
      }

      id = R.id.leftActionButton;
      View leftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leftActionButton == null)
      {
        break missingId;
      }

      id = R.id.rightActionButton;
      View rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null)
      {
        break missingId;
      }

      id = R.id.titleContainer;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null)
      {
        break missingId;
      }

      id = R.id.actionsContainer;
      FrameLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null)
      {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null)
      {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null)
      {
        break missingId;
      }

      id = R.id.searchInput;
      TextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null)
      {
        break missingId;
      }

      id = R.id.tvCreateFirstProject;
      TextView tvCreateFirstProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFirstProject == null)
      {
        break missingId;
      }

      id = R.id.projectActionButton;
      View projectActionButton = ViewBindings.findChildViewById(rootView, id);
      if (projectActionButton == null)
      {
        break missingId;
      }

      id = R.id.sortButton;
      View sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null)
      {
        break missingId;
      }

      id = R.id.ivProjectColorTag;
      ImageView ivProjectColorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectColorTag == null)
      {
        break missingId;
      }

      id = R.id.ivHelpAndSettings;
      ImageView ivHelpAndSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpAndSettings == null)
      {
        break missingId;
      }

      // Reached only after all twenty checks pass, so every constructor argument is non-null.
      return new ProjectListBinding(rootView, ivShare, ivImportProject, ivSorting, exportContainer, importContainer, ivSearch, etSearchProjects, rvProjectsList, leftActionButton, rightActionButton, titleContainer, actionsContainer, searchContainer, searchIcon, searchInput, tvCreateFirstProject, projectActionButton, sortButton, ivProjectColorTag, ivHelpAndSettings);
    }
    // Resolves the numeric id to its resource name for the message. This line is reached only by a
    // break, since the block otherwise ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
