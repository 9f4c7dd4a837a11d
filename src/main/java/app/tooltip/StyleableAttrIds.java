/*
 * Holds sixteen int arrays of attribute ids, attrGroupA to attrGroupP, plus eight aliases that
 * give some of them the names of the views that read them. Every array is listed in ascending
 * numeric order. Readers index each array by position, so moving an id changes which attribute
 * each later index refers to.
 */
package app.tooltip;

/**
 * Attribute id arrays of styleable groups.
 */
public abstract class StyleableAttrIds {

    /**
     * Like B, C, E, F, H, K, M and N, this group is one unbroken run of consecutive ids, here
     * seven of them.
     */
    public static final int[] attrGroupA = {
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584
    };

    public static final int[] attrGroupB = {
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968658,
            2130968659,
            2130968660,
            2130968661,
            2130968662,
            2130968663,
            2130968664
    };

    public static final int[] attrGroupC = {
            2130968946,
            2130968947,
            2130968948,
            2130968949
    };

    public static final int[] attrGroupD = {
            2130969164,
            2130969205,
            2130969236,
            2130969591,
            2130969832,
            2130969899
    };

    public static final int[] attrGroupE = {
            2130969352,
            2130969353
    };

    public static final int[] attrGroupF = {
            2130969497,
            2130969498
    };

    /**
     * G, L, O and P are the only groups holding an id below 2130968578, and in G and P that id
     * comes first, which keeps the ascending order.
     */
    public static final int[] attrGroupG = {
            16843087,
            2130969540
    };

    public static final int[] attrGroupH = {
            2130969526,
            2130969527,
            2130969528
    };

    /**
     * 2130969832 appears both here and in attrGroupD; the two are separate arrays, so each holds
     * its own entry for it.
     */
    public static final int[] attrGroupI = {
            2130968777,
            2130968969,
            2130969083,
            2130969245,
            2130969354,
            2130969585,
            2130969832
    };

    public static final int[] attrGroupJ = {
            2130968622,
            2130969355,
            2130969408,
            2130969421,
            2130969485
    };

    public static final int[] attrGroupK = {
            2130969575,
            2130969576,
            2130969577,
            2130969578
    };

    public static final int[] attrGroupL = {
            16843233
    };

    public static final int[] attrGroupM = {
            2130969640,
            2130969641,
            2130969642
    };

    public static final int[] attrGroupN = {
            2130969677,
            2130969678,
            2130969679
    };

    public static final int[] attrGroupO = {
            16842766
    };

    public static final int[] attrGroupP = {
            16843068,
            2130969924,
            2130969925,
            2130969926,
            2130969927,
            2130969928,
            2130969929,
            2130969930,
            2130969931
    };

    /*
     * The views that read the groups above, each under the name it uses. A group with an android id
     * reads that attribute (O: android:enabled, L: android:title, P: android:progressDrawable first);
     * the others are matched by length and by the types read at each index.
     */
    public static final int[] angleRadiusCenterView = attrGroupB;
    /**
     * Each alias refers to the same array object as its group, not a copy, so a write to an
     * element through either name is visible through both.
     */
    public static final int[] playerOscillogramAttrs = attrGroupE;
    public static final int[] valsaraPaymentButtonAttrs = attrGroupH;
    public static final int[] roundedImageViewAttrs = attrGroupK;
    public static final int[] selectorViewAttrs = attrGroupL;
    public static final int[] sytaRelView = attrGroupM;
    public static final int[] storylineTrackView = attrGroupO;
    public static final int[] voiceOverViewAttrs = attrGroupP;
}
