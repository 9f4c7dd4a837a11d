/*
 * Maps a VideoFilter value to a VideoFilterNamesModel of header and name strings, passing R.string
 * ids to StringResolver.resolve on the held ResourceManager. labelFor first tests the filter
 * family with instanceof, then picks the enum constant, singleton or subclass inside that family
 * and builds one new model for it. The header is a resolved string only on chosen entries and
 * empty elsewhere; key filters also pass a third resolved string. The only shared state is the
 * resource holder set once in the constructor, so calls may come in any order. Constants without a
 * case throw NoWhenBranchMatchedException.
 */
package app.filter.label;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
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
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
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



import app.videofilter2.VideoFilterNamesModel;

import result.ResourceManager;

import app.presentation.StringResolver;

/**
 * Stateless apart from the resource holder. No result is cached, so two calls for the same filter
 * each call resolve again and each return a new model instance. The class is final and has one
 * public method, labelFor, which holds all of the mapping.
 */
public final class VideoFilterLabels {

    /**
     * Declared as ResourceManager but used only through casts to StringResolver. The object given
     * here must also implement StringResolver. If it does not, the first branch that resolves a
     * string throws ClassCastException, while the custom LUT, user filter and empty-pair paths can
     * still return.
     */
    public final ResourceManager resources;

    /**
     * Stores the reference as given, with no null check and no copy. A null here fails only when a
     * branch first calls resolve, with a NullPointerException from the cast-and-call, not at
     * construction time.
     */
    public VideoFilterLabels(ResourceManager resources) {
        this.resources = resources;
    }

