package app.ui.binding;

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
public final class TitleBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final PieProgressView ppProgress;
  public final TextView tvCancel;
  public final TextView tvDefaultTitle;
  public final TextView tvFileName;
  public final TextView tvSpecialTitle;

  // The same views under the names other users read them by.
  public final TextView tvProgressText;
  public final PieProgressView pieProgress;
  public final TextView btnAction;
  // The proxy rendering dialog's view and cancel button as PlayerFragmentLambda 11 reads them.
  public final LinearLayout root;
  public final TextView btnCancel;

  public TitleBinding(LinearLayout rootView, PieProgressView ppProgress, TextView tvCancel, TextView tvDefaultTitle, TextView tvFileName, TextView tvSpecialTitle)
  {
    this.rootView = rootView;
    this.ppProgress = ppProgress;
    this.tvCancel = tvCancel;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvFileName = tvFileName;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvProgressText = tvFileName;
    this.pieProgress = ppProgress;
    this.btnAction = tvCancel;
    this.root = rootView;
    this.btnCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
