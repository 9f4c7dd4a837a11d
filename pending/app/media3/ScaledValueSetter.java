package app.media3;

/**
 * Adapts a numeric value into an integer passed to setter with a fixed key; mode picks the
 * scaling.
 */
public final class ScaledValueSetter extends ol.m_2 implements nl.b_2 {
    public final int mode;
    public final nl.c_2 setter;
    public final String key;

    public ScaledValueSetter(nl.c_2 function2, String str, int mode) {
        super(1);
        this.mode = mode;
        this.setter = function2;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        bl.y_2 unit = bl.y_2.a;
        switch (this.mode) {
            case 0:
                // Passes a fraction on as a percentage
                this.setter.invoke(this.key, (int) (((Number) obj).floatValue() * 100));
                return unit;
            // Every mode other than zero passes the integer part of the value unscaled.
            default:
                this.setter.invoke(this.key, ((Number) obj).intValue());
                return unit;
        }
    }
}
