package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.widget.PieProgressView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class ReverseDialogBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final PieProgressView ppProgress;
  public final TextView tvCancel;
  public final TextView tvProgress;

  public ReverseDialogBinding(LinearLayout rootView, PieProgressView ppProgress, TextView tvCancel, TextView tvProgress)
  {
    this.rootView = rootView;
    this.ppProgress = ppProgress;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
