/*
 * Carries the views of three different panel layouts in one set of broadly typed fields, and the
 * constructor used decides which layout a binding describes. Each constructor sets variant itself:
 * 0 for a RelativeLayout root with an expandable section, 2 for a ConstraintLayout root with a
 * barrier and a scroll view, and 1 for a ConstraintLayout root with a text input, a spinner and a
 * list. Field names do not match the views in every variant, so callers must check variant before
 * casting a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnodor.luma.widget.ChainTextView;
import com.pelnodor.luma.widget.SpinnerView;

import androidx.viewbinding.ViewBinding;
import net.cachapa.expandablelayout.ExpandableLayout;

public final class PanelBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  /**
   * Typed as ViewGroup because the root is a RelativeLayout in variant 0 and a ConstraintLayout
   * otherwise.
   */
  public final ViewGroup root;

  /**
   * A LinearLayout in variant 0, a ChainTextView in variant 1 and a TextView in variant 2.
   */
  public final View listPanel;

  public final View secondaryPanel;

  public final View footerPanel;

  public final View tertiaryPanel;

  public final View quaternaryPanel;

  /**
   * An ExpandableLayout only in variant 0; variant 1 stores a TextInputLayout here and variant 2 a
   * TextView.
   */
  public final View expandable;

  /**
   * An ImageView in variants 0 and 1 but a TextView in variant 2, so it is not typed like iconOne
   * to iconThree.
   */
  public final View iconFour;

  /**
   * Same split as iconFour: an ImageView in variants 0 and 1, a TextView in variant 2.
   */
  public final View iconFive;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final TextView subtitleText;

  public final TextView titleText;

  public PanelBinding(RelativeLayout root, ExpandableLayout expandable, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      LinearLayout listPanel, RelativeLayout secondaryPanel, LinearLayout footerPanel,
      RelativeLayout tertiaryPanel, RelativeLayout quaternaryPanel, TextView titleText,
      TextView subtitleText)
  {
    this.variant = 0;
    this.root = root;
    this.expandable = expandable;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.listPanel = listPanel;
    this.secondaryPanel = secondaryPanel;
    this.footerPanel = footerPanel;
    this.tertiaryPanel = tertiaryPanel;
    this.quaternaryPanel = quaternaryPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public PanelBinding(ConstraintLayout root, Barrier secondaryPanel, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ScrollView tertiaryPanel, TextView titleText,
      TextView subtitleText, TextView quaternaryPanel, TextView expandable, TextView iconFour,
      TextView iconFive, TextView listPanel, TextView footerPanel)
  {
    // This constructor, declared second, sets variant 2, so the code cannot be inferred from
    // constructor order.
    this.variant = 2;
    this.root = root;
    this.secondaryPanel = secondaryPanel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.tertiaryPanel = tertiaryPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.quaternaryPanel = quaternaryPanel;
    this.expandable = expandable;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.listPanel = listPanel;
    this.footerPanel = footerPanel;
  }

  public PanelBinding(ConstraintLayout root, TextInputEditText secondaryPanel, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      SpinnerView tertiaryPanel, RecyclerView quaternaryPanel, TextInputLayout expandable,
      TextView titleText, ChainTextView listPanel, TextView subtitleText, TextView footerPanel)
  {
    // Variant 1: secondaryPanel is the text field, tertiaryPanel the spinner and quaternaryPanel
    // the RecyclerView.
    this.variant = 1;
    this.root = root;
    this.secondaryPanel = secondaryPanel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.tertiaryPanel = tertiaryPanel;
    this.quaternaryPanel = quaternaryPanel;
    this.expandable = expandable;
    this.titleText = titleText;
    this.listPanel = listPanel;
    this.subtitleText = subtitleText;
    this.footerPanel = footerPanel;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    // Only the variant 0 constructor takes a RelativeLayout root, and both others take a
    // ConstraintLayout, so the default branch covers variants 1 and 2.
    switch (variant)
    {
      case 0:
        return (RelativeLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }
}
