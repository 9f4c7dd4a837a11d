package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.R;

import androidx.viewbinding.ViewBinding;

/**
 * Stores only the root; variant 0 expects a TextView root and other values a LinearLayout.
 */
public final class NextPageBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  @NonNull
  public final View rootView;

  // The root under the name the footer holder reads it by.
  @NonNull
  public final View root;

  public NextPageBinding(@NonNull View rootView, int variant)
  {
    this.variant = variant;
    this.rootView = rootView;
    this.root = rootView;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    // The cast follows variant, so a root that does not match it throws ClassCastException.
    switch (variant)
    {
      case 0:
        return (TextView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static NextPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    View rootView = inflater.inflate(R.layout.item_next_page, parent, false);
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    // inflate always builds variant 1, so item_next_page needs a LinearLayout root.
    return new NextPageBinding((LinearLayout) rootView, 1);
  }

  /** The same inflation for a parent typed as a ViewGroup (an adapter's onCreateViewHolder parent). */
  @NonNull
  public static NextPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup parent)
  {
    View rootView = inflater.inflate(R.layout.item_next_page, parent, false);
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new NextPageBinding((LinearLayout) rootView, 1);
  }
}
