package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.selector_view; fields as the code that reads them names them.
 */
public final class SelectorViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public SelectorViewBinding(@NonNull View rootView)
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
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    if (parent == null)
    {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.selector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.selector_view, parent, attachToParent);
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static SelectorViewBinding bind(@NonNull View rootView)
  {
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new SelectorViewBinding(rootView);
  }
}
