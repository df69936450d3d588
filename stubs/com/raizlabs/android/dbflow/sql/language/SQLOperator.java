// Stand-in for DBFlow's SQLOperator: not the real library.
// A condition of a WHERE clause; its values go to args as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    String sql(List<String> args);
}
