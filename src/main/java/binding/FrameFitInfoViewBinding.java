package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.frame_fit_info_view; fields as the code that reads them names them.
 */
public final class FrameFitInfoViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public FrameFitInfoViewBinding(@NonNull View rootView)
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
  public static FrameFitInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    if (parent == null)
    {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.frame_fit_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FrameFitInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.frame_fit_info_view, parent, attachToParent);
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static FrameFitInfoViewBinding bind(@NonNull View rootView)
  {
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new FrameFitInfoViewBinding(rootView);
  }
}
