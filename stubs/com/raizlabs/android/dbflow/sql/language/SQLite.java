// Stand-in for DBFlow's SQLite query entry: not the real library.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    private final boolean count;

    private SQLite(boolean count) {
        this.count = count;
    }

    public static SQLite select() {
        return new SQLite(false);
    }

    public static SQLite selectCountOf() {
        return new SQLite(true);
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, count);
    }
}
