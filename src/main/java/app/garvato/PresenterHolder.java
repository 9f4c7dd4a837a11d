/*
 * Holds one final GarvaToFragment reference and has no behavior of its own.
 */
package app.garvato;

public final class PresenterHolder {
    public final GarvaToFragment presenter;

    public PresenterHolder(final GarvaToFragment presenter) {
        this.presenter = presenter;
    }
}
