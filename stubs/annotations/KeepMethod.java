// Stand-in for the keep annotation the module spec puts on its bridge methods (a shrinker keep rule):
// it marks a method to be kept and does nothing else.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface KeepMethod {}
