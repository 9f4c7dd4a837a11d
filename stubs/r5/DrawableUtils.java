package r5;

/** The class the files name r5.DrawableUtils: only the base of the player event states. */
public class DrawableUtils {
}
