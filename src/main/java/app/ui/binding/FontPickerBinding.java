package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FontPickerBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView valueView;

  @NonNull
  public final TextView editText;

  public FontPickerBinding(@NonNull View rootView, @NonNull View firstView, @NonNull RecyclerView valueView, @NonNull TextView editText)
  {
    this.rootView = rootView;
    this.firstView = firstView;
    this.valueView = valueView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
