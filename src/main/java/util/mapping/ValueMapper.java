/*
 * A two-way conversion contract: transform maps a value, and reverse maps it back.
 */
package util.mapping;

public interface ValueMapper {

    Object transform(Object obj);

    Object reverse(Object obj);
}
