/*
 * Defines 24 distinct SignalVariant instances, variantA to variantX, and then 24 named LUT
 * constants that each refer to one of them. A named constant and its lettered variant are
 * therefore the same object and compare equal with ==. The class adds no fields or methods, so the
 * instances differ only by identity.
 */
package app.player.lut;

public final class SignalVariant extends LutBlendType {
    /**
     * The lettered variants come first because static fields initialise in textual order, and an
     * alias declared above the variant it reads would hold null.
     */
    public static final SignalVariant variantA = new SignalVariant();
    public static final SignalVariant variantB = new SignalVariant();
    public static final SignalVariant variantC = new SignalVariant();
    public static final SignalVariant variantD = new SignalVariant();
    public static final SignalVariant variantE = new SignalVariant();
    public static final SignalVariant variantF = new SignalVariant();
    public static final SignalVariant variantG = new SignalVariant();
    public static final SignalVariant variantH = new SignalVariant();
    public static final SignalVariant variantI = new SignalVariant();
    public static final SignalVariant variantJ = new SignalVariant();
    public static final SignalVariant variantK = new SignalVariant();
    public static final SignalVariant variantL = new SignalVariant();
    public static final SignalVariant variantM = new SignalVariant();
    public static final SignalVariant variantN = new SignalVariant();
    public static final SignalVariant variantO = new SignalVariant();
    public static final SignalVariant variantP = new SignalVariant();
    public static final SignalVariant variantQ = new SignalVariant();
    public static final SignalVariant variantR = new SignalVariant();
    public static final SignalVariant variantS = new SignalVariant();
    public static final SignalVariant variantT = new SignalVariant();
    public static final SignalVariant variantU = new SignalVariant();
    public static final SignalVariant variantV = new SignalVariant();
    public static final SignalVariant variantW = new SignalVariant();
    public static final SignalVariant variantX = new SignalVariant();

    // The built-in LUTs by name, in LutFilterType's (alphabetical) order of the variants above.
    public static final SignalVariant actionContrast = variantA;
    /**
     * Pairing is by position, with exactly one alias per variant and none repeated, from
     * actionContrast = variantA to trendyFilm = variantX.
     */
    public static final SignalVariant actionGreen = variantB;
    public static final SignalVariant battle = variantC;
    public static final SignalVariant betterSepia = variantD;
    public static final SignalVariant colorPop = variantE;
    public static final SignalVariant colorPunchCool = variantF;
    public static final SignalVariant colorPunchWarm = variantG;
    public static final SignalVariant contrastyColor = variantH;
    public static final SignalVariant earthy = variantI;
    public static final SignalVariant edgy = variantJ;
    public static final SignalVariant filmicDeFlat = variantK;
    public static final SignalVariant filmicDeFlatV2 = variantL;
    public static final SignalVariant filmicDeLog = variantM;
    public static final SignalVariant filmicDeLogV2 = variantN;
    public static final SignalVariant filmicDeLogV3 = variantO;
    public static final SignalVariant golden = variantP;
    public static final SignalVariant hipstagram = variantQ;
    public static final SignalVariant hipstawash = variantR;
    public static final SignalVariant keepRed = variantS;
    public static final SignalVariant modernVintage = variantT;
    public static final SignalVariant redPink = variantU;
    public static final SignalVariant stripySoft = variantV;
    public static final SignalVariant sunnyAfternoon = variantW;
    public static final SignalVariant trendyFilm = variantX;
}
