// Stand-in for DBFlow's SQLite query entry (mangled c.h.a.a.e.d.m): not the real library.
package c.h.a.a.e.d;

public class m {
    private final boolean count;

    private m(boolean count) {
        this.count = count;
    }

    /** select() */
    public static m a() {
        return new m(false);
    }

    /** selectCountOf() */
    public static m b() {
        return new m(true);
    }

    /** from(table) */
    public <T> From<T> a(Class<T> table) {
        return new From<>(table, count);
    }
}
