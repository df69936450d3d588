// Stand-in for DBFlow's Property (mangled c.h.a.a.e.d.q.b_2): not the real library.
package c.h.a.a.e.d.q;

import c.h.a.a.e.d.Operator;

public class b_2<T> implements a_2 {
    private final String name;

    public b_2(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String column() {
        return "`" + name + "`";
    }

    /** eq: column = value (IS NULL for null) */
    public Operator a(T value) {
        return args -> {
            if (value == null) {
                return column() + " IS NULL";
            }
            args.add(String.valueOf(value));
            return column() + "=?";
        };
    }
}
