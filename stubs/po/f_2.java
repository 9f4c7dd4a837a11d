package po;

/**
 * Stand-in for kotlinx.serialization's SerialDescriptor (j = isElementOptional, i =
 * getElementDescriptor, b = isNullable). kotlinx-serialization is not a dependency of the app: the
 * only use is the readIfAbsent function reference R8 merged into app.titles.ChangeType (kind 4),
 * which nothing in the app creates.
 */
public interface f_2 {
    boolean j(int index);

    f_2 i(int index);

    boolean b();
}
