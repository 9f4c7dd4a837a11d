package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.PieProgressView;

/**
 * Holds the views of R.layout.dialog_proxy_progress; fields as the code that reads them names them.
 */
public final class DialogProxyProgressBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View isClickable;

  /** The proxy-rendering progress views PlayerFragment fills: file name, pie progress, message, cancel. */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final PieProgressView progressView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnCancel;

  public DialogProxyProgressBinding(@NonNull View rootView, @NonNull View isClickable,
      @NonNull TextView tvProgress, @NonNull PieProgressView progressView, @NonNull TextView tvMessage,
      @NonNull TextView btnCancel)
  {
    this.rootView = rootView;
    this.isClickable = isClickable;
    this.tvProgress = tvProgress;
    this.progressView = progressView;
    this.tvMessage = tvMessage;
    this.btnCancel = btnCancel;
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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null)
      {
        break missingId;
      }

      id = R.id.progressView;
      PieProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null)
      {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null)
      {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null)
      {
        break missingId;
      }

      return new DialogProxyProgressBinding(rootView, isClickable, tvProgress, progressView, tvMessage, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
