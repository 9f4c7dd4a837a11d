package exceptions;

/**
 * Made-up name for kotlin.jvm.internal.DefaultConstructorMarker: the files use it only as the type of the
 * null marker they pass to androidx.fragment.app.w_2 (NoWhenBranchMatchedException).
 */
public final class ExceptionDetail {
    private ExceptionDetail() {
    }
}
