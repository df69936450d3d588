// Stand-in for DBFlow's IProperty (mangled c.h.a.a.e.d.q.a_2): not the real library.
package c.h.a.a.e.d.q;

public interface a_2 {
    /** the quoted column name */
    String column();
}
