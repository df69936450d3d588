// Stand-in for DBFlow's QueryBuilder: not the real library.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder<T> {
    private final StringBuilder query = new StringBuilder();

    public QueryBuilder<T> append(String text) {
        query.append(text);
        return this;
    }

    public QueryBuilder<T> appendSpaceSeparated(String text) {
        if (query.length() > 0 && query.charAt(query.length() - 1) != ' ') {
            query.append(' ');
        }
        query.append(text).append(' ');
        return this;
    }

    public static String quoteIfNeeded(String name) {
        // Null throws here, while the library gives null back unquoted.
        return name.startsWith("`") ? name : "`" + name + "`";
    }

    public String getQuery() {
        return query.toString();
    }
}
