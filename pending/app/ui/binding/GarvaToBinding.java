package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.garvato.GarvaToFragment;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under). Fields a constructor does not take stay null; variant
 * records which constructor built it.
 */
public final class GarvaToBinding implements ViewBinding
{
  private final GarvaToFragment rootView;


  public final int variant;

  public GarvaToBinding(GarvaToFragment rootView, int variantArg)
  {
    this.rootView = rootView;
    this.variant = variantArg;
  }

  @Override
  @NonNull
  public GarvaToFragment getRoot()
  {
    return rootView;
  }
}
