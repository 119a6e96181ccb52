/*
 * Keeps one string and returns it unchanged from asString.
 */
package names;

/**
 * Simple name of a declaration, such as a method or class name.
 */
public final class Name {
   private final String name;

   public Name(String name) {
      this.name = name;
   }

   public String asString() {
      return name;
   }
}
