/*
 * Models an MP4 box that contains other boxes, keeping leaf children and nested container children
 * in two separate public lists. Each lookup scans its list in insertion order and returns the
 * first child whose type code matches, or null when none does, so a duplicate type hides any later
 * child of that type. toString prints the type name followed by both child lists.
 */
package app.mp4;

import androidx.media3.extractor.mp4.Atom;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerAtom extends Atom {

    public final long size;

    public final ArrayList leaves;

    public final ArrayList containers;

    /**
     * Both lists start empty and nothing here adds to them, so whoever builds the box tree fills
     * them directly.
     */
    public ContainerAtom(int type, long size) {
        super(type, 1);
        this.size = size;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    public final ContainerAtom getContainerOfType(int i10) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i11 = 0; i11 < size; i11++) {
            ContainerAtom containerAtom = (ContainerAtom) arrayList.get(i11);
            if (containerAtom.type == i10) {
                return containerAtom;
            }
        }
        return null;
    }

    public final LeafAtom getLeafOfType(int i10) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i11 = 0; i11 < size; i11++) {
            LeafAtom leafAtom = (LeafAtom) arrayList.get(i11);
            if (leafAtom.type == i10) {
                return leafAtom;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return Atom.typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
