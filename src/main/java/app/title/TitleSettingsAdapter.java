/*
 * Feeds a RecyclerView with one expandable settings row per TitleLayer, using ListAdapter so that
 * each newly submitted list is diffed through the shared ITEM_CALLBACK. The constructor takes 42
 * Kotlin function objects and stores each in a public final field. Within this class those fields
 * are only assigned; every view holder is given the adapter itself, which is how it can reach
 * them. onCreateViewHolder finds every required child of the row, first under the row root and
 * then under its settings container. It wraps the settings views in a PercentBinding and the whole
 * row in a LayoutVariantHolder, and passes that to a new TitleLayerViewHolder; onBindViewHolder
 * then hands each position's TitleLayer to that holder's bindModel.
 */
package app.title;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.ui.binding.LayoutVariantHolder;
import app.ui.binding.PercentBinding;
import app.audio.filters.ActionHandler;
import app.fontpicker.MultiTypeDiffCallback;
import app.titles.DelegatingFunction;
import app.titles.ImportTitleMediaAction;
import app.titles.TitleActionLambda;
import app.titles.TitleEditLambda;
import app.titles.TitleFunctionAdapter;
import app.titles.ViewFactory;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;

/**
 * ListAdapter is used as a raw type, so the item type is never declared: getItem returns Object,
 * and the cast to TitleLayer in onBindViewHolder is the only type check. A submitted list that
 * holds anything else is accepted by submitList and fails only when that position is bound, with
 * ClassCastException.
 */
public final class TitleSettingsAdapter extends ListAdapter {
    /**
     * One static instance, created when the class loads, shared by every adapter of this class and
     * passed to the ListAdapter constructor. ListAdapter uses it to compare old and new items when
     * a list is submitted, so anything it keeps is shared across all adapters.
     */
    public static final MultiTypeDiffCallback ITEM_CALLBACK = new MultiTypeDiffCallback(7);

    /**
     * The first three constructor arguments are stored under these names. Like every callback
     * field here they use raw Kotlin function types, so the compiler checks neither argument types
     * nor result type; a call through invoke takes and returns Object, and a wrong type only fails
     * at run time inside the function.
     */
    public final Function1 resources;
    /**
     * A Function0, so a reader calls invoke() with no arguments; the value is produced each time
     * it is invoked and is not cached by this class.
     */
    public final Function0 theme;
    /**
     * The only two-argument function among the fields; a caller must pass exactly two arguments to
     * invoke.
     */
    public final Function2 colorFormatter;

    /**
     * Constructor positions four to nine, six one-argument functions in a row. Because they share
     * a type, passing two of them in swapped order still compiles and routes each value to the
     * other field.
     */
    public final Function1 onAngleChanged;
    public final Function1 onRotationChanged;
    public final Function1 onGravityChanged;
    public final Function1 onAlignmentChanged;
    public final Function1 onTextStyleChanged;
    public final Function1 onVisibilityChanged;

    /**
     * The only three-argument callbacks, filled from constructor positions ten and eleven. A
     * reader has to supply all three arguments to invoke, with types the compiler does not check.
     */
    public final Function3 onEdgeChanged;
    public final Function3 onFaceChanged;

    /**
     * Positions twelve to nineteen mix arities: onShadowChanged and onTitleSelected are Function0
     * and so cannot receive a value, while the six others each take one argument.
     */
    public final Function1 onFontChanged;
    public final Function1 onImageChanged;
    public final Function0 onShadowChanged;
    public final Function0 onTitleSelected;
    public final Function1 onTitleDeleted;
    public final Function1 onTitleHidden;
    public final Function1 onTitleReordered;
    public final Function1 onTitleShown;

    /**
     * Positions twenty to thirty-four. onEdgeWidthChanged, onFaceOpacityChanged, onOpacityChanged,
     * onScaleChanged and onShadowOpacityChanged are Function0 and take no argument; the other ten
     * take one. The type of each field, not its name, decides how it can be invoked.
     */
    public final Function1 onTitleEdited;
    public final Function1 onCenterXChanged;
    public final Function1 onCenterYChanged;
    public final Function1 onEdgeOpacityChanged;
    public final Function0 onEdgeWidthChanged;
    public final Function0 onFaceOpacityChanged;
    public final Function1 onFontSizeChanged;
    public final Function1 onLineSpacingChanged;
    public final Function0 onOpacityChanged;
    public final Function0 onScaleChanged;
    public final Function1 onScaleXChanged;
    public final Function1 onScaleYChanged;
    public final Function1 onShadowBlurChanged;
    public final Function1 onShadowDistanceChanged;
    public final Function0 onShadowOpacityChanged;

