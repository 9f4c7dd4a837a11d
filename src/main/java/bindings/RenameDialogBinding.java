/*
 * Ties R.layout.rename_dialog to typed fields for an error text, a project list RecyclerView and a
 * first-project text. Every inflate overload ends in the three-argument one. That overload
 * inflates without attaching, adds the root to the parent afterwards when asked, and so always
 * binds the layout's own top view. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.rename_dialog; fields as the code that reads them names them.
 */
public final class RenameDialogBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView rvProjectsList;

  @NonNull
  public final TextView tvCreateFirstProject;

  public RenameDialogBinding(@NonNull View rootView, @NonNull TextView errorText, @NonNull RecyclerView rvProjectsList, @NonNull TextView tvCreateFirstProject)
  {
    this.rootView = rootView;
    this.errorText = errorText;
    this.rvProjectsList = rvProjectsList;
    this.tvCreateFirstProject = tvCreateFirstProject;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the layout root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passing parent with attach false still lets parent create layout params for the root.
    // Attaching by hand below keeps root, not parent, as the view that bind searches.
    View root = inflater.inflate(R.layout.rename_dialog, parent, false);
    if (attachToParent)
    {
      // parent must be non-null when attachToParent is true; the one- and two-argument overloads
      // pass false and never get here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogBinding bind(@NonNull View rootView)
  {
    // id keeps the last id tried, so the message after a break names the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw.
    missingId:
    {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null)
      {
        break missingId;
      }

      id = R.id.rvProjectsList;
      RecyclerView rvProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectsList == null)
      {
        break missingId;
      }

      id = R.id.tvCreateFirstProject;
      TextView tvCreateFirstProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFirstProject == null)
      {
        break missingId;
      }

      // Reached only once all three views are found.
      return new RenameDialogBinding(rootView, errorText, rvProjectsList, tvCreateFirstProject);
    }
    // For a missing rvProjectsList, the message is "Missing required view with ID: " followed by
    // the full resource name ending in id/rvProjectsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
