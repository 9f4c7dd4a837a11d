/*
 * Binds R.layout.fragment_transition, whose one required child, surfaceContainer, must be a
 * FrameLayout somewhere below the root. The inflate overloads default parent to null and
 * attachToParent to false. They inflate detached, optionally add the root to parent, then call
 * bind, which either returns a binding or throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_transition; fields as the code that reads them names them.
 */
public final class FragmentTransitionBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  /**
   * Never null in a binding built through bind, since bind throws instead of returning one without
   * it.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  public FragmentTransitionBinding(@NonNull View rootView, @NonNull FrameLayout surfaceContainer)
  {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Detached inflation keeps root as the returned view; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionBinding bind(@NonNull View rootView)
  {
    int id;
    // Labeled block: a break skips the return and falls through to the throw, with id still
    // holding the id that was not found.
    missingId:
    {
      id = R.id.surfaceContainer;
      // findChildViewById searches below rootView; if the found view is not a FrameLayout, the
      // implicit cast here throws ClassCastException instead of reaching the missing-id path.
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null)
      {
        break missingId;
      }

      return new FragmentTransitionBinding(rootView, surfaceContainer);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
