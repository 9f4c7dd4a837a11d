/*
 * Builds one lookup table per video filter enum, turning a constant's ordinal into a small case
 * number so that a switch over that enum can branch on a plain int. Each public static array is
 * sized by its enum's values().length and filled in the static initializer with consecutive labels
 * starting at 1, in the order the constants are listed. Only after that is it assigned to its
 * field. A slot that no assignment reaches keeps Java's default 0, which matches none of the
 * labels. All tables are built together, once, when the class is initialized, and are only read
 * after that.
 */
package app.filter.label;

import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType;
import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType;
import com.pelnodor.luma.domain.entity.filters.video.color.ColorFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BulgeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BumpFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.CrystallizeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HexPixellateFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HoleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.KaleidoscopeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LensFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LightTunnelFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.OpArtTilesFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PinchFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PixellateFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType;
import com.pelnodor.luma.domain.entity.filters.video.key.ChromaKeyFilterType;
import com.pelnodor.luma.domain.entity.filters.video.key.LumaKeyFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.BloomStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.CircleScreenStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.ComicStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.DotScreenStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.EdgeWorkStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.FalseColorStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.GloomStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.HatchScreenStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.InvertStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.PosterizeStyleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.style.VingetteStyleFilterType;

// Ordinal lookup tables used by switch statements over the video filter enums.
public abstract class FilterSwitchMaps {
    /**
     * Table for ColorFilterType, the largest here. After initialization it holds the labels 1 to
     * 45, one for each constant assigned in the static block, and 0 in any slot no assignment
     * reached. A reader looks up table[value.ordinal()], so the value must be non-null. The final
     * modifier fixes only the array reference, so the element values are whatever the static block
     * wrote.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$color$ColorFilterType;
    /**
     * Gaussian blur table with the labels 1 to 6, given in the order Gaussian5 through Gaussian100
     * as listed below. The labels do not depend on where those constants stand in the enum.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$GaussianBlurFilterType;
    /**
     * Motion blur table with six labels: the three Motion constants take 1 to 3 and the three
     * Swish constants take 4 to 6.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$MotionBlurFilterType;
    /**
     * The zoom, box, sharpen and unsharp-mask tables declared here each carry three labels, 1 to
     * 3, in the order their constants are assigned in the static block.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$ZoomBlurFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$BoxBlurFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$SharpenFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$UnsharpMaskFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$CrystallizeFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$OpArtTilesFilterType;
    /**
     * Kaleidoscope table, the only distortion table with six labels. Mirror and Reflection take 1
     * and 2, and the four numbered Kaleidoscope constants take 3 to 6. The other distortion tables
     * hold three labels each.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$KaleidoscopeFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PointillizeFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PixellateFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$HexPixellateFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$TwirlFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$LightTunnelFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PinchFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$BulgeFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$BumpFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$HoleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$LensFilterType;
    /**
     * Table for VingetteStyleFilterType, with six labels. The three numbered constants take 1 to
     * 3, then Light, Happy and Overjoyed take 4 to 6.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$VingetteStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$InvertStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$ComicStyleFilterType;
    /**
     * EdgeWorkStyleFilterType table, the other six-label style table. The rest of the style
     * tables, from invert through circle screen, hold three labels each.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$EdgeWorkStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$FalseColorStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$BloomStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$GloomStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$PosterizeStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$DotScreenStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$HatchScreenStyleFilterType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$CircleScreenStyleFilterType;
    /**
     * Chroma key table with four labels, 1 to 4, for the four constants assigned near the end of
     * the static block.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$key$ChromaKeyFilterType;
    /**
     * Luma key table, the smallest here. DarkLumaKey maps to 1 and LightLumaKey to 2, so a lookup
     * in it yields only 1, 2 or the unassigned 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$key$LumaKeyFilterType;

    static {
        // The static block runs once, when the class is first initialized, for example on the
        // first read of any field above. The JVM makes other threads wait until it finishes, so no
        // reader sees a half-built table. Sizing the array by values().length gives one slot for
        // each constant the enum declares at run time, so every ordinal is a valid index. The
        // values() call also initializes ColorFilterType itself before any ordinal is read.
        int[] colorMap = new int[ColorFilterType.values().length];
        try {
            // Each try writes one label: the ordinal chooses the slot and the literal is the case
            // number. Example: if Original were declared first in ColorFilterType, its ordinal
            // would be 0, colorMap[0] would become 1, and a lookup for Original would yield 1.
            colorMap[ColorFilterType.Original.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // NoSuchFieldError is thrown when a named constant does not exist in the enum class loaded
        // at run time. Catching it separately for each constant skips only that slot, which stays
        // 0, while the remaining labels are still written. Without the catch, the error would
        // escape the static block, and this class could not be initialized.
        try {
            colorMap[ColorFilterType.AntiGreen.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.CoolIt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.WarmUp.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Contrast.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.HighContrast.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.DarkContrast.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.ShadowUp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Vibrance.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // The labels keep counting past each name with no gaps or repeats, so the 45 color
            // values are distinct and each can serve as its own case number.
            colorMap[ColorFilterType.Faded25.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Faded50.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Names such as Sat130 and Sat110 are used exactly as the enum declares them. The
            // label comes only from the constant's place in this list, here 12 and 13.
            colorMap[ColorFilterType.Sat130.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Sat110.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Dream.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.MiniMart.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.SolarFlare.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Polaroid.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.BW.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Noir.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.NoirNight.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Yesterday.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Yesteryear.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Tintype.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Chrome.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Grunge.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Dusk.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Moonlight.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Midnight.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.WhoDoneIt.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Summer.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Winter.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Autumn.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Spring.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // This Invert is a ColorFilterType constant with label 34. It has no link to the
            // InvertStyleFilterType table built later, because each table is indexed only by the
            // ordinals of its own enum.
            colorMap[ColorFilterType.Invert.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Martian.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Psychedelic.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Blast.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Blue.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Orange.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Green.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.Red.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.BlueWash.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.GreenWash.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ColorFilterType.RedWash.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // Sepia is the last color entry, so 45 is the highest color label. A constant the enum
            // declares but this list does not assign stays at 0.
            colorMap[ColorFilterType.Sepia.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        // Assigning the field only after the last write means the field never refers to a partly
        // filled color table.
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$color$ColorFilterType = colorMap;
        // Same pattern for GaussianBlurFilterType: a fresh array sized to that enum. No slot
        // carries over from the color table, even where ordinals coincide.
        int[] gaussianBlurMap = new int[GaussianBlurFilterType.values().length];
        try {
            gaussianBlurMap[GaussianBlurFilterType.Gaussian5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gaussianBlurMap[GaussianBlurFilterType.Gaussian10.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gaussianBlurMap[GaussianBlurFilterType.Gaussian20.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gaussianBlurMap[GaussianBlurFilterType.Gaussian40.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gaussianBlurMap[GaussianBlurFilterType.Gaussian80.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Gaussian100 closes this table at 6. Its ordinal in the enum may differ from 5; only
            // the label values are fixed here.
            gaussianBlurMap[GaussianBlurFilterType.Gaussian100.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$GaussianBlurFilterType = gaussianBlurMap;
        // Motion blur table: Motion20, Motion40 and Motion80 take 1 to 3, and Swish1 to Swish3
        // take 4 to 6. Example: a lookup for Swish2 reads motionBlurMap[Swish2.ordinal()] and
        // yields 5.
        int[] motionBlurMap = new int[MotionBlurFilterType.values().length];
        try {
            motionBlurMap[MotionBlurFilterType.Motion20.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            motionBlurMap[MotionBlurFilterType.Motion40.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            motionBlurMap[MotionBlurFilterType.Motion80.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            motionBlurMap[MotionBlurFilterType.Swish1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            motionBlurMap[MotionBlurFilterType.Swish2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            motionBlurMap[MotionBlurFilterType.Swish3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$MotionBlurFilterType = motionBlurMap;
        // The three-entry tables from here on share one shape. Here ShortZoom, Zoom and LongZoom
        // become 1, 2 and 3.
        int[] zoomBlurMap = new int[ZoomBlurFilterType.values().length];
        try {
            zoomBlurMap[ZoomBlurFilterType.ShortZoom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zoomBlurMap[ZoomBlurFilterType.Zoom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zoomBlurMap[ZoomBlurFilterType.LongZoom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$ZoomBlurFilterType = zoomBlurMap;
        // Box blur table: BoxBlur20, BoxBlur40 and BoxBlur80 map to 1, 2 and 3.
        int[] boxBlurMap = new int[BoxBlurFilterType.values().length];
        try {
            boxBlurMap[BoxBlurFilterType.BoxBlur20.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            boxBlurMap[BoxBlurFilterType.BoxBlur40.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            boxBlurMap[BoxBlurFilterType.BoxBlur80.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$BoxBlurFilterType = boxBlurMap;
        // Sharp1_5 keeps its declared name and takes label 2, between Sharp1 at 1 and Sharp2 at 3.
        int[] sharpenMap = new int[SharpenFilterType.values().length];
        try {
            sharpenMap[SharpenFilterType.Sharp1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sharpenMap[SharpenFilterType.Sharp1_5.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sharpenMap[SharpenFilterType.Sharp2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$SharpenFilterType = sharpenMap;
        // Unsharp mask table: Unsharp1 to Unsharp3 map to 1 to 3 in numeric order.
        int[] unsharpMaskMap = new int[UnsharpMaskFilterType.values().length];
        try {
            unsharpMaskMap[UnsharpMaskFilterType.Unsharp1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unsharpMaskMap[UnsharpMaskFilterType.Unsharp2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unsharpMaskMap[UnsharpMaskFilterType.Unsharp3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$blur$UnsharpMaskFilterType = unsharpMaskMap;
        // Distortion tables begin here. TinyCrystals, Crystals and BigCrystals become 1, 2 and 3.
        int[] crystallizeMap = new int[CrystallizeFilterType.values().length];
        try {
            crystallizeMap[CrystallizeFilterType.TinyCrystals.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            crystallizeMap[CrystallizeFilterType.Crystals.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            crystallizeMap[CrystallizeFilterType.BigCrystals.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$CrystallizeFilterType = crystallizeMap;
        // Op-art tiles table: OpArt, Angles and GlassDistort map to 1 to 3 in listing order.
        int[] opArtTilesMap = new int[OpArtTilesFilterType.values().length];
        try {
            opArtTilesMap[OpArtTilesFilterType.OpArt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            opArtTilesMap[OpArtTilesFilterType.Angles.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            opArtTilesMap[OpArtTilesFilterType.GlassDistort.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$OpArtTilesFilterType = opArtTilesMap;
        // Six entries: Mirror 1, Reflection 2, then Kaleidoscope1 to Kaleidoscope4 as 3 to 6. If
        // the enum has a constant not listed here, its slot stays 0 and matches no case label.
        int[] kaleidoscopeMap = new int[KaleidoscopeFilterType.values().length];
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Mirror.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Reflection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Kaleidoscope1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Kaleidoscope2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Kaleidoscope3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kaleidoscopeMap[KaleidoscopeFilterType.Kaleidoscope4.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$KaleidoscopeFilterType = kaleidoscopeMap;
        // Pointillize is both the root of the enum's name and its first listed constant. The table
        // cares only about that constant's ordinal, which gets label 1; Seurat and Screen follow
        // with 2 and 3.
        int[] pointillizeMap = new int[PointillizeFilterType.values().length];
        try {
            pointillizeMap[PointillizeFilterType.Pointillize.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pointillizeMap[PointillizeFilterType.Seurat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pointillizeMap[PointillizeFilterType.Screen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PointillizeFilterType = pointillizeMap;
        // Pixellate table: Pixellate1 to Pixellate3 map to 1 to 3.
        int[] pixellateMap = new int[PixellateFilterType.values().length];
        try {
            pixellateMap[PixellateFilterType.Pixellate1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pixellateMap[PixellateFilterType.Pixellate2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pixellateMap[PixellateFilterType.Pixellate3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PixellateFilterType = pixellateMap;
        // Hex pixellate table: HexPix1 to HexPix3 map to 1 to 3. It is separate from the pixellate
        // table above, so equal ordinals in the two enums never collide.
        int[] hexPixellateMap = new int[HexPixellateFilterType.values().length];
        try {
            hexPixellateMap[HexPixellateFilterType.HexPix1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hexPixellateMap[HexPixellateFilterType.HexPix2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hexPixellateMap[HexPixellateFilterType.HexPix3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$HexPixellateFilterType = hexPixellateMap;
        // Twist is listed before Twirl, so Twist gets 1 and Twirl gets 2 wherever they stand in
        // TwirlFilterType. BigTwist takes 3.
        int[] twirlMap = new int[TwirlFilterType.values().length];
        try {
            twirlMap[TwirlFilterType.Twist.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            twirlMap[TwirlFilterType.Twirl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            twirlMap[TwirlFilterType.BigTwist.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$TwirlFilterType = twirlMap;
        // Light tunnel table: EdgeRays 1, LightTunnel 2, LightRays 3.
        int[] lightTunnelMap = new int[LightTunnelFilterType.values().length];
        try {
            lightTunnelMap[LightTunnelFilterType.EdgeRays.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lightTunnelMap[LightTunnelFilterType.LightTunnel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lightTunnelMap[LightTunnelFilterType.LightRays.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$LightTunnelFilterType = lightTunnelMap;
        // Pinch table: BigPinch 1, SmallPinch 2, Butterfly 3. Large comes before small here,
        // unlike the bulge and hole tables.
        int[] pinchMap = new int[PinchFilterType.values().length];
        try {
            pinchMap[PinchFilterType.BigPinch.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pinchMap[PinchFilterType.SmallPinch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pinchMap[PinchFilterType.Butterfly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$PinchFilterType = pinchMap;
        // BulgeFilterType has constants named SmallBump, Bump and BigBump. They are separate from
        // BumpFilterType's constants below, and the two tables never share slots because each is
        // indexed by its own enum's ordinals.
        int[] bulgeMap = new int[BulgeFilterType.values().length];
        try {
            bulgeMap[BulgeFilterType.SmallBump.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bulgeMap[BulgeFilterType.Bump.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bulgeMap[BulgeFilterType.BigBump.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$BulgeFilterType = bulgeMap;
        // BumpFilterType table: Distort, Tail and Wide become 1, 2 and 3.
        int[] bumpMap = new int[BumpFilterType.values().length];
        try {
            bumpMap[BumpFilterType.Distort.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bumpMap[BumpFilterType.Tail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bumpMap[BumpFilterType.Wide.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$BumpFilterType = bumpMap;
        // Hole table: SmallHole, Hole and BigHole map to 1 to 3, small to large as listed.
        int[] holeMap = new int[HoleFilterType.values().length];
        try {
            holeMap[HoleFilterType.SmallHole.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            holeMap[HoleFilterType.Hole.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            holeMap[HoleFilterType.BigHole.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$HoleFilterType = holeMap;
        // Lens table: Refraction 1, Telescope 2, TorusLens 3. This is the last distortion table.
        int[] lensMap = new int[LensFilterType.values().length];
        try {
            lensMap[LensFilterType.Refraction.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lensMap[LensFilterType.Telescope.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lensMap[LensFilterType.TorusLens.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$distortion$LensFilterType = lensMap;
        // Style tables begin here. Vingette1 to Vingette3 take 1 to 3, and Light, Happy and
        // Overjoyed continue at 4 to 6 in the same array.
        int[] vingetteMap = new int[VingetteStyleFilterType.values().length];
        try {
            vingetteMap[VingetteStyleFilterType.Vingette1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vingetteMap[VingetteStyleFilterType.Vingette2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vingetteMap[VingetteStyleFilterType.Vingette3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            vingetteMap[VingetteStyleFilterType.Light.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            vingetteMap[VingetteStyleFilterType.Happy.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            vingetteMap[VingetteStyleFilterType.Overjoyed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$VingetteStyleFilterType = vingetteMap;
        // Numbering starts at 1 here too, so InvertMix0 gets 1 and no assigned slot can equal the
        // default 0. InvertMix1 and InvertMix2 take 2 and 3.
        int[] invertMap = new int[InvertStyleFilterType.values().length];
        try {
            invertMap[InvertStyleFilterType.InvertMix0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invertMap[InvertStyleFilterType.InvertMix1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invertMap[InvertStyleFilterType.InvertMix2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$InvertStyleFilterType = invertMap;
        // Comic table: Comic 1, ComicMix1 2, ComicMix2 3.
        int[] comicMap = new int[ComicStyleFilterType.values().length];
        try {
            comicMap[ComicStyleFilterType.Comic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            comicMap[ComicStyleFilterType.ComicMix1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            comicMap[ComicStyleFilterType.ComicMix2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$ComicStyleFilterType = comicMap;
        // Six entries in listing order: Lithograph, EdgeWork, PopArt and Abstract take 1 to 4,
        // then LithoMix and EdgeMix take 5 and 6.
        int[] edgeWorkMap = new int[EdgeWorkStyleFilterType.values().length];
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.Lithograph.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.EdgeWork.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.PopArt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.Abstract.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.LithoMix.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            edgeWorkMap[EdgeWorkStyleFilterType.EdgeMix.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$EdgeWorkStyleFilterType = edgeWorkMap;
        // False color table: OldRed 1, Christmas 2, Blues 3.
        int[] falseColorMap = new int[FalseColorStyleFilterType.values().length];
        try {
            falseColorMap[FalseColorStyleFilterType.OldRed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            falseColorMap[FalseColorStyleFilterType.Christmas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            falseColorMap[FalseColorStyleFilterType.Blues.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$FalseColorStyleFilterType = falseColorMap;
        // Bloom table: Bloom 1, BloomBig 2, Fog 3.
        int[] bloomMap = new int[BloomStyleFilterType.values().length];
        try {
            bloomMap[BloomStyleFilterType.Bloom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bloomMap[BloomStyleFilterType.BloomBig.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bloomMap[BloomStyleFilterType.Fog.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$BloomStyleFilterType = bloomMap;
        // Gloom table: Gloom 1, Photocopy 2, TimeFade 3.
        int[] gloomMap = new int[GloomStyleFilterType.values().length];
        try {
            gloomMap[GloomStyleFilterType.Gloom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gloomMap[GloomStyleFilterType.Photocopy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gloomMap[GloomStyleFilterType.TimeFade.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$GloomStyleFilterType = gloomMap;
        // Posterize table: Posterize, Subtle and Max map to 1, 2 and 3 purely by listing order.
        int[] posterizeMap = new int[PosterizeStyleFilterType.values().length];
        try {
            posterizeMap[PosterizeStyleFilterType.Posterize.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            posterizeMap[PosterizeStyleFilterType.Subtle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            posterizeMap[PosterizeStyleFilterType.Max.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$PosterizeStyleFilterType = posterizeMap;
        // Dot screen table: Dot 1, BigDot 2, DotMix 3.
        int[] dotScreenMap = new int[DotScreenStyleFilterType.values().length];
        try {
            dotScreenMap[DotScreenStyleFilterType.Dot.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dotScreenMap[DotScreenStyleFilterType.BigDot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dotScreenMap[DotScreenStyleFilterType.DotMix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$DotScreenStyleFilterType = dotScreenMap;
        // Hatch screen table: Hatched 1, Stripes 2, HatchMix 3.
        int[] hatchScreenMap = new int[HatchScreenStyleFilterType.values().length];
        try {
            hatchScreenMap[HatchScreenStyleFilterType.Hatched.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hatchScreenMap[HatchScreenStyleFilterType.Stripes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hatchScreenMap[HatchScreenStyleFilterType.HatchMix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$HatchScreenStyleFilterType = hatchScreenMap;
        // Circle screen table, the last style table: Circular 1, Target 2, SoftCircles 3.
        int[] circleScreenMap = new int[CircleScreenStyleFilterType.values().length];
        try {
            circleScreenMap[CircleScreenStyleFilterType.Circular.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            circleScreenMap[CircleScreenStyleFilterType.Target.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            circleScreenMap[CircleScreenStyleFilterType.SoftCircles.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$CircleScreenStyleFilterType = circleScreenMap;
        // Key tables close the block. The chroma key table has four entries: GreenScreenKey 1,
        // BlueScreenKey 2, OceanKey 3 and BlueSkyKey 4.
        int[] chromaKeyMap = new int[ChromaKeyFilterType.values().length];
        try {
            chromaKeyMap[ChromaKeyFilterType.GreenScreenKey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chromaKeyMap[ChromaKeyFilterType.BlueScreenKey.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chromaKeyMap[ChromaKeyFilterType.OceanKey.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chromaKeyMap[ChromaKeyFilterType.BlueSkyKey.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$key$ChromaKeyFilterType = chromaKeyMap;
        // Luma key table with two entries. Example: if LumaKeyFilterType declared just these two
        // constants, the array would have length 2 and both slots would get a nonzero label. A
        // third declared constant would add a third slot, left at 0.
        int[] lumaKeyMap = new int[LumaKeyFilterType.values().length];
        try {
            lumaKeyMap[LumaKeyFilterType.DarkLumaKey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lumaKeyMap[LumaKeyFilterType.LightLumaKey.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is the last of the 33 field assignments. Once it completes, class initialization
        // ends and every table field refers to a filled array.
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$key$LumaKeyFilterType = lumaKeyMap;
    }
}
