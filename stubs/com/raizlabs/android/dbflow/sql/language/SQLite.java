// Stand-in for DBFlow's SQLite query entry: not the real library.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    private final boolean count;

    private SQLite(boolean count) {
        this.count = count;
    }

    /** select() */
    public static SQLite a() {
        return new SQLite(false);
    }

    /** selectCountOf() */
    public static SQLite b() {
        return new SQLite(true);
    }

    /** from(table) */
    public <T> From<T> a(Class<T> table) {
        return new From<>(table, count);
    }
}