    /**
     * Positions thirty-five to thirty-nine, five one-argument functions of identical raw type; the
     * compiler cannot tell them apart, so their constructor order is the only thing that keeps
     * them in the right fields.
     */
    public final Function1 onImageImported;
    public final Function1 onEdgeColorPicked;
    public final Function1 onFaceColorPicked;
    public final Function1 onShadowColorPicked;
    public final Function1 onFontSelected;

    /**
     * The last three positions. onDeleteClicked is a Function0 filled from the final constructor
     * parameter, whatever that parameter is called.
     */
    public final Function1 onGravityHorizontalChanged;
    public final Function1 onGravityVerticalChanged;
    public final Function0 onDeleteClicked;

    /**
     * Stores each argument in the field assigned from it below, strictly by position: 42
     * parameters go to 42 fields with no wrapping, copying or null check, so a null argument is
     * kept as is. Long runs of same-typed parameters (for example positions sixteen to
     * twenty-three are all Function1) mean a reordered call still compiles and quietly swaps
     * callbacks. Callers must keep this exact order.
     */
    public TitleSettingsAdapter(Function1 titleEditLambda, Function0 actionHandler, Function2 forwardingFunction2, Function1 delegatingFunction, Function1 delegatingFunction2, Function1 titleEditLambda2, Function1 titleEditLambda3, Function1 titleEditLambda4, Function1 titleEditLambda5, Function3 titleActionLambda, Function3 titleActionLambda2, Function1 titleEditLambda6, Function1 titleEditLambda7, Function0 viewFactory, Function0 actionCallback, Function1 delegatingFunction3, Function1 delegatingFunction4, Function1 delegatingFunction5, Function1 delegatingFunction6, Function1 titleFunctionAdapter, Function1 titleFunctionAdapter2, Function1 titleFunctionAdapter3, Function1 titleFunctionAdapter4, Function0 viewFactory2, Function0 actionHandler2, Function1 titleFunctionAdapter5, Function1 titleFunctionAdapter6, Function0 viewFactory3, Function0 actionHandler3, Function1 titleFunctionAdapter7, Function1 titleFunctionAdapter8, Function1 titleFunctionAdapter9, Function1 titleFunctionAdapter10, Function0 actionHandler4, Function1 titleFunctionAdapter11, Function1 titleFunctionAdapter12, Function1 titleFunctionAdapter13, Function1 titleFunctionAdapter14, Function1 titleFunctionAdapter15, Function1 titleFunctionAdapter16, Function1 titleFunctionAdapter17, Function0 importTitleMediaAction) {
        // Passes the shared diff callback to ListAdapter; Java requires this call first, so
        // diffing is set up before any field below is assigned.
        super(ITEM_CALLBACK);
        // From here on each assignment copies one argument into its field; the field names are
        // what the view holder can read through the adapter reference.
        this.resources = titleEditLambda;
        this.theme = actionHandler;
        this.colorFormatter = forwardingFunction2;
        this.onAngleChanged = delegatingFunction;
        this.onRotationChanged = delegatingFunction2;
        this.onGravityChanged = titleEditLambda2;
        this.onAlignmentChanged = titleEditLambda3;
        this.onTextStyleChanged = titleEditLambda4;
        this.onVisibilityChanged = titleEditLambda5;
        this.onEdgeChanged = titleActionLambda;
        this.onFaceChanged = titleActionLambda2;
        this.onFontChanged = titleEditLambda6;
        this.onImageChanged = titleEditLambda7;
        this.onShadowChanged = viewFactory;
        this.onTitleSelected = actionCallback;
        this.onTitleDeleted = delegatingFunction3;
        this.onTitleHidden = delegatingFunction4;
        this.onTitleReordered = delegatingFunction5;
        this.onTitleShown = delegatingFunction6;
        this.onTitleEdited = titleFunctionAdapter;
        this.onCenterXChanged = titleFunctionAdapter2;
        this.onCenterYChanged = titleFunctionAdapter3;
        this.onEdgeOpacityChanged = titleFunctionAdapter4;
        this.onEdgeWidthChanged = viewFactory2;
        this.onFaceOpacityChanged = actionHandler2;
        this.onFontSizeChanged = titleFunctionAdapter5;
        this.onLineSpacingChanged = titleFunctionAdapter6;
        this.onOpacityChanged = viewFactory3;
        this.onScaleChanged = actionHandler3;
        this.onScaleXChanged = titleFunctionAdapter7;
        this.onScaleYChanged = titleFunctionAdapter8;
        this.onShadowBlurChanged = titleFunctionAdapter9;
        this.onShadowDistanceChanged = titleFunctionAdapter10;
        this.onShadowOpacityChanged = actionHandler4;
        this.onImageImported = titleFunctionAdapter11;
        this.onEdgeColorPicked = titleFunctionAdapter12;
        this.onFaceColorPicked = titleFunctionAdapter13;
        this.onShadowColorPicked = titleFunctionAdapter14;
        this.onFontSelected = titleFunctionAdapter15;
        this.onGravityHorizontalChanged = titleFunctionAdapter16;
        this.onGravityVerticalChanged = titleFunctionAdapter17;
        this.onDeleteClicked = importTitleMediaAction;
    }

