// Stand-in for DBFlow's SQLOperator (in the mangled package c.h.a.a.e.d): not the real library.
// A condition of a WHERE clause; its values go to args as parameters.
package c.h.a.a.e.d;

import java.util.List;

public interface Operator {
    String sql(List<String> args);
}
