// Stand-in for DBFlow's OperatorGroup (mangled c.h.a.a.e.d.j_2): not the real library.
// Its conditions joined with AND.
package c.h.a.a.e.d;

import java.util.ArrayList;
import java.util.List;

public class j_2 implements Operator {
    private final List<Operator> operators = new ArrayList<>();

    /** clause */
    public static j_2 u() {
        return new j_2();
    }

    /** and */
    public j_2 r(Operator operator) {
        operators.add(operator);
        return this;
    }

    @Override
    public String sql(List<String> args) {
        if (operators.isEmpty()) {
            return "1";
        }
        StringBuilder sql = new StringBuilder("(");
        for (Operator operator : operators) {
            sql.append(sql.length() > 1 ? " AND " : "").append(operator.sql(args));
        }
        return sql.append(")").toString();
    }
}
