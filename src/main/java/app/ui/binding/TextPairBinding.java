/*
 * Holds two TextViews with no container: the first text view serves as the root and is returned by
 * both getRoot and getRootText, while the second is reachable only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBinding(TextView firstText, TextView secondText, int variant)
  {
    this.variant = variant;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public final TextView getRootText()
  {
    return firstText;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return firstText;
  }
}