    // The first entry of each group carries the group header; the others get an empty one.
    public final VideoFilterNamesModel labelFor(VideoFilter videoFilter, boolean showHeader) {
        // Families are tested in a fixed order: color, LUT, blur, distortion, style, key, and then
        // a final fallback. Each family branch returns from inside itself, so no later test runs
        // once one matches. Because instanceof is false for null, a null filter passes every test
        // and reaches the last branch.
        if (videoFilter instanceof VideoFilter.ColorFilter) {
            // getType() gives an enum. Switching on a null enum value throws NullPointerException
            // before any case is tried, so a color filter must carry a non-null type.
            ColorFilterType type = ((VideoFilter.ColorFilter) videoFilter).getType();
            VideoFilterNamesModel model;
            // Original is the one color constant that gets a resolved header, the color presets
            // header. The other 44 listed constants pass an empty header and differ only in the
            // R.string id of their name. For example, Sepia yields ("", resolved sepia name) and
            // Original yields (resolved presets header, resolved original name).
            switch (type) {
                // Two resolve calls happen here, one for the header and one for the name. Each
                // listed constant after this one makes a single resolve call.
                case Original:
                    model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.color_video_filters_header__color_presets), ((StringResolver) resources).resolve(R.string.color_video_filters_type__original));
                    break;
                case Sepia:
                    // From here to the default case, each entry follows the same pattern. To add a
                    // new color constant, add a case with an empty header and its own name id.
                    // Otherwise the new constant reaches default and throws.
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__sepia));
                    break;
                case AntiGreen:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__anti_green));
                    break;
                case CoolIt:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__cool_it));
                    break;
                case WarmUp:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__warm_up));
                    break;
                case Contrast:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__contrast));
                    break;
                case HighContrast:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__high_contrast));
                    break;
                case DarkContrast:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__dark_contrast));
                    break;
                case ShadowUp:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__shadow_up));
                    break;
                case Vibrance:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__vibrance));
                    break;
                case Faded25:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__faded_25));
                    break;
                case Faded50:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__faded_50));
                    break;
                case Sat130:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__sat_130));
                    break;
                case Sat110:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__sat_110));
                    break;
                case Dream:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__dream));
                    break;
                case MiniMart:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__mini_mart));
                    break;
                case SolarFlare:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__solar_flare));
                    break;
                case Polaroid:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__polaroid));
                    break;
                // BW, Noir and NoirNight each resolve a separate resource id. No two cases in this
                // switch share an id.
                case BW:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__bw));
                    break;
                case Noir:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__noir));
                    break;
                case NoirNight:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__noir_night));
                    break;
                case Yesterday:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__yesterday));
                    break;
                case Yesteryear:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__yesteryear));
                    break;
                case Tintype:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__tintype));
                    break;
                case Chrome:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__chrome));
                    break;
                case Grunge:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__grunge));
                    break;
                case Dusk:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__dusk));
                    break;
                case Moonlight:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__moonlight));
                    break;
                case Midnight:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__midnight));
                    break;
                case WhoDoneIt:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__who_done_it));
                    break;
                case Summer:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__summer));
                    break;
                case Winter:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__winter));
                    break;
                case Autumn:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__autumn));
                    break;
                case Spring:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__spring));
                    break;
                // This Invert constant belongs to ColorFilterType. The style family's Invert
                // subclass further down is a different type with its own resource ids.
                case Invert:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__invert));
                    break;
                case Martian:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__martian));
                    break;
                case Psychedelic:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__psychedelic));
                    break;
                case Blast:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__blast));
                    break;
                case Blue:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__blue));
                    break;
                case Orange:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__orange));
                    break;
                case Green:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__green));
                    break;
                case Red:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__red));
                    break;
                case BlueWash:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__blue_wash));
                    break;
                case GreenWash:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__green_wash));
                    break;
                case RedWash:
                    model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.color_video_filters_type__red_wash));
                    break;
                // A Kotlin runtime exception type, used here as the signal that the enum has a
                // constant this mapping does not list. It propagates to the caller; nothing in
                // this class catches it.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The switch either assigns model or throws, so model is always set when this return
            // is reached.
            return model;
        } else if (videoFilter instanceof VideoFilter.LutFilter) {
            // LutFilterType is not switched on like an enum. Its members are either Custom
            // instances, which carry data, or singleton objects compared by equality. That is why
            // the branches below use instanceof and Intrinsics.areEqual instead of case labels.
            LutFilterType type = ((VideoFilter.LutFilter) videoFilter).getType();
            VideoFilterNamesModel model;
            // Custom is tested first because it is the one variant with per-instance data. Its
            // display name comes from getName() on the instance, not from resources, so no resolve
            // call is needed for the name.
            if (type instanceof LutFilterType.Custom) {
                // This is the only place showHeader is read. With showHeader true, a Custom LUT
                // named "MyLook" yields (resolved user LUTs header, "MyLook"); with false it
                // yields ("", "MyLook"). Every other branch ignores the flag and fixes its header
                // itself.
                model = new VideoFilterNamesModel(showHeader ? ((StringResolver) resources).resolve(R.string.lut_video_filters_header__luts_user) : "", ((LutFilterType.Custom) type).getName());
            } else if (Intrinsics.areEqual(type, LutFilterType.BetterSepia.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__better_sepia));
            } else if (Intrinsics.areEqual(type, LutFilterType.ColorPunchCool.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__color_punch_cool));
            } else if (Intrinsics.areEqual(type, LutFilterType.ColorPunchWarm.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__color_punch_warm));
            } else if (Intrinsics.areEqual(type, LutFilterType.Earthy.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__earthy));
            } else if (Intrinsics.areEqual(type, LutFilterType.Edgy.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__edgy));
            } else if (Intrinsics.areEqual(type, LutFilterType.Golden.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__golden));
            } else if (Intrinsics.areEqual(type, LutFilterType.Hipstagram.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__hipstagram));
            } else if (Intrinsics.areEqual(type, LutFilterType.Hipstawash.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__hipstawash));
            } else if (Intrinsics.areEqual(type, LutFilterType.KeepRed.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__keep_red));
            } else if (Intrinsics.areEqual(type, LutFilterType.RedPink.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__red_pink));
            } else if (Intrinsics.areEqual(type, LutFilterType.StripySoft.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__stripy_soft));
            } else if (Intrinsics.areEqual(type, LutFilterType.ActionConstrast.INSTANCE)) {
                // The resource ids are spelled as the mapping gives them. The ids and the
                // LutFilterType singleton names do not always match letter for letter, so match by
                // the code line, not by the name.
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__action_constrast));
            } else if (Intrinsics.areEqual(type, LutFilterType.ActionGreen.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__action_green));
            } else if (Intrinsics.areEqual(type, LutFilterType.Battle.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__action_battle));
            } else if (Intrinsics.areEqual(type, LutFilterType.ColorPop.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__color_pop));
            } else if (Intrinsics.areEqual(type, LutFilterType.ConstrastyColor.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__constrasty_color));
            } else if (Intrinsics.areEqual(type, LutFilterType.ModernVintage.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__modern_vintage));
            } else if (Intrinsics.areEqual(type, LutFilterType.SunnyAfternoon.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__sunny_afternoon));
            } else if (Intrinsics.areEqual(type, LutFilterType.TrendyFilm.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__trendy_film));
            } else if (Intrinsics.areEqual(type, LutFilterType.FilmicDeLog.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__filmic_delog));
            } else if (Intrinsics.areEqual(type, LutFilterType.FilmicDeFlat.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__filmic_deflat));
            } else if (Intrinsics.areEqual(type, LutFilterType.FilmicDeLogV2.INSTANCE)) {
                // FilmicDeLogV2 is the one built-in LUT that gets the built-in LUTs header, even
                // though it is tested late in this chain. Moving the header to another entry means
                // changing both this line and the entry that receives it.
                model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.lut_video_filters_header__luts), ((StringResolver) resources).resolve(R.string.lut_video_filters_type__filmic_delog_v2));
            } else if (Intrinsics.areEqual(type, LutFilterType.FilmicDeFlatV2.INSTANCE)) {
                // FilmicDeFlatV2 and FilmicDeLogV3 come after the header-bearing entry and pass an
                // empty header like the others.
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__filmic_deflat_v2));
            } else if (Intrinsics.areEqual(type, LutFilterType.FilmicDeLogV3.INSTANCE)) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.lut_video_filters_type__filmic_delog_v3));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Every branch above either assigns model or throws, so the return always has a value.
            return model;
        } else if (videoFilter instanceof VideoFilter.BlurFilter) {
            // The outer BlurFilter is narrowed again below by subclass. Each subclass has its own
            // enum type. Inner casts use videoFilter rather than filter, but both refer to the
            // same object.
            VideoFilter.BlurFilter filter = (VideoFilter.BlurFilter) videoFilter;
            VideoFilterNamesModel model;
            // Gaussian5 carries the Gaussian blur header and the larger radii do not. A
            // GaussianBlur with Gaussian40 returns ("", resolved gaussian 40 name).
            if (filter instanceof VideoFilter.BlurFilter.GaussianBlur) {
                GaussianBlurFilterType type = ((VideoFilter.BlurFilter.GaussianBlur) videoFilter).getType();
                // As with the color switch, a null type throws NullPointerException here and an
                // unlisted constant reaches default.
                switch (type) {
                    case Gaussian5:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__gaussian_blur), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_5));
                        break;
                    case Gaussian10:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_10));
                        break;
                    case Gaussian20:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_20));
                        break;
                    case Gaussian40:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_40));
                        break;
                    case Gaussian80:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_80));
                        break;
                    case Gaussian100:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__gaussian_100));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.BlurFilter.MotionBlur) {
                MotionBlurFilterType type = ((VideoFilter.BlurFilter.MotionBlur) videoFilter).getType();
                switch (type) {
                    case Motion20:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__motion_blur), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__motion_20));
                        break;
                    case Motion40:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__motion_40));
                        break;
                    case Motion80:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__motion_80));
                        break;
                    case Swish1:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__swish_1));
                        break;
                    case Swish2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__swish_2));
                        break;
                    case Swish3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__swish_3));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.BlurFilter.ZoomBlur) {
                ZoomBlurFilterType type = ((VideoFilter.BlurFilter.ZoomBlur) videoFilter).getType();
                switch (type) {
                    case ShortZoom:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__zoom_blur), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__zoom_blur_short));
                        break;
                    case Zoom:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__zoom_blur));
                        break;
                    case LongZoom:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__zoom_blur_long));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.BlurFilter.BoxBlur) {
                BoxBlurFilterType type = ((VideoFilter.BlurFilter.BoxBlur) videoFilter).getType();
                switch (type) {
                    case BoxBlur20:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__box_blur), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__box_blur_20));
                        break;
                    case BoxBlur40:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__box_blur_40));
                        break;
                    case BoxBlur80:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__box_blur_80));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.BlurFilter.Sharpen) {
                SharpenFilterType type = ((VideoFilter.BlurFilter.Sharpen) videoFilter).getType();
                switch (type) {
                    case Sharp1:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__sharpen), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__sharp_1));
                        break;
                    case Sharp1_5:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__sharp_1_5));
                        break;
                    case Sharp2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__sharp_2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // This final else is reached by any BlurFilter that is not one of the five
                // subclasses tested above. Only UnsharpMask is accepted; any other subclass throws
                // here instead of returning a model.
                if (!(filter instanceof VideoFilter.BlurFilter.UnsharpMask)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Unsharp1 carries the unsharp mask header.
                UnsharpMaskFilterType type = ((VideoFilter.BlurFilter.UnsharpMask) videoFilter).getType();
                switch (type) {
                    case Unsharp1:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.blur_video_filters_header__unsharp_mask), ((StringResolver) resources).resolve(R.string.blur_video_filters_type__unsharp_1));
                        break;
                    case Unsharp2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__unsharp_2));
                        break;
                    case Unsharp3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.blur_video_filters_type__unsharp_3));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Model is set by one of the six inner switches, since the else path either throws or
            // assigns it.
            return model;
        } else if (videoFilter instanceof VideoFilter.DistortionFilter) {
            // Same two-level pattern as the blur family: the subclass picks the enum, and the enum
            // constant picks the resource ids. Thirteen subclasses are tested in turn before the
            // Lens guard.
            VideoFilter.DistortionFilter filter = (VideoFilter.DistortionFilter) videoFilter;
            VideoFilterNamesModel model;
            // TinyCrystals is the header entry for this subclass. The resource id spellings are
            // used exactly as written, so a rename of the resources must be reflected here.
            if (filter instanceof VideoFilter.DistortionFilter.Crystallize) {
                CrystallizeFilterType type = ((VideoFilter.DistortionFilter.Crystallize) videoFilter).getType();
                switch (type) {
                    case TinyCrystals:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__crystallize), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_tiny_cystals));
                        break;
                    case Crystals:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__crystals));
                        break;
                    case BigCrystals:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__big_crystals));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.OpArtTiles) {
                OpArtTilesFilterType type = ((VideoFilter.DistortionFilter.OpArtTiles) videoFilter).getType();
                switch (type) {
                    case OpArt:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__op_art), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_op_art));
                        break;
                    case Angles:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__angles));
                        break;
                    case GlassDistort:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__glass_distort));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Kaleidoscope) {
                KaleidoscopeFilterType type = ((VideoFilter.DistortionFilter.Kaleidoscope) videoFilter).getType();
                switch (type) {
                    case Mirror:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__kaleidoscope), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__mirror));
                        break;
                    case Reflection:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__reflection));
                        break;
                    case Kaleidoscope1:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__kaleidoscope_1));
                        break;
                    case Kaleidoscope2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__kaleidoscope_2));
                        break;
                    case Kaleidoscope3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__kaleidoscope_3));
                        break;
                    case Kaleidoscope4:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__kaleidoscope_4));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Pointillize) {
                // Pointillize is both the subclass and the header-bearing constant. Seurat and
                // Screen follow it with empty headers.
                PointillizeFilterType type = ((VideoFilter.DistortionFilter.Pointillize) videoFilter).getType();
                switch (type) {
                    case Pointillize:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__pointillize), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__pointillize));
                        break;
                    case Seurat:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__seurat));
                        break;
                    case Screen:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__screen));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Pixellate) {
                // Pixellate1 carries the header. HexPixellate below is a separate subclass with
                // its own header id and enum.
                PixellateFilterType type = ((VideoFilter.DistortionFilter.Pixellate) videoFilter).getType();
                switch (type) {
                    case Pixellate1:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__pixellate), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__pixellate_1));
                        break;
                    case Pixellate2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__pixellate_2));
                        break;
                    case Pixellate3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__pixellate_3));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.HexPixellate) {
                HexPixellateFilterType type = ((VideoFilter.DistortionFilter.HexPixellate) videoFilter).getType();
                switch (type) {
                    case HexPix1:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__hex_pixelate), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__hex_pix_1));
                        break;
                    case HexPix2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__hex_pix_2));
                        break;
                    case HexPix3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__hex_pix_3));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Twirl) {
                // Twist, not the Twirl constant, carries the twirl header. For example, a Twirl
                // filter with type Twirl returns ("", resolved twirl name).
                TwirlFilterType type = ((VideoFilter.DistortionFilter.Twirl) videoFilter).getType();
                switch (type) {
                    case Twist:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__twirl), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_twist));
                        break;
                    case Twirl:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__twirl));
                        break;
                    case BigTwist:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__big_twist));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.LightTunnel) {
                // In this subclass the header sits on EdgeRays, the second case. LightTunnel and
                // LightRays pass an empty header. This placement comes from which case builds the
                // two-resolve model, not from the order of the cases.
                LightTunnelFilterType type = ((VideoFilter.DistortionFilter.LightTunnel) videoFilter).getType();
                switch (type) {
                    case LightTunnel:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__light_tunnel));
                        break;
                    case EdgeRays:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__light_tunnel), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_edge_rays));
                        break;
                    case LightRays:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__light_rays));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Pinch) {
                // BigPinch carries the pinch header. Butterfly resolves a resource whose id names
                // a big butterfly.
                PinchFilterType type = ((VideoFilter.DistortionFilter.Pinch) videoFilter).getType();
                switch (type) {
                    case BigPinch:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__pinch), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_big_pinch));
                        break;
                    case SmallPinch:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__small_pinch));
                        break;
                    case Butterfly:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__big_butterfly));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Bulge) {
                // Bulge and the following Bump subclass have constant names that overlap in
                // wording (SmallBump, Bump, BigBump versus Distort, Tail, Wide). They are distinct
                // enum types with distinct header ids.
                BulgeFilterType type = ((VideoFilter.DistortionFilter.Bulge) videoFilter).getType();
                switch (type) {
                    case SmallBump:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__bulge), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_small_bump));
                        break;
                    case Bump:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__bump));
                        break;
                    case BigBump:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__big_bump));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Bump) {
                BumpFilterType type = ((VideoFilter.DistortionFilter.Bump) videoFilter).getType();
                switch (type) {
                    case Distort:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__bump), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_distort));
                        break;
                    // The constant is Tail while its resource id uses the tall spelling. Keep the
                    // two as they are unless both the enum and the resources change.
                    case Tail:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__tall));
                        break;
                    case Wide:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__wide));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.DistortionFilter.Hole) {
                // SmallHole carries the hole header. Hole and BigHole pass empty headers.
                HoleFilterType type = ((VideoFilter.DistortionFilter.Hole) videoFilter).getType();
                switch (type) {
                    case SmallHole:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__hole), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_small_hole));
                        break;
                    case Hole:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__hole));
                        break;
                    case BigHole:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__big_hole));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // Reached by any DistortionFilter that is not one of the thirteen subclasses
                // tested above. Only Lens passes this guard; any other subclass throws
                // NoWhenBranchMatchedException.
                if (!(filter instanceof VideoFilter.DistortionFilter.Lens)) {
                    throw new NoWhenBranchMatchedException();
                }
                LensFilterType type = ((VideoFilter.DistortionFilter.Lens) videoFilter).getType();
                switch (type) {
                    // Refraction carries the lens header. Telescope and TorusLens pass empty
                    // headers.
                    case Refraction:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.distortion_video_filters_header__lens), ((StringResolver) resources).resolve(R.string.distortion_video_filters_type_refraction));
                        break;
                    case Telescope:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__telescope));
                        break;
                    case TorusLens:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.distortion_video_filters_type__torus_lens));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The inner branches either assign model or throw, so it is set here.
            return model;
        } else if (videoFilter instanceof VideoFilter.StyleFilter) {
            // The style family mixes two shapes. NewFor17 subclasses are matched by class alone,
            // with no getType call. The other subclasses carry an enum that is switched on as in
            // the blur and distortion families.
            VideoFilter.StyleFilter filter = (VideoFilter.StyleFilter) videoFilter;
            VideoFilterNamesModel model;
            // Thermal, XRay and ColorEdges need no switch because each subclass stands for one
            // entry. Thermal carries the light work header; the other two pass empty headers.
            if (filter instanceof VideoFilter.StyleFilter.NewFor17.Thermal) {
                model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__light_work), ((StringResolver) resources).resolve(R.string.style_video_filters_type_thermal));
            } else if (filter instanceof VideoFilter.StyleFilter.NewFor17.XRay) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type__xray));
            } else if (filter instanceof VideoFilter.StyleFilter.NewFor17.ColorEdges) {
                model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type__color_edges));
            } else if (filter instanceof VideoFilter.StyleFilter.Vignettes) {
                VingetteStyleFilterType type = ((VideoFilter.StyleFilter.Vignettes) videoFilter).getType();
                switch (type) {
                    case Vingette1:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__vignettes), ((StringResolver) resources).resolve(R.string.style_video_filters_type_vignette_1));
                        break;
                    case Vingette2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_vignette_2));
                        break;
                    case Vingette3:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_vignette_3));
                        break;
                    case Light:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_light));
                        break;
                    case Happy:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_happy));
                        break;
                    case Overjoyed:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_overjoyed));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.Invert) {
                InvertStyleFilterType type = ((VideoFilter.StyleFilter.Invert) videoFilter).getType();
                switch (type) {
                    case InvertMix0:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__invert), ((StringResolver) resources).resolve(R.string.style_video_filters_type_invert_mix_0));
                        break;
                    case InvertMix1:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_invert_mix_1));
                        break;
                    case InvertMix2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_invert_mix_2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.Comic) {
                ComicStyleFilterType type = ((VideoFilter.StyleFilter.Comic) videoFilter).getType();
                switch (type) {
                    case Comic:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__comic), ((StringResolver) resources).resolve(R.string.style_video_filters_type_comic));
                        break;
                    case ComicMix1:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_comic_mix_1));
                        break;
                    case ComicMix2:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_comic_mix_2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.EdgeWork) {
                EdgeWorkStyleFilterType type = ((VideoFilter.StyleFilter.EdgeWork) videoFilter).getType();
                switch (type) {
                    case Lithograph:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__edge_work), ((StringResolver) resources).resolve(R.string.style_video_filters_type_lithograph));
                        break;
                    case EdgeWork:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_edge_work));
                        break;
                    case PopArt:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_pop_art));
                        break;
                    case Abstract:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_abstract));
                        break;
                    case LithoMix:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_litho_mix));
                        break;
                    case EdgeMix:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_edge_mix));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.FalseColor) {
                FalseColorStyleFilterType type = ((VideoFilter.StyleFilter.FalseColor) videoFilter).getType();
                switch (type) {
                    case OldRed:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__false_color), ((StringResolver) resources).resolve(R.string.style_video_filters_type_old_red));
                        break;
                    case Christmas:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_christmas));
                        break;
                    case Blues:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_blues));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.Bloom) {
                BloomStyleFilterType type = ((VideoFilter.StyleFilter.Bloom) videoFilter).getType();
                switch (type) {
                    case Bloom:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__bloom), ((StringResolver) resources).resolve(R.string.style_video_filters_type_bloom));
                        break;
                    case BloomBig:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_bloom_big));
                        break;
                    case Fog:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_fog));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.Gloom) {
                GloomStyleFilterType type = ((VideoFilter.StyleFilter.Gloom) videoFilter).getType();
                switch (type) {
                    case Gloom:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__gloom), ((StringResolver) resources).resolve(R.string.style_video_filters_type_gloom));
                        break;
                    case Photocopy:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_photocopy));
                        break;
                    case TimeFade:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_time_fade));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.Posterize) {
                PosterizeStyleFilterType type = ((VideoFilter.StyleFilter.Posterize) videoFilter).getType();
                switch (type) {
                    case Posterize:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__posterize), ((StringResolver) resources).resolve(R.string.style_video_filters_type_posterize));
                        break;
                    case Subtle:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_subtle));
                        break;
                    case Max:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_max));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.DotScreen) {
                DotScreenStyleFilterType type = ((VideoFilter.StyleFilter.DotScreen) videoFilter).getType();
                switch (type) {
                    case Dot:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__dot_screen), ((StringResolver) resources).resolve(R.string.style_video_filters_type_dot));
                        break;
                    case BigDot:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_big_dot));
                        break;
                    case DotMix:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_dot_mix));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.HatchScreen) {
                HatchScreenStyleFilterType type = ((VideoFilter.StyleFilter.HatchScreen) videoFilter).getType();
                switch (type) {
                    case Hatched:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__hatch_screen), ((StringResolver) resources).resolve(R.string.style_video_filters_type_hatched));
                        break;
                    case Stripes:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_stripes));
                        break;
                    case HatchMix:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_hatch_mix));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (filter instanceof VideoFilter.StyleFilter.CircleScreen) {
                CircleScreenStyleFilterType type = ((VideoFilter.StyleFilter.CircleScreen) videoFilter).getType();
                switch (type) {
                    case Circular:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.style_video_filters_header__circle_screen), ((StringResolver) resources).resolve(R.string.style_video_filters_type_circular));
                        break;
                    case Target:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_target));
                        break;
                    case SoftCircles:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.style_video_filters_type_soft_circles));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                model = new VideoFilterNamesModel("", "");
            }
            // Model is set by a class test, a switch, or the empty fallback.
            return model;
        } else if (videoFilter instanceof VideoFilter.KeyFilter) {
            // Key filters use the three-argument VideoFilterNamesModel constructor. Each constant
            // resolves a name id and a second, separate id as the third argument.
            VideoFilter.KeyFilter filter = (VideoFilter.KeyFilter) videoFilter;
            VideoFilterNamesModel model;
            if (filter instanceof VideoFilter.KeyFilter.ChromaKey) {
                ChromaKeyFilterType type = ((VideoFilter.KeyFilter.ChromaKey) videoFilter).getType();
                switch (type) {
                    // GreenScreenKey is the only key entry with a header, the keyers header, so it
                    // makes three resolve calls. The chroma keys after it make two.
                    case GreenScreenKey:
                        model = new VideoFilterNamesModel(((StringResolver) resources).resolve(R.string.keys_video_filters_header__keyers), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_green_screen_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_00_green_screen_key));
                        break;
                    case BlueScreenKey:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.keys_video_filters_type_blue_screen_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_01_blue_screen_key));
                        break;
                    // The numbered ids in the third argument follow the resource names, not the
                    // case order. OceanKey uses the 03 id and BlueSkyKey the 02 id.
                    case OceanKey:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.keys_video_filters_type_ocean_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_03_ocean_key));
                        break;
                    case BlueSkyKey:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.keys_video_filters_type_blue_sky_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_02_blue_sky_key));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // Any KeyFilter that is neither ChromaKey nor LumaKey throws here.
                if (!(filter instanceof VideoFilter.KeyFilter.LumaKey)) {
                    throw new NoWhenBranchMatchedException();
                }
                LumaKeyFilterType type = ((VideoFilter.KeyFilter.LumaKey) videoFilter).getType();
                switch (type) {
                    // Neither luma key carries a header. They pass an empty header and two
                    // resolved strings, and share the keyers header only if a caller groups them
                    // after GreenScreenKey.
                    case DarkLumaKey:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.keys_video_filters_type_dark_luma_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_04_dark_luma_key));
                        break;
                    case LightLumaKey:
                        model = new VideoFilterNamesModel("", ((StringResolver) resources).resolve(R.string.keys_video_filters_type_light_luma_key), ((StringResolver) resources).resolve(R.string.keys_video_filters_type_05_light_luma_key));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Set by one of the two switches, since the guard either throws or lets LumaKey
            // through.
            return model;
        } else {
            // UserFilter gets an empty header and the string from getUserFilterKeyName() as its
            // name, with no resolve call. Any other value, including a null filter, returns ("",
            // "") and never throws, so a caller cannot tell an unknown filter from an empty label.
            return videoFilter instanceof VideoFilter.UserFilter ? new VideoFilterNamesModel("", ((VideoFilter.UserFilter) videoFilter).getUserFilterKeyName()) : new VideoFilterNamesModel("", "");
        }
    }
}
