package yo;

/** Facade for okhttp's internal Util under its R8 name (the cloud token interceptors): a is Util.EMPTY_BYTE_ARRAY. */
public final class b_2 {
    private b_2() {}

    public static final byte[] a = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
}
