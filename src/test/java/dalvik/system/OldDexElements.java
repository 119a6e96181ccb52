/*
 * Builds an array of dex path elements in which each element's jar is held in a private field
 * named file, so code that looks up that field by name finds it. Being in dalvik.system gives
 * access to the package-private DexPathList.Element.
 */
package dalvik.system;

import java.io.File;

/** Dex elements laid out as on the Android versions the Qiku fix targets: the jar in a field named file. */
public final class OldDexElements {
    static final class Element extends DexPathList.Element {
        private final File file;

        Element(File file) {
            super(file);
            this.file = file;
        }
    }

    public static Object[] of(String... names) {
        DexPathList.Element[] elements = new DexPathList.Element[names.length];
        for (int i = 0; i < names.length; i++) {
            elements[i] = new Element(new File(names[i]));
        }
        return elements;
    }
}
