// Stand-in for DBFlow's From/Where query (in the mangled package c.h.a.a.e.d): not the real library.
// Builds SELECT ... FROM table [WHERE ...] [ORDER BY ...] with the values as parameters.
package c.h.a.a.e.d;

import c.h.a.a.e.d.q.a_2;
import c.h.a.a.f.f_2;
import c.h.a.a.f.j.h_2;
import c.h.a.a.f.j.i_2;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class From<T> {
    private final Class<T> table;
    private final boolean count;
    private final List<Operator> conditions = new ArrayList<>();
    private String order = "";

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    /** where(conditions...) */
    public From<T> k(Operator... operators) {
        conditions.addAll(Arrays.asList(operators));
        return this;
    }

    /** orderBy(property, ascending) */
    public From<T> l(a_2 property, boolean ascending) {
        order = " ORDER BY " + property.column() + (ascending ? " ASC" : " DESC");
        return this;
    }

    /** queryList */
    public List<T> i() {
        f_2<T> adapter = FlowManager.adapter(table);
        List<T> list = new ArrayList<>();
        try (i_2 cursor = query(adapter, adapter.definition().wrapper())) {
            while (cursor.moveToNext()) {
                T model = adapter.o();
                adapter.l(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /** hasData */
    public boolean c(h_2 wrapper) {
        try (i_2 cursor = query(FlowManager.adapter(table), wrapper)) {
            return cursor.moveToFirst() && (!count || cursor.getLong(0) > 0);
        }
    }

    private i_2 query(f_2<T> adapter, h_2 wrapper) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(count ? "COUNT(*)" : "*")
                .append(" FROM ").append(adapter.c());
        for (int n = 0; n < conditions.size(); n++) {
            sql.append(n == 0 ? " WHERE " : " AND ").append(conditions.get(n).sql(args));
        }
        return wrapper.f(sql.append(order).toString(), args.toArray(new String[0]));
    }
}
