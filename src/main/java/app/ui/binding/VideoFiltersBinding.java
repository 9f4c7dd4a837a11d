/*
 * Inflates or wraps the video_filters layout and checks that it contains the ivAddUserPresets
 * image view, then keeps that view and the root together. Each inflate overload ends in bind,
 * which does the child lookup before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.video_filters; fields as the code that reads them names them.
 */
public final class VideoFiltersBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddUserPresets;

  public VideoFiltersBinding(@NonNull View rootView, @NonNull ImageView ivAddUserPresets)
  {
    this.rootView = rootView;
    this.ivAddUserPresets = ivAddUserPresets;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static VideoFiltersBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The view is inflated unattached and only added with addView when attachToParent is true, so
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.video_filters, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFiltersBinding bind(@NonNull View rootView)
  {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below. That path
    // turns the id into its resource name and throws NullPointerException instead of returning a
    // binding.
    missingId:
    {
      id = R.id.ivAddUserPresets;
      ImageView ivAddUserPresets = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUserPresets == null)
      {
        break missingId;
      }

      return new VideoFiltersBinding(rootView, ivAddUserPresets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
