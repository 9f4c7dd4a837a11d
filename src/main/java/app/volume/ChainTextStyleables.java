/*
 * Groups constant int arrays, one per kind of widget, in an abstract class that is never
 * instantiated. Code that reads styled values through one of these arrays relies on each entry's
 * position. Reordering or inserting entries therefore changes what every later index refers to.
 * Several tables share values; for example, 2130969832 appears in spinner, chain text, seek bar,
 * divider, tab, label, badge, pill and ring tables.
 */
package app.volume;

public abstract class ChainTextStyleables {

    /**
     * Every array in this class lists its entries in ascending numeric order. Inserting one
     * anywhere but the end shifts the index of each later entry.
     */
    public static final int[] spinnerAttrs = {2130968668, 2130968669, 2130969832};
    public static final int[] chainTextAttrs = {2130968816, 2130968817, 2130969598, 2130969599, 2130969832};
    public static final int[] markerAttrs = {2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636};
    public static final int[] progressAttrs = {2130969887};
    public static final int[] buttonAttrs = {2130968775, 2130969021, 2130969022};
    public static final int[] framesAttrs = {16843014};
    public static final int[] textAttrs = {16842930, 2130968895, 2130968896, 2130968897};
    public static final int[] iconAttrs = {2130968898, 2130968899};
    public static final int[] toolbarAttrs = {2130969067, 2130969153, 2130969182, 2130969183, 2130969184, 2130969486};
    public static final int[] switchAttrs = {2130969349};
    public static final int[] rangeAttrs = {2130969036, 2130969037};
    /**
     * The longest table, at 17 entries. Readers index into it by position, so its order matters as
     * much as its contents.
     */
    public static final int[] seekBarAttrs = {16842901, 2130968968, 2130968990, 2130969134, 2130969195, 2130969202, 2130969204, 2130969350, 2130969351, 2130969548, 2130969618, 2130969619, 2130969732, 2130969804, 2130969832, 2130969847, 2130969898};
    public static final int[] cardAttrs = {2130968682, 2130968952, 2130969138, 2130969950, 2130969951};
    public static final int[] dividerAttrs = {2130969832};
    public static final int[] tabAttrs = {2130968585, 2130969832};
    /**
     * labelAttrs, badgeAttrs and pillAttrs hold the same four values but are separate arrays, so
     * changing one leaves the other two as they are.
     */
    public static final int[] labelAttrs = {2130969350, 2130969548, 2130969804, 2130969832};
    public static final int[] sliderAttrs = {2130968680, 2130968774, 2130969416, 2130969487, 2130969499, 2130969500, 2130969539, 2130969897};
    public static final int[] badgeAttrs = {2130969350, 2130969548, 2130969804, 2130969832};
    public static final int[] dialogAttrs = {16843063, 2130968815, 2130969829};
    public static final int[] pagerAttrs = {2130969823, 2130969824, 2130969825, 2130969826};
    public static final int[] checkAttrs = {16843161, 2130968999};
    public static final int[] pillAttrs = {2130969350, 2130969548, 2130969804, 2130969832};
    public static final int[] dotAttrs = {2130969697};
    public static final int[] ratingAttrs = {2130969194};
    public static final int[] listAttrs = {2130968667, 2130969594, 2130969595, 2130969874, 2130969878, 2130969883};
    public static final int[] gridAttrs = {16842901, 16842904, 2130969857, 2130969858, 2130969859, 2130969860};
    public static final int[] tagAttrs = {2130969886};
    public static final int[] overlayAttrs = {2130968736, 2130969200, 2130969203, 2130969891};
    /**
     * 15 entries: four platform-range values followed by eleven consecutive values from 2130969905
     * to 2130969915.
     */
    public static final int[] chipAttrs = {16842901, 16842904, 16842948, 16843068, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915};
    public static final int[] ringAttrs = {16842901, 2130969201, 2130969350, 2130969548, 2130969804, 2130969832};

    /** GraphicEQView reads five colours from cardAttrs; RulerView two sizes and two colours from pagerAttrs. */
    public static final int[] CardTextStyleables = cardAttrs;
    /**
     * Like CardTextStyleables, this is the same array object as pagerAttrs rather than a copy, so
     * a write through either name is seen through the other.
     */
    public static final int[] rulerAttrs = pagerAttrs;
}
