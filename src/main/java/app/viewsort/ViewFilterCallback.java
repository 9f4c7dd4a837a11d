/*
 * A single Function1 implementation serves as many shared callbacks and predicates, each a static
 * instance told apart only by its kind code. invoke switches on kind. Code 7 tests that the
 * argument is not a VeldaDex.FlipRotate, 8 to 12 test the VideoFilter subtype, 17 tests for a
 * TitleBoxView and 19 casts to one. Codes 13 to 16 and 20 to 23 accept a ManualPosition or a
 * String and do nothing more. All other kinds return Unit.
 */
package app.viewsort;

import app.titles.ManualPosition;
import app.titles.TitleBoxView;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single-argument callbacks and predicates; the behaviour depends on {@link #kind}.
 */
public final class ViewFilterCallback extends Lambda implements Function1 {
    public static final ViewFilterCallback sortFieldSelected = new ViewFilterCallback(0);
    public static final ViewFilterCallback sortDirectionSelected = new ViewFilterCallback(1);
    public static final ViewFilterCallback viewTypeSelected = new ViewFilterCallback(2);
    public static final ViewFilterCallback talentReleasedToggled = new ViewFilterCallback(3);
    public static final ViewFilterCallback is4kOnlyToggled = new ViewFilterCallback(4);
    public static final ViewFilterCallback propertyReleasedToggled = new ViewFilterCallback(5);
    public static final ViewFilterCallback mapReceived = new ViewFilterCallback(6);
    /** The no-op progress callback of the VeldaDex thumbnail grabs (ThumbnailLoader), the same instance as mapReceived. */
    public static final ViewFilterCallback transformation = mapReceived;
    public static final ViewFilterCallback isNotFlipRotate = new ViewFilterCallback(7);
    public static final ViewFilterCallback userFilterMatch = new ViewFilterCallback(8);
    public static final ViewFilterCallback distortionFilterMatch = new ViewFilterCallback(9);
    public static final ViewFilterCallback blurFilterMatch = new ViewFilterCallback(10);
    public static final ViewFilterCallback styleFilterMatch = new ViewFilterCallback(11);
    public static final ViewFilterCallback colorFilterMatch = new ViewFilterCallback(12);
    public static final ViewFilterCallback firstPositionAccepted = new ViewFilterCallback(13);
    public static final ViewFilterCallback secondPositionAccepted = new ViewFilterCallback(14);
    public static final ViewFilterCallback thirdPositionAccepted = new ViewFilterCallback(15);
    public static final ViewFilterCallback fourthPositionAccepted = new ViewFilterCallback(16);
    public static final ViewFilterCallback isTitleBoxView = new ViewFilterCallback(17);
    public static final ViewFilterCallback titleLayerSelected = new ViewFilterCallback(18);
    public static final ViewFilterCallback asTitleBoxView = new ViewFilterCallback(19);
    public static final ViewFilterCallback firstTextAccepted = new ViewFilterCallback(20);
    public static final ViewFilterCallback secondTextAccepted = new ViewFilterCallback(21);
    public static final ViewFilterCallback thirdTextAccepted = new ViewFilterCallback(22);
    public static final ViewFilterCallback fourthTextAccepted = new ViewFilterCallback(23);
    public static final ViewFilterCallback firstLayerOrderAccepted = new ViewFilterCallback(24);
    public static final ViewFilterCallback secondLayerOrderAccepted = new ViewFilterCallback(25);
    public static final ViewFilterCallback firstLayerPositionAccepted = new ViewFilterCallback(26);
    public static final ViewFilterCallback secondLayerPositionAccepted = new ViewFilterCallback(27);
    public static final ViewFilterCallback valsaraKeywordSelected = new ViewFilterCallback(28);
    public static final ViewFilterCallback mainMediaSourceSelected = new ViewFilterCallback(29);
    /**
     * Fixed at construction. The static fields above create only the values 0 to 29, and any other
     * value reaches the default branches of both switches.
     */
    public final int kind;

    public ViewFilterCallback(int kind) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
        super(1);
        this.kind = kind;
    }

    /**
     * Kind 12, and any kind outside 8 to 11, reaches the ColorFilter test. A null filter yields
     * false in every branch, because instanceof is false for null.
     */
    public final Boolean matchesFilter(VideoFilter filter) {
        switch (this.kind) {
            case 8:
                return filter instanceof VideoFilter.UserFilter;
            case 9:
                return filter instanceof VideoFilter.DistortionFilter;
            case 10:
                return filter instanceof VideoFilter.BlurFilter;
            case 11:
                return filter instanceof VideoFilter.StyleFilter;
            default:
                return filter instanceof VideoFilter.ColorFilter;
        }
    }

    public final void acceptPosition(ManualPosition position) {
        // Any position is accepted without further work.
    }

    public final void acceptText(String text) {
        // Any text is accepted without further work.
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 7:
                // A null argument yields true, since null is not an instance of FlipRotate.
                return !(it instanceof VeldaDex.FlipRotate);
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // The cast throws ClassCastException for a non-VideoFilter argument. The Boolean
                // result is returned as the Object of invoke.
                return matchesFilter((VideoFilter) it);
            case 13:
            case 14:
            case 15:
            case 16:
                // The cast is the only check: an argument of the wrong type throws, and null
                // passes through.
                acceptPosition((ManualPosition) it);
                return unit;
            case 17:
                return it instanceof TitleBoxView;
            // Unlike kind 17, which tests the type, this branch assumes it. It returns the
            // argument itself, and a non-TitleBoxView throws ClassCastException.
            case 19:
                return (TitleBoxView) it;
            case 20:
            case 21:
            case 22:
            case 23:
                acceptText((String) it);
                return unit;
            // Covers kinds 0 to 6, 18 and 24 to 29. Selection callbacks, mapReceived and
            // transformation therefore ignore their argument and only return Unit.
            default:
                return unit;
        }
    }
}
