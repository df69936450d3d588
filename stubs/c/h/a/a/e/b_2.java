// Stand-in for DBFlow's QueryBuilder (mangled c.h.a.a.e.b_2): not the real library.
package c.h.a.a.e;

public class b_2<T> {
    private final StringBuilder query = new StringBuilder();

    /** append */
    public b_2<T> a(String text) {
        query.append(text);
        return this;
    }

    /** appendSpaceSeparated */
    public b_2<T> h(String text) {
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
