/*
 * Wraps the inflated import-project window with typed fields for ten required child views plus two
 * optional ones. inflate builds R.layout.import_project_window and passes its root to bind. bind
 * checks the required ids in a fixed order and throws, naming the first one it did not find. Only
 * after the required set succeeds does bind look up tvUsername and spinner. It stores them in
 * non-final fields, which stay null if the layout lacks those ids and can be reassigned later by
 * any caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelnodor.luma.widget.SpinnerView;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.ChainTextView;

/**
 * Holds the views of R.layout.import_project_window; fields as ImportProjectWindow, which reads them, names them.
 */
public final class ImportProjectWindowBinding implements ViewBinding
{
  /**
   * The root given to bind; all lookups search beneath it, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCloseImportProjectWindow;

  @NonNull
  public final RecyclerView rvImportProjects;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ChainTextView tvImportProjectWindowName;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EditText etSearchProjects;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivProjectSorting;

  /**
   * Kept as plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View tilSearchProjects;

  @NonNull
  public final TextView tvAvailableSize;

  /** The signed-in account's name (ImportWindowObserver shows it while a source is open). */
  public TextView tvUsername;

  /** The loading spinner beside ivProgress (ImportWindowObserver starts and stops it). */
  public SpinnerView spinner;

  /**
   * Leaves tvUsername and spinner null; bind fills them after construction, so a binding built
   * directly through this constructor has neither.
   */
  public ImportProjectWindowBinding(@NonNull View rootView, @NonNull ImageView ivCloseImportProjectWindow, @NonNull RecyclerView rvImportProjects, @NonNull ImageView ivSignOut, @NonNull ChainTextView tvImportProjectWindowName, @NonNull ImageView ivSearch, @NonNull EditText etSearchProjects, @NonNull ImageView ivProgress, @NonNull ImageView ivProjectSorting, @NonNull View tilSearchProjects, @NonNull TextView tvAvailableSize)
  {
    this.rootView = rootView;
    this.ivCloseImportProjectWindow = ivCloseImportProjectWindow;
    this.rvImportProjects = rvImportProjects;
    this.ivSignOut = ivSignOut;
    this.tvImportProjectWindowName = tvImportProjectWindowName;
    this.ivSearch = ivSearch;
    this.etSearchProjects = etSearchProjects;
    this.ivProgress = ivProgress;
    this.ivProjectSorting = ivProjectSorting;
    this.tilSearchProjects = tilSearchProjects;
    this.tvAvailableSize = tvAvailableSize;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ImportProjectWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Only the three-argument inflate exists here, so callers must pass the parent and attach flag
    // themselves; inflating with false and adding by hand keeps the parent's layout params while
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.import_project_window, parent, false);
    if (attachToParent)
    {
      // A true attach flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportProjectWindowBinding bind(@NonNull View rootView)
  {
    // Tracks the id being looked up, so the message after a break names the missing view.
    int id;
    missingId:
    {
      // findChildViewById searches only the descendants of rootView and returns null for a root
      // that is not a ViewGroup, which ends in the throw below.
      id = R.id.ivCloseImportProjectWindow;
      ImageView ivCloseImportProjectWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImportProjectWindow == null)
      {
        break missingId;
      }

      id = R.id.rvImportProjects;
      RecyclerView rvImportProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvImportProjects == null)
      {
        break missingId;
      }

      id = R.id.ivSignOut;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null)
      {
        break missingId;
      }

      id = R.id.tvImportProjectWindowName;
      ChainTextView tvImportProjectWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvImportProjectWindowName == null)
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
      EditText etSearchProjects = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProjects == null)
      {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null)
      {
        break missingId;
      }

      id = R.id.ivProjectSorting;
      ImageView ivProjectSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectSorting == null)
      {
        break missingId;
      }

      id = R.id.tilSearchProjects;
      View tilSearchProjects = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchProjects == null)
      {
        break missingId;
      }

      id = R.id.tvAvailableSize;
      TextView tvAvailableSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSize == null)
      {
        break missingId;
      }

      // Reached only when all ten required lookups succeeded.
      ImportProjectWindowBinding binding = new ImportProjectWindowBinding(rootView, ivCloseImportProjectWindow, rvImportProjects, ivSignOut, tvImportProjectWindowName, ivSearch, etSearchProjects, ivProgress, ivProjectSorting, tilSearchProjects, tvAvailableSize);
      // These two lookups are not checked: a missing tvUsername or spinner leaves the field null
      // instead of failing, so any reader of these fields needs a null check.
      binding.tvUsername = ViewBindings.findChildViewById(rootView, R.id.tvUsername);
      binding.spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      return binding;
    }
    // getResourceName gives the full resource name of the failed id, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
