/*
 * Project settings action that carries a duck volume float, with value-based equality and hashing.
 */
package app.settings2;

public final class DuckVolume extends ProjectSettingsAction {
    public final float volume;

    public DuckVolume(float f) {
        this.volume = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuckVolume)) {
            return false;
        }
        DuckVolume duckVolume = (DuckVolume) obj;
        // Two NaN volumes compare equal here while 0.0f and -0.0f do not, and that stays
        // consistent with Float.hashCode below.
        return Float.compare(this.volume, duckVolume.volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.volume);
    }

    @Override
    public final String toString() {
        return "DuckVolume(duckVolume=" + this.volume + ")";
    }
}
