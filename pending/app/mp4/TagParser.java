/*
 * Pairs shared splitters on ':' and '*' with mutable parse state: a length, a list of segments and
 * a position that starts at zero.
 */
package app.mp4;

import text.CharSplitter;

import java.util.ArrayList;

public final class TagParser {

    public static final CharSplitter COLON_SPLITTER = CharSplitter.on(':');

    public static final CharSplitter ASTERISK_SPLITTER = CharSplitter.on('*');

    public int length;

    public final ArrayList segments = new ArrayList();

    public int position = 0;
}
