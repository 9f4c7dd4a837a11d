package app.transfer;

/** The value app.settings.MutableStateHolder starts from; only the holder names it. */
public final class ExtractorTypeMapper {
    public static final ExtractorTypeMapper INSTANCE = new ExtractorTypeMapper();
}
