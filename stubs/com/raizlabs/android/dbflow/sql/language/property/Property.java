// Stand-in for DBFlow's Property: not the real library.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String column() {
        return "`" + name + "`";
    }

    /** column = value (IS NULL for null) */
    public SQLOperator eq(T value) {
        return args -> {
            if (value == null) {
                return column() + " IS NULL";
            }
            args.add(String.valueOf(value));
            return column() + "=?";
        };
    }
}
