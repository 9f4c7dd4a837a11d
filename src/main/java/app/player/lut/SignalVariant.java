package app.player.lut;

/**
 * Fixed set of shared instances; compare them by identity.
 */
public final class SignalVariant extends LutBlendType {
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
}
