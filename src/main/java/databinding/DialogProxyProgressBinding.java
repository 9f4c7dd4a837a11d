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
 * Holds the views of R.layout.dialog_proxy_progress; fields as the code that reads them names them.
 */
public final class DialogProxyProgressBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View isClickable;

  public DialogProxyProgressBinding(@NonNull View rootView, @NonNull View isClickable)
  {
    this.rootView = rootView;
    this.isClickable = isClickable;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogProxyProgressBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProxyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogProxyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.dialog_proxy_progress, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProxyProgressBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.isClickable;
      View isClickable = ViewBindings.findChildViewById(rootView, id);
      if (isClickable == null)
      {
        break missingId;
      }

      return new DialogProxyProgressBinding(rootView, isClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
