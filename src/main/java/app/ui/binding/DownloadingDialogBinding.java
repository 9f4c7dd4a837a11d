/*
 * Inflates the downloading dialog layout and exposes its pie progress, spinner, cancel, progress
 * and title views. inflate checks five child ids in order and throws a NullPointerException naming
 * the first one absent. The root ConstraintLayout is exposed both as root and as container, and
 * two extra fields point at the same progress pie and progress text objects, so callers reading
 * either name get identical views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.SpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadingDialogBinding implements ViewBinding
{
  public final ConstraintLayout root;

  public final PieProgressView progressPie;

  public final ConstraintLayout container;

  public final SpinnerView spinner;

  public final TextView cancelText;

  public final TextView progressText;

  public final TextView titleText;

  /** progressPie and progressText under the view ids the project list's missing-media search dialog reads. */
  public final PieProgressView ppProgress;

  public final TextView tvProgress;

  /**
   * When built by inflate, container receives the same object as root, so changes made through
   * either field affect one view.
   */
  public DownloadingDialogBinding(ConstraintLayout root, PieProgressView progressPie,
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
    // Assigned from the same parameters as progressPie and progressText, so each pair is a single
    // object and progress set through one name shows through the other.
    this.ppProgress = progressPie;
    this.tvProgress = progressText;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }

  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With a null parent, the layout width and height set on the root in XML are not turned into
    // layout params; whatever adds this view decides its size.
    View rootView = inflater.inflate(R.layout.dialog_downloading, null, false);
    int id;
    missingId: {
      id = R.id.ppProgress;
      PieProgressView progressPie = (PieProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressPie == null)
      {
        break missingId;
      }

      // The root is reused as container rather than looked up, so it needs no id check; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.svSpinner;
      SpinnerView spinner = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null)
      {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null)
      {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null)
      {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null)
      {
        break missingId;
      }

      return new DownloadingDialogBinding(container, progressPie, container,
          spinner, cancelText, progressText, titleText);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
