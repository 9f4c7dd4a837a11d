package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentTrimBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWrongMessage;

  @NonNull
  public final View markerEditor;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final View slider;

  public FragmentTrimBinding(@NonNull View rootView, @NonNull TextView tvWrongMessage, @NonNull View markerEditor, @NonNull FrameLayout surfaceContainer, @NonNull View slider)
  {
    this.rootView = rootView;
    this.tvWrongMessage = tvWrongMessage;
    this.markerEditor = markerEditor;
    this.surfaceContainer = surfaceContainer;
    this.slider = slider;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
