/*
 * Pairs a package name with a class name and joins them with a dot in asString.
 */
package names;

/**
 * Class identified by its package and its class name; asString reads like java.lang.Object.
 */
public final class ClassId {
   private final FqName packageFqName;
   private final Name className;

   public ClassId(FqName packageFqName, Name className) {
      this.packageFqName = packageFqName;
      this.className = className;
   }

   public String asString() {
      String packageName = packageFqName.asString();
      // Package a.b with class C gives a.b.C; an empty package gives just C, with no leading dot.
      return packageName.isEmpty() ? className.asString() : packageName + "." + className.asString();
   }
}
