/*
 * Pairs a leaf box's type code with a ParsableBuffer holding its contents; the second super
 * argument is always 1.
 */
package app.mp4;

import androidx.media3.extractor.mp4.Atom;

import util.ParsableBuffer;

public final class LeafAtom extends Atom {

    public final ParsableBuffer data;

    public LeafAtom(ParsableBuffer parsableBuffer, int i10) {
        super(i10, 1);
        this.data = parsableBuffer;
    }
}
