/*
 * Wraps one row of R.layout.item_gallery_list with typed title, info and icon fields. The inflate
 * overloads build the row and pass its root to bind. bind looks up the three ids in order and
 * either returns a binding with all three set or throws, naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.item_gallery_list; fields as the code that reads them names them.
 */
public final class ItemGalleryListBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView icon;

  /**
   * Does no checks itself; the non-null fields are guaranteed only when it is reached through
   * bind.
   */
  public ItemGalleryListBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView info, @NonNull ImageView icon)
  {
    this.rootView = rootView;
    this.title = title;
    this.info = info;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passing the intended parent with attachToParent false applies the row's XML layout params
    // without attaching it; with a null parent those params are not applied.
    View root = inflater.inflate(R.layout.item_gallery_list, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryListBinding bind(@NonNull View rootView)
  {
    // Holds the id being looked up, so a break leaves it naming the view that was not found.
    int id;
    missingId:
    {
      // Lookups run title, then info, then icon; if both title and icon are missing, only title is
      // reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null)
      {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null)
      {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null)
      {
        break missingId;
      }

      return new ItemGalleryListBinding(rootView, title, info, icon);
    }
    // The message carries the full resource name of that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
