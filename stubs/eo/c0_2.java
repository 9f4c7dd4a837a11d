package eo;

/**
 * The app's own helper under this shrunk name: p0, a project name not yet taken.
 */
public final class c0_2 {
    private c0_2() {
    }

    /**
     * A project name not in names: name itself when free, else "name (n)" with the smallest free
     * n from 1 (the app's file names take the same " (n)" form, app.storage2.uniqueName; the
     * app's own project-name format is not in the code).
     */
    public static String p0(String name, java.util.Collection<?> names) {
        if (!names.contains(name)) {
            return name;
        }
        int n = 1;
        while (names.contains(name + " (" + n + ")")) {
            n++;
        }
        return name + " (" + n + ")";
    }
}
