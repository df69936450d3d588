// Stand-in for DBFlow's AutoIncrementModelSaver (mangled c.h.a.a.e.g.a_2): not the real library.
// A model without an id (0 or less) is inserted without it, and gets the id SQLite gives the row.
package c.h.a.a.e.g;

import c.h.a.a.f.f_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;

public class a_2<T> extends b_2<T> {
    @Override
    public long insert(f_2<T> adapter, T model, h_2 wrapper) {
        Number id = adapter.v(model);
        boolean newId = id == null || id.longValue() <= 0;
        g_2 statement = wrapper.compileStatement(newId ? adapter.D() : adapter.x());
        if (newId) {
            adapter.d(statement, model, 0);
        } else {
            adapter.q(statement, model);
        }
        long rowId = statement.executeInsert();
        if (rowId > -1) {
            adapter.O(model, rowId);
        }
        return rowId;
    }
}
