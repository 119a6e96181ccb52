/*
 * Keeps the string it was given and returns it unchanged; ClassId tests that string for emptiness.
 */
package names;

/**
 * Dot-separated fully qualified name, such as a package name; empty for the root package.
 */
public final class FqName {
   private final String fqName;

   public FqName(String fqName) {
      this.fqName = fqName;
   }

   public String asString() {
      return fqName;
   }
}
