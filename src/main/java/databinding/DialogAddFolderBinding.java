package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class DialogAddFolderBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWrongMessage;

  @NonNull
  public final View markerEditor;

  public DialogAddFolderBinding(@NonNull View rootView, @NonNull TextView tvWrongMessage, @NonNull View markerEditor)
  {
    this.rootView = rootView;
    this.tvWrongMessage = tvWrongMessage;
    this.markerEditor = markerEditor;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
