/*
 * A plain holder. The constructor stores the seven references it is given, with no lookup,
 * inflation or null check, so whatever builds it decides which view fills each field. getRoot
 * returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.SpinnerView;

/**
 * Holds the views of R.layout.dialog_writing_movie; MainActivityTask case 4 builds it. The root
 * ConstraintLayout is also the container.
 */
public final class DialogWritingMovieBinding implements ViewBinding
{
  public final ConstraintLayout root;

  public final PieProgressView progressPie;

  public final ConstraintLayout container;

  public final SpinnerView spinner;

  public final TextView cancelText;

  public final TextView progressText;

  public final TextView titleText;

  /**
   * Nothing is checked here: a null argument is stored as is and fails only when a caller uses
   * that field.
   */
  public DialogWritingMovieBinding(ConstraintLayout root, PieProgressView progressPie,
      ConstraintLayout container, SpinnerView spinner, TextView cancelText, TextView progressText,
      TextView titleText)
  {
    this.root = root;
    this.progressPie = progressPie;
    this.container = container;
    this.spinner = spinner;
    this.cancelText = cancelText;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
