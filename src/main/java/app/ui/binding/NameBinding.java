/*
 * Bundles views that two different callers pass in behind one type. Each constructor fills the
 * fields it takes and sets every other field to null. It stores variant as 0 or 1, so a reader can
 * tell which set is present before touching a field. Only rootView, ivBack, ivExport, ivLogout,
 * tvAvailableSpace and tvUserName are filled by both constructors. The alias fields copy
 * references: logout is ivLogout in both variants, while addFolder and createFolder are
 * ivAddFolder in variant 1 and null in variant 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.widget.ChainTextView;
import com.pelnodor.luma.widget.SpinnerView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under). Fields a constructor does not take stay null; variant
 * records which constructor built it.
 */
public final class NameBinding implements ViewBinding
{
  /**
   * Set by both constructors and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * ivBack, ivExport and ivLogout are taken by both constructors, so they are the only image views
   * usable without checking variant.
   */
  public final ImageView ivBack;
  public final ImageView ivExport;
  public final ImageView ivLogout;
  /**
   * From here down to tvTitle, fields are filled only by the variant 0 constructor, apart from the
   * shared tvAvailableSpace and tvUserName; the variant 1 constructor leaves them null.
   */
  public final ScrollView svSettings;
  public final TextView tvAudioQualitySelector;
  public final TextView tvAudioQualityTitle;
  public final TextView tvAvailableSpace;
  public final TextView tvExportDurationTitle;
  public final TextView tvExportDurationValue;
  public final TextView tvExportInfo;
  public final TextView tvFileFormatSelector;
  public final TextView tvFileFormatTitle;
  public final TextView tvFileSizeTitle;
  public final TextView tvFileSizeValue;
  public final TextView tvSpaceNeededForExportTitle;
  public final TextView tvSpaceNeededForExportValue;
  public final TextView tvTitle;
  public final TextView tvUserName;
  /**
   * From etDescription on, fields are filled only by the variant 1 constructor and stay null in
   * variant 0.
   */
  public final EditText etDescription;
  public final EditText etMovieName;
  public final EditText etTags;
  public final Group groupThirdParty;
  public final ImageView ivAddFolder;
  public final RecyclerView rvList;
  public final SpinnerView spinnerView;
  public final TextView tvCategoryTitle;
  public final TextView tvCategoryValue;
  public final TextView tvMovieInfoTitle;
  public final ChainTextView tvPath;
  public final TextView tvPrivacyTitle;
  public final TextView tvPrivacyValue;

  // The same views under the names other users read them by.
  public final ImageView logout;
  /**
   * addFolder and createFolder both refer to ivAddFolder, so a click listener set through one
   * replaces any set through the other on that same view.
   */
  public final ImageView addFolder;
  public final ImageView createFolder;

  /**
   * Set to 0 by the first constructor and 1 by the second; check it before reading a field that
   * only one of them fills.
   */
  public final int variant;

  /**
   * Variant 0: it takes the settings scroll view and its title and selector views, and sets the
   * thirteen fields of the other set to null below.
   */
  public NameBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivExport, ImageView ivLogout, ScrollView svSettings, TextView tvAudioQualitySelector, TextView tvAudioQualityTitle, TextView tvAvailableSpace, TextView tvExportDurationTitle, TextView tvExportDurationValue, TextView tvExportInfo, TextView tvFileFormatSelector, TextView tvFileFormatTitle, TextView tvFileSizeTitle, TextView tvFileSizeValue, TextView tvSpaceNeededForExportTitle, TextView tvSpaceNeededForExportValue, TextView tvTitle, TextView tvUserName)
  {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivLogout = ivLogout;
    this.svSettings = svSettings;
    this.tvAudioQualitySelector = tvAudioQualitySelector;
    this.tvAudioQualityTitle = tvAudioQualityTitle;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvExportDurationTitle = tvExportDurationTitle;
    this.tvExportDurationValue = tvExportDurationValue;
    this.tvExportInfo = tvExportInfo;
    this.tvFileFormatSelector = tvFileFormatSelector;
    this.tvFileFormatTitle = tvFileFormatTitle;
    this.tvFileSizeTitle = tvFileSizeTitle;
    this.tvFileSizeValue = tvFileSizeValue;
    this.tvSpaceNeededForExportTitle = tvSpaceNeededForExportTitle;
    this.tvSpaceNeededForExportValue = tvSpaceNeededForExportValue;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    // These explicit nulls are required because every field is final and must be assigned exactly
    // once in each constructor.
    this.etDescription = null;
    this.etMovieName = null;
    this.etTags = null;
    this.groupThirdParty = null;
    this.ivAddFolder = null;
    this.rvList = null;
    this.spinnerView = null;
    this.tvCategoryTitle = null;
    this.tvCategoryValue = null;
    this.tvMovieInfoTitle = null;
    this.tvPath = null;
    this.tvPrivacyTitle = null;
    this.tvPrivacyValue = null;
    this.logout = ivLogout;
    this.addFolder = null;
    this.createFolder = null;
    this.variant = 0;
  }

  /**
   * Variant 1: its parameter order differs from the first constructor (ivBack comes after
   * ivAddFolder here), so an argument list cannot be moved between the two unchanged.
   */
  public NameBinding(ConstraintLayout rootView, EditText etDescription, EditText etMovieName, EditText etTags, Group groupThirdParty, ImageView ivAddFolder, ImageView ivBack, ImageView ivExport, ImageView ivLogout, RecyclerView rvList, SpinnerView spinnerView, TextView tvAvailableSpace, TextView tvCategoryTitle, TextView tvCategoryValue, TextView tvMovieInfoTitle, ChainTextView tvPath, TextView tvPrivacyTitle, TextView tvPrivacyValue, TextView tvUserName)
  {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivLogout = ivLogout;
    // The thirteen fields that only variant 0 takes are nulled here, leaving svSettings and the
    // title and selector views unusable in this variant.
    this.svSettings = null;
    this.tvAudioQualitySelector = null;
    this.tvAudioQualityTitle = null;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvExportDurationTitle = null;
    this.tvExportDurationValue = null;
    this.tvExportInfo = null;
    this.tvFileFormatSelector = null;
    this.tvFileFormatTitle = null;
    this.tvFileSizeTitle = null;
    this.tvFileSizeValue = null;
    this.tvSpaceNeededForExportTitle = null;
    this.tvSpaceNeededForExportValue = null;
    this.tvTitle = null;
    this.tvUserName = tvUserName;
    this.etDescription = etDescription;
    this.etMovieName = etMovieName;
    this.etTags = etTags;
    this.groupThirdParty = groupThirdParty;
    this.ivAddFolder = ivAddFolder;
    this.rvList = rvList;
    this.spinnerView = spinnerView;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCategoryValue = tvCategoryValue;
    this.tvMovieInfoTitle = tvMovieInfoTitle;
    this.tvPath = tvPath;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvPrivacyValue = tvPrivacyValue;
    this.logout = ivLogout;
    // In this variant both aliases share ivAddFolder.
    this.addFolder = ivAddFolder;
    this.createFolder = ivAddFolder;
    this.variant = 1;
  }

  /**
   * Returns the same ConstraintLayout in both variants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
