/*
 * Holds a single on/off flag as an immutable value. Equality and hash follow that flag only.
 */
package app.player;

public final class EnableRender extends com.bumptech.glide.c_2 {

    public final boolean isEnabled;

    public EnableRender(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableRender)) {
            return false;
        }
        EnableRender otherObj = (EnableRender) obj;
        if (isEnabled != otherObj.isEnabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, so an equal pair always hashes alike.
        return (isEnabled ? 1 : 0);
    }

    public final String toString() {
        return "EnableRender(isEnabled=" + isEnabled + ")";
    }
}
