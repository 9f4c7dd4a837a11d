/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.mapping2;

public final class EmptyMapperHolder {
}
