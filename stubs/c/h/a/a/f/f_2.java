// Stand-in for DBFlow's ModelAdapter (mangled c.h.a.a.f.f_2): not the real library.
// The generated adapters in utils/db fill in its methods: SQL, binding, loading, ids.
package c.h.a.a.f;

import c.h.a.a.e.d.j_2;
import c.h.a.a.e.g.b_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;
import c.h.a.a.f.j.i_2;

import com.raizlabs.android.dbflow.config.c_2;

public abstract class f_2<T> {
    private final c_2 definition;
    private b_2<T> saver;

    public f_2(c_2 definition) {
        this.definition = definition;
    }

    public c_2 definition() {
        return definition;
    }

    public synchronized b_2<T> saver() {
        if (saver == null) {
            saver = r();
        }
        return saver;
    }

    /** bindToDeleteStatement */
    public abstract void a(g_2 statement, T model);

    /** bindToInsertValues */
    public abstract void d(g_2 statement, T model, int start);

    /** bindToStatement */
    public abstract void q(g_2 statement, T model);

    /** bindToUpdateStatement */
    public abstract void b(g_2 statement, T model);

    /** exists */
    public abstract boolean f(T model, h_2 wrapper);

    /** getAutoIncrementingId */
    public abstract Number v(T model);

    /** getPrimaryConditionClause */
    public abstract j_2 j(T model);

    /** loadFromCursor */
    public abstract void l(i_2 cursor, T model);

    /** newInstance */
    public abstract T o();

    /** updateAutoIncrement */
    public abstract void O(T model, Number id);

    /** getModelClass */
    public abstract Class<T> h();

    /** createModelSaver */
    public abstract b_2<T> r();

    /** getDeleteStatementQuery */
    public abstract String A();

    /** getInsertStatementQuery (without the id) */
    public abstract String D();

    /** getUpdateStatementQuery */
    public abstract String H();

    /** getTableName */
    public abstract String c();

    /** getCompiledStatementQuery (with the id) */
    public abstract String x();

    /** getCreationQuery */
    public abstract String y();
}