    /**
     * RecyclerView calls this with a holder that this adapter created. onCreateViewHolder returns
     * only TitleLayerViewHolder and ignores the view type, so the cast below holds for every
     * holder it creates.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A holder of any other class here would throw ClassCastException; none is produced by
        // this adapter.
        TitleLayerViewHolder bindViewCoroutine = (TitleLayerViewHolder) viewHolder;
        // getItem reads the list ListAdapter last committed, not one still being diffed, so i must
        // lie between 0 and getItemCount() minus 1 or the list lookup throws
        // IndexOutOfBoundsException.
        Object item = getItem(i);
        // The raw item is cast to TitleLayer here; all per-row filling of values and listeners
        // happens in bindModel, not in this adapter.
        bindViewCoroutine.bindModel((TitleLayer) item);
    }

    // Inflates the item layout and binds its views; a missing required view throws with its resource name.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Assigned only on the failure paths: it becomes the view whose search came back empty,
        // either the row root or the settings container, and its Resources turn the missing ID
        // into a readable name for the exception at the end.
        View view;
        // Everything below searches the view returned here, named inflate, or its settings
        // container. That view must hold every required ID. It is also cast to LinearLayout only
        // on the success path, so a root of another class throws ClassCastException there rather
        // than reaching the missing-view message.
        View inflate = g6_2.f(recyclerView, R.layout.item_title_settings, recyclerView, false);
        // ViewBindings.findChildViewById returns null when no descendant of the given view carries
        // the ID, which is what each null test catches. A view that has the ID but is of another
        // class passes the lookup and fails the cast with ClassCastException instead. These first
        // seven lookups search the row root, and their failure branches write the R.id constant
        // directly.
        ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(inflate, R.id.expandableLayout);
        if (expandableLayout != null) {
            // The five icons under the row root (arrow, delete, hide, reorder, show) are checked
            // in this order. Only the first absent one is reported: if both ivHide and ivShow were
            // missing, the message would name ivHide alone, because its else branch ends the
            // nesting first.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivArrow);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDelete);
                if (imageView2 != null) {
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivHide);
                    if (imageView3 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivReorder);
                        if (imageView4 != null) {
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivShow);
                            if (imageView5 != null) {
                                // Held as a plain View for now. Every lookup from here until
                                // PercentBinding is built searches inside it, not the row root, so
                                // these IDs count only as descendants of this container. It is
                                // cast to LinearLayout only after all its image views are found.
                                View findViewById = ViewBindings.findChildViewById(inflate, R.id.settingsContainer);
                                if (findViewById != null) {
                                    // i2 is set to each ID just before that ID is looked up, so
                                    // every else branch below can copy it into i without naming
                                    // the ID again. For example, if avRotationAngle is absent, i2
                                    // still holds R.id.avRotationAngle when control falls through
                                    // to the throw. Lookups under the settings container run in
                                    // alphabetical order of their ID names.
                                    int i2 = R.id.avRotationAngle;
                                    AngleTunerControlView angleTunerControlView = (AngleTunerControlView) ViewBindings.findChildViewById(findViewById, R.id.avRotationAngle);
                                    if (angleTunerControlView != null) {
                                        // Second angle tuner, searched in the same container; both
                                        // tuners must be AngleTunerControlView or the cast throws.
                                        i2 = R.id.avShadowAngle;
                                        AngleTunerControlView angleTunerControlView2 = (AngleTunerControlView) ViewBindings.findChildViewById(findViewById, R.id.avShadowAngle);
                                        if (angleTunerControlView2 != null) {
                                            // Six gravity buttons follow (bottom, centre
                                            // horizontal, centre vertical, end, start, top). They
                                            // are found in this order and passed to PercentBinding
                                            // in the same order, as its fourth to ninth arguments.
                                            i2 = R.id.bBottomGravity;
                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bBottomGravity);
                                            if (materialButton != null) {
                                                i2 = R.id.bCenterHorizontalGravity;
                                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bCenterHorizontalGravity);
                                                if (materialButton2 != null) {
                                                    i2 = R.id.bCenterVerticalGravity;
                                                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bCenterVerticalGravity);
                                                    if (materialButton3 != null) {
                                                        i2 = R.id.bEndGravity;
                                                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bEndGravity);
                                                        if (materialButton4 != null) {
                                                            i2 = R.id.bStartGravity;
                                                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bStartGravity);
                                                            if (materialButton5 != null) {
                                                                i2 = R.id.bTopGravity;
                                                                MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.bTopGravity);
                                                                if (materialButton6 != null) {
                                                                    // Two toggle groups, horizontal then vertical. They
                                                                    // are required here as separate views, so finding
                                                                    // the buttons above does not make them optional.
                                                                    i2 = R.id.btgTextHorizontalGravity;
                                                                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(findViewById, R.id.btgTextHorizontalGravity);
                                                                    if (materialButtonToggleGroup != null) {
                                                                        i2 = R.id.btgTextVerticalGravity;
                                                                        MaterialButtonToggleGroup materialButtonToggleGroup2 = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(findViewById, R.id.btgTextVerticalGravity);
                                                                        if (materialButtonToggleGroup2 != null) {
                                                                            // Three section containers follow. Edge and face
                                                                            // must be ConstraintLayout and font must be
                                                                            // LinearLayout; a layout that changes one of these
                                                                            // classes fails at the cast, not at the null test.
                                                                            i2 = R.id.edgeSettingsContainer;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(findViewById, R.id.edgeSettingsContainer);
                                                                            if (constraintLayout != null) {
                                                                                i2 = R.id.faceSettingsContainer;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(findViewById, R.id.faceSettingsContainer);
                                                                                if (constraintLayout2 != null) {
                                                                                    i2 = R.id.fontSettingsContainer;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(findViewById, R.id.fontSettingsContainer);
                                                                                    if (linearLayout2 != null) {
                                                                                        // Fourteen FilterSliderView lookups follow, from
                                                                                        // fsvCenterX to fsvShadowOpacity. Each becomes one
                                                                                        // of PercentBinding's fifteenth to twenty-eighth
                                                                                        // arguments in lookup order, so a slider added in
                                                                                        // the layout must also be added both here and at
                                                                                        // that position.
                                                                                        i2 = R.id.fsvCenterX;
                                                                                        FilterSliderView filterSliderView = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvCenterX);
                                                                                        if (filterSliderView != null) {
                                                                                            i2 = R.id.fsvCenterY;
                                                                                            FilterSliderView filterSliderView2 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvCenterY);
                                                                                            if (filterSliderView2 != null) {
                                                                                                i2 = R.id.fsvEdgeOpacity;
                                                                                                FilterSliderView filterSliderView3 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvEdgeOpacity);
                                                                                                if (filterSliderView3 != null) {
                                                                                                    i2 = R.id.fsvEdgeWidth;
                                                                                                    FilterSliderView filterSliderView4 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvEdgeWidth);
                                                                                                    if (filterSliderView4 != null) {
                                                                                                        i2 = R.id.fsvFaceOpacity;
                                                                                                        FilterSliderView filterSliderView5 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvFaceOpacity);
                                                                                                        if (filterSliderView5 != null) {
                                                                                                            i2 = R.id.fsvFontSize;
                                                                                                            FilterSliderView filterSliderView6 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvFontSize);
                                                                                                            if (filterSliderView6 != null) {
                                                                                                                i2 = R.id.fsvLineSpacing;
                                                                                                                FilterSliderView filterSliderView7 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvLineSpacing);
                                                                                                                if (filterSliderView7 != null) {
                                                                                                                    // Opacity and scale sliders sit in the middle of the
                                                                                                                    // slider run; if fsvScale is absent, its else branch
                                                                                                                    // copies R.id.fsvScale from i2 into i, and no later
                                                                                                                    // lookup in this chain runs.
                                                                                                                    i2 = R.id.fsvOpacity;
                                                                                                                    FilterSliderView filterSliderView8 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvOpacity);
                                                                                                                    if (filterSliderView8 != null) {
                                                                                                                        i2 = R.id.fsvScale;
                                                                                                                        FilterSliderView filterSliderView9 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvScale);
                                                                                                                        if (filterSliderView9 != null) {
                                                                                                                            i2 = R.id.fsvScaleX;
                                                                                                                            FilterSliderView filterSliderView10 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvScaleX);
                                                                                                                            if (filterSliderView10 != null) {
                                                                                                                                i2 = R.id.fsvScaleY;
                                                                                                                                FilterSliderView filterSliderView11 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvScaleY);
                                                                                                                                if (filterSliderView11 != null) {
                                                                                                                                    // The three shadow sliders end the run;
                                                                                                                                    // fsvShadowOpacity is the last FilterSliderView
                                                                                                                                    // checked before the image section.
                                                                                                                                    i2 = R.id.fsvShadowBlur;
                                                                                                                                    FilterSliderView filterSliderView12 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvShadowBlur);
                                                                                                                                    if (filterSliderView12 != null) {
                                                                                                                                        i2 = R.id.fsvShadowDistance;
                                                                                                                                        FilterSliderView filterSliderView13 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvShadowDistance);
                                                                                                                                        if (filterSliderView13 != null) {
                                                                                                                                            i2 = R.id.fsvShadowOpacity;
                                                                                                                                            FilterSliderView filterSliderView14 = (FilterSliderView) ViewBindings.findChildViewById(findViewById, R.id.fsvShadowOpacity);
                                                                                                                                            if (filterSliderView14 != null) {
                                                                                                                                                // Image section container, which must be a
                                                                                                                                                // LinearLayout. It is passed to PercentBinding
                                                                                                                                                // directly after the fourteen sliders.
                                                                                                                                                i2 = R.id.imageSettingsContainer;
                                                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(findViewById, R.id.imageSettingsContainer);
                                                                                                                                                if (linearLayout3 != null) {
                                                                                                                                                    // Six ImageViews follow, a dropper and a swatch for
                                                                                                                                                    // each of edge, face and shadow. They form six
                                                                                                                                                    // consecutive PercentBinding arguments in the same
                                                                                                                                                    // edge, face, shadow order.
                                                                                                                                                    i2 = R.id.ivEdgeColorDropper;
                                                                                                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivEdgeColorDropper);
                                                                                                                                                    if (imageView6 != null) {
                                                                                                                                                        i2 = R.id.ivEdgeColorSwatch;
                                                                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivEdgeColorSwatch);
                                                                                                                                                        if (imageView7 != null) {
                                                                                                                                                            i2 = R.id.ivFaceColorDropper;
                                                                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivFaceColorDropper);
                                                                                                                                                            if (imageView8 != null) {
                                                                                                                                                                i2 = R.id.ivFaceColorSwatch;
                                                                                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivFaceColorSwatch);
                                                                                                                                                                if (imageView9 != null) {
                                                                                                                                                                    i2 = R.id.ivShadowColorDropper;
                                                                                                                                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivShadowColorDropper);
                                                                                                                                                                    if (imageView10 != null) {
                                                                                                                                                                        i2 = R.id.ivShadowColorSwatch;
                                                                                                                                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.ivShadowColorSwatch);
                                                                                                                                                                        if (imageView11 != null) {
                                                                                                                                                                            // Reached only after every lookup above has
                                                                                                                                                                            // succeeded under the container. A container of
                                                                                                                                                                            // another class throws ClassCastException here
                                                                                                                                                                            // rather than producing the missing-view message.
                                                                                                                                                                            // The cast value becomes PercentBinding's first
                                                                                                                                                                            // argument.
                                                                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) findViewById;
                                                                                                                                                                            i2 = R.id.shadowSettingsContainer;
                                                                                                                                                                            // The shadow section container must be a
                                                                                                                                                                            // ConstraintLayout. It is looked up after the cast
                                                                                                                                                                            // above, so its absence is still reported under the
                                                                                                                                                                            // settings container's ID through i2.
                                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(findViewById, R.id.shadowSettingsContainer);
                                                                                                                                                                            if (constraintLayout3 != null) {
                                                                                                                                                                                // Five TextViews end the settings chain. Each is
                                                                                                                                                                                // required: an absent one makes creation throw even
                                                                                                                                                                                // though the image and slider views were all found.
                                                                                                                                                                                i2 = R.id.tvEdgeColor;
                                                                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, R.id.tvEdgeColor);
                                                                                                                                                                                if (textView != null) {
                                                                                                                                                                                    i2 = R.id.tvFaceColor;
                                                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.tvFaceColor);
                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                        i2 = R.id.tvFontSelector;
                                                                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.tvFontSelector);
                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                            i2 = R.id.tvImportImage;
                                                                                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.tvImportImage);
                                                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                                                i2 = R.id.tvShadowColor;
                                                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.tvShadowColor);
                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                    // Built only once all forty settings lookups have
                                                                                                                                                                                                    // succeeded. It receives 36 views: the container
                                                                                                                                                                                                    // first, then the tuners, buttons, toggle groups,
                                                                                                                                                                                                    // containers, sliders and image views in lookup
                                                                                                                                                                                                    // order, and last the font selector text.
                                                                                                                                                                                                    PercentBinding percentBinding = new PercentBinding(linearLayout4, angleTunerControlView, angleTunerControlView2, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, materialButtonToggleGroup, materialButtonToggleGroup2, constraintLayout, constraintLayout2, linearLayout2, filterSliderView, filterSliderView2, filterSliderView3, filterSliderView4, filterSliderView5, filterSliderView6, filterSliderView7, filterSliderView8, filterSliderView9, filterSliderView10, filterSliderView11, filterSliderView12, filterSliderView13, filterSliderView14, linearLayout3, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, textView5);
                                                                                                                                                                                                    // The lookups return to the row root here, after the
                                                                                                                                                                                                    // binding is built. Their failure branches write
                                                                                                                                                                                                    // R.id.topLayout or R.id.tvTitle directly, because
                                                                                                                                                                                                    // i2 still holds the last settings ID.
                                                                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topLayout);
                                                                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                                                                        // The title text is the last required view. If it is
                                                                                                                                                                                                        // missing, the binding built above is discarded and
                                                                                                                                                                                                        // the NullPointerException names tvTitle.
                                                                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                                                            // The only return in this method. The row root, cast
                                                                                                                                                                                                            // to LinearLayout, goes into one LayoutVariantHolder
                                                                                                                                                                                                            // with the six row-level views found first, the
                                                                                                                                                                                                            // settings binding, topLayout and tvTitle. The new
                                                                                                                                                                                                            // TitleLayerViewHolder also receives this adapter,
                                                                                                                                                                                                            // through which it can reach the callback fields.
                                                                                                                                                                                                            return new TitleLayerViewHolder(this, new LayoutVariantHolder((LinearLayout) inflate, expandableLayout, imageView, imageView2, imageView3, imageView4, imageView5, percentBinding, linearLayout5, textView10));
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // tvTitle is missing from the row root; the root
                                                                                                                                                                                                        // supplies the Resources for the message.
                                                                                                                                                                                                        view = inflate;
                                                                                                                                                                                                        // i held the view type, which is not needed after
                                                                                                                                                                                                        // this point, so it is reused to carry the missing
                                                                                                                                                                                                        // ID to the throw.
                                                                                                                                                                                                        i = R.id.tvTitle;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // topLayout is missing from the row root, so the
                                                                                                                                                                                                        // settings binding built above is never used.
                                                                                                                                                                                                        view = inflate;
                                                                                                                                                                                                        i = R.id.topLayout;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // tvShadowColor is missing from the settings
                                                                                                                                                                                                    // container. From here outward, each else branch in
                                                                                                                                                                                                    // this run copies the ID the failing lookup had
                                                                                                                                                                                                    // stored in i2.
                                                                                                                                                                                                    view = findViewById;
                                                                                                                                                                                                    i = i2;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // tvImportImage is missing from the settings
                                                                                                                                                                                                // container.
                                                                                                                                                                                                view = findViewById;
                                                                                                                                                                                                i = i2;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // tvFontSelector is missing from the settings
                                                                                                                                                                                            // container.
                                                                                                                                                                                            view = findViewById;
                                                                                                                                                                                            i = i2;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // tvFaceColor is missing from the settings
                                                                                                                                                                                        // container.
                                                                                                                                                                                        view = findViewById;
                                                                                                                                                                                        i = i2;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // tvEdgeColor is missing from the settings
                                                                                                                                                                                    // container.
                                                                                                                                                                                    view = findViewById;
                                                                                                                                                                                    i = i2;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // shadowSettingsContainer is missing; the container
                                                                                                                                                                                // cast to LinearLayout has already succeeded by this
                                                                                                                                                                                // point.
                                                                                                                                                                                view = findViewById;
                                                                                                                                                                                i = i2;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // ivShadowColorSwatch is missing, so the failure
                                                                                                                                                                            // happens before the container is cast to
                                                                                                                                                                            // LinearLayout.
                                                                                                                                                                            view = findViewById;
                                                                                                                                                                            i = i2;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // ivShadowColorDropper is missing from the settings
                                                                                                                                                                        // container.
                                                                                                                                                                        view = findViewById;
                                                                                                                                                                        i = i2;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // ivFaceColorSwatch is missing from the settings
                                                                                                                                                                    // container.
                                                                                                                                                                    view = findViewById;
                                                                                                                                                                    i = i2;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // ivFaceColorDropper is missing from the settings
                                                                                                                                                                // container.
                                                                                                                                                                view = findViewById;
                                                                                                                                                                i = i2;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // ivEdgeColorSwatch is missing from the settings
                                                                                                                                                            // container.
                                                                                                                                                            view = findViewById;
                                                                                                                                                            i = i2;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // ivEdgeColorDropper is missing from the settings
                                                                                                                                                        // container.
                                                                                                                                                        view = findViewById;
                                                                                                                                                        i = i2;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // imageSettingsContainer is missing from the
                                                                                                                                                    // settings container.
                                                                                                                                                    view = findViewById;
                                                                                                                                                    i = i2;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // fsvShadowOpacity is missing; this is the innermost
                                                                                                                                                // slider branch, taken only when the other thirteen
                                                                                                                                                // sliders were found.
                                                                                                                                                view = findViewById;
                                                                                                                                                i = i2;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // fsvShadowDistance is missing from the settings
                                                                                                                                            // container.
                                                                                                                                            view = findViewById;
                                                                                                                                            i = i2;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // fsvShadowBlur is missing from the settings
                                                                                                                                        // container.
                                                                                                                                        view = findViewById;
                                                                                                                                        i = i2;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // fsvScaleY is missing from the settings container.
                                                                                                                                    view = findViewById;
                                                                                                                                    i = i2;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // fsvScaleX is missing from the settings container.
                                                                                                                                view = findViewById;
                                                                                                                                i = i2;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // fsvScale is missing from the settings container.
                                                                                                                            view = findViewById;
                                                                                                                            i = i2;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // fsvOpacity is missing from the settings container.
                                                                                                                        view = findViewById;
                                                                                                                        i = i2;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // fsvLineSpacing is missing from the settings
                                                                                                                    // container.
                                                                                                                    view = findViewById;
                                                                                                                    i = i2;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // fsvFontSize is missing from the settings
                                                                                                                // container.
                                                                                                                view = findViewById;
                                                                                                                i = i2;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // fsvFaceOpacity is missing from the settings
                                                                                                            // container.
                                                                                                            view = findViewById;
                                                                                                            i = i2;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // fsvEdgeWidth is missing from the settings
                                                                                                        // container.
                                                                                                        view = findViewById;
                                                                                                        i = i2;
                                                                                                    }
                                                                                                } else {
                                                                                                    // fsvEdgeOpacity is missing from the settings
                                                                                                    // container.
                                                                                                    view = findViewById;
                                                                                                    i = i2;
                                                                                                }
                                                                                            } else {
                                                                                                // fsvCenterY is missing from the settings container.
                                                                                                view = findViewById;
                                                                                                i = i2;
                                                                                            }
                                                                                        } else {
                                                                                            // fsvCenterX is missing; it is the first slider
                                                                                            // checked, so no slider lookup has succeeded on this
                                                                                            // path.
                                                                                            view = findViewById;
                                                                                            i = i2;
                                                                                        }
                                                                                    } else {
                                                                                        // fontSettingsContainer is missing from the settings
                                                                                        // container.
                                                                                        view = findViewById;
                                                                                        i = i2;
                                                                                    }
                                                                                } else {
                                                                                    // faceSettingsContainer is missing from the settings
                                                                                    // container.
                                                                                    view = findViewById;
                                                                                    i = i2;
                                                                                }
                                                                            } else {
                                                                                // edgeSettingsContainer is missing from the settings
                                                                                // container.
                                                                                view = findViewById;
                                                                                i = i2;
                                                                            }
                                                                        } else {
                                                                            // btgTextVerticalGravity is missing from the
                                                                            // settings container.
                                                                            view = findViewById;
                                                                            i = i2;
                                                                        }
                                                                    } else {
                                                                        // btgTextHorizontalGravity is missing from the
                                                                        // settings container.
                                                                        view = findViewById;
                                                                        i = i2;
                                                                    }
                                                                } else {
                                                                    // bTopGravity is missing from the settings
                                                                    // container.
                                                                    view = findViewById;
                                                                    i = i2;
                                                                }
                                                            } else {
                                                                // bStartGravity is missing from the settings
                                                                // container.
                                                                view = findViewById;
                                                                i = i2;
                                                            }
                                                        } else {
                                                            // bEndGravity is missing from the settings
                                                            // container.
                                                            view = findViewById;
                                                            i = i2;
                                                        }
                                                    } else {
                                                        // bCenterVerticalGravity is missing from the
                                                        // settings container.
                                                        view = findViewById;
                                                        i = i2;
                                                    }
                                                } else {
                                                    // bCenterHorizontalGravity is missing from the
                                                    // settings container.
                                                    view = findViewById;
                                                    i = i2;
                                                }
                                            } else {
                                                // bBottomGravity is missing from the settings
                                                // container.
                                                view = findViewById;
                                                i = i2;
                                            }
                                        } else {
                                            // avShadowAngle is missing from the settings
                                            // container.
                                            view = findViewById;
                                            i = i2;
                                        }
                                    } else {
                                        // avRotationAngle is missing; it is the outermost settings
                                        // branch, taken when the first lookup inside the container
                                        // fails.
                                        view = findViewById;
                                        i = i2;
                                    }
                                } else {
                                    // The settings container itself is absent from the row root,
                                    // so no settings lookup runs and i takes the container's ID
                                    // directly.
                                    view = inflate;
                                    i = R.id.settingsContainer;
                                }
                            } else {
                                // ivShow is missing from the row root.
                                view = inflate;
                                i = R.id.ivShow;
                            }
                        } else {
                            // ivReorder is missing from the row root.
                            view = inflate;
                            i = R.id.ivReorder;
                        }
                    } else {
                        // ivHide is missing from the row root.
                        view = inflate;
                        i = R.id.ivHide;
                    }
                } else {
                    // ivDelete is missing from the row root.
                    view = inflate;
                    i = R.id.ivDelete;
                }
            } else {
                // ivArrow is missing from the row root.
                view = inflate;
                i = R.id.ivArrow;
            }
        } else {
            // The outermost branch, taken when the row root has no expandableLayout, before any
            // other lookup runs.
            view = inflate;
            i = R.id.expandableLayout;
        }
        // Each path that does not return reaches this throw once, naming only the first missing
        // view in lookup order. getResourceName gives the package:type/entry form, so a missing
        // ivHide yields the prefix followed by the app package name and ":id/ivHide". Throwing
        // here means RecyclerView never receives a holder with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
