// Stand-in for DBFlow's ModelSaver (mangled c.h.a.a.e.g.b_2): not the real library.
package c.h.a.a.e.g;

import c.h.a.a.f.f_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;

public abstract class b_2<T> {
    public boolean update(f_2<T> adapter, T model, h_2 wrapper) {
        g_2 statement = wrapper.compileStatement(adapter.H());
        adapter.b(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    public boolean delete(f_2<T> adapter, T model, h_2 wrapper) {
        g_2 statement = wrapper.compileStatement(adapter.A());
        adapter.a(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    public abstract long insert(f_2<T> adapter, T model, h_2 wrapper);
}
