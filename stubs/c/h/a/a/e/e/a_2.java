// Stand-in for DBFlow's BaseMigration (mangled c.h.a.a.e.e.a_2): not the real library.
package c.h.a.a.e.e;

import c.h.a.a.f.j.h_2;

public abstract class a_2 {
    /** migrate */
    public abstract void a(h_2 databaseWrapper);
}
