// Stand-in for DBFlow's OperatorGroup: not the real library.
// Its conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * Only AND joining exists in this stub; DBFlow's OperatorGroup also offers or().
     */
    public OperatorGroup and(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    @Override
    public String sql(List<String> args) {
        if (operators.isEmpty()) {
            return "1";
        }
        StringBuilder sql = new StringBuilder("(");
        for (SQLOperator operator : operators) {
            sql.append(sql.length() > 1 ? " AND " : "").append(operator.sql(args));
        }
        return sql.append(")").toString();
    }
}
