/*
 * Wraps R.layout.included_layout, exposing only its root: inflate builds the tree, and bind wraps
 * any non-null view without looking up children, so it has no missing-id failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.included_layout; fields as the code that reads them names them.
 */
public final class IncludedLayoutBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public IncludedLayoutBinding(@NonNull View rootView)
  {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attach false and adding by hand means the returned root is the inflated
    // layout itself; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.included_layout, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView)
  {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
    // null argument into a NullPointerException naming rootView.
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new IncludedLayoutBinding(rootView);
  }
}
