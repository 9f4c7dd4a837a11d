/*
 * Contract for an object that can be closed, with a setter for a no-argument callback tied to
 * closing.
 */
package app.luma.sorting;

import kotlin.jvm.functions.Function0;

public interface  WindowClosable {
    void setOnWindowClosed(Function0 listener);

    void close();
}
