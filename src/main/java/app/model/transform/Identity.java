/*
 * Fieldless Transform case with one shared INSTANCE; equals is not overridden here.
 */
package app.model.transform;

public final class Identity extends Transform {
    public static final Identity INSTANCE = new Identity();
}
