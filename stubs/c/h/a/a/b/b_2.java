// Stand-in for DBFlow's @Column annotation (mangled c.h.a.a.b.b_2): not the real library.
// Kept at run time, since Migrations looks for it by reflection.
package c.h.a.a.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
}
