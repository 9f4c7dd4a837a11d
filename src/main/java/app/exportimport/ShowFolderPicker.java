/*
 * Export effect holding one int request code; equality, hash and text are based only on that code.
 */
package app.exportimport;

import text.FloatHashUtil;

public final class ShowFolderPicker extends ExportEffect {
    public final int requestCode;

    public ShowFolderPicker(int i) {
        this.requestCode = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFolderPicker)) {
            return false;
        }
        if (this.requestCode != ((ShowFolderPicker) obj).requestCode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.requestCode);
    }

    public String toString() {
        // FloatHashUtil.appendIntAndString joins the prefix, the code and ")" into the text.
        return FloatHashUtil.appendIntAndString(new StringBuilder("ShowFolderPicker(requestCode="), this.requestCode, ")");
    }
}
