/*
 * Ties R.layout.cleanup to six TextViews. inflate makes the tree and passes it to bind. bind finds
 * every TextView by id and builds the binding, or throws a NullPointerException naming the first
 * id absent from the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.cleanup; fields as the code that reads them names them.
 */
public final class CleanupBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tempFiles;

  @NonNull
  public final TextView unusedCachedMedia;

  @NonNull
  public final TextView allCachedMedia;

  @NonNull
  public final TextView importedMedia;

  @NonNull
  public final TextView inUseReversedMedia;

  @NonNull
  public final TextView inUseProxyMedia;

  public CleanupBinding(@NonNull View rootView, @NonNull TextView tempFiles, @NonNull TextView unusedCachedMedia, @NonNull TextView allCachedMedia, @NonNull TextView importedMedia, @NonNull TextView inUseReversedMedia, @NonNull TextView inUseProxyMedia)
  {
    this.rootView = rootView;
    this.tempFiles = tempFiles;
    this.unusedCachedMedia = unusedCachedMedia;
    this.allCachedMedia = allCachedMedia;
    this.importedMedia = importedMedia;
    this.inUseReversedMedia = inUseReversedMedia;
    this.inUseProxyMedia = inUseProxyMedia;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static CleanupBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Same as passing a null parent and false: the root stays detached, with no parent to generate
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CleanupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so the View returned is the layout's root. A given parent only supplies
    // layout params here and is attached to by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cleanup, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanupBinding bind(@NonNull View rootView)
  {
    // id tracks the id being looked up. It is left at the failing one when a break jumps out, and
    // is read only after the labeled block.
    int id;
    missingId:
    {
      id = R.id.tempFiles;
      // Each lookup must succeed before the next runs. So for a tree with both inUseReversedMedia
      // and inUseProxyMedia missing, the exception names only inUseReversedMedia.
      TextView tempFiles = ViewBindings.findChildViewById(rootView, id);
      if (tempFiles == null)
      {
        break missingId;
      }

      id = R.id.unusedCachedMedia;
      TextView unusedCachedMedia = ViewBindings.findChildViewById(rootView, id);
      if (unusedCachedMedia == null)
      {
        break missingId;
      }

      id = R.id.allCachedMedia;
      TextView allCachedMedia = ViewBindings.findChildViewById(rootView, id);
      if (allCachedMedia == null)
      {
        break missingId;
      }

      id = R.id.importedMedia;
      TextView importedMedia = ViewBindings.findChildViewById(rootView, id);
      if (importedMedia == null)
      {
        break missingId;
      }

      id = R.id.inUseReversedMedia;
      TextView inUseReversedMedia = ViewBindings.findChildViewById(rootView, id);
      if (inUseReversedMedia == null)
      {
        break missingId;
      }

      id = R.id.inUseProxyMedia;
      TextView inUseProxyMedia = ViewBindings.findChildViewById(rootView, id);
      if (inUseProxyMedia == null)
      {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the new binding is
      // set.
      return new CleanupBinding(rootView, tempFiles, unusedCachedMedia, allCachedMedia, importedMedia, inUseReversedMedia, inUseProxyMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stands for a layout that lacks a required view; its message carries
    // the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
