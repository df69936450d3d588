// Stand-in for DBFlow's QueryBuilder: not the real library.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder<T> {
    private final StringBuilder query = new StringBuilder();

    /** append */
    public QueryBuilder<T> a(String text) {
        query.append(text);
        return this;
    }

    /** appendSpaceSeparated */
    public QueryBuilder<T> h(String text) {
        if (query.length() > 0 && query.charAt(query.length() - 1) != ' ') {
            query.append(' ');
        }
        query.append(text).append(' ');
        return this;
    }

    /** quoteIfNeeded */
    public static String n(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }

    /** getQuery */
    public String e() {
        return query.toString();
    }
}
