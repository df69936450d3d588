// Stand-in for DBFlow's From/Where query: not the real library.
// Builds SELECT ... FROM table [WHERE ...] [ORDER BY ...] with the values as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class From<T> {
    private final Class<T> table;
    private final boolean count;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private String order = "";

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public From<T> where(SQLOperator... operators) {
        conditions.addAll(Arrays.asList(operators));
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        // Each call replaces the ordering here; in DBFlow, repeated orderBy calls add further
        // ORDER BY terms.
        order = " ORDER BY " + property.column() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = query(adapter, adapter.definition().wrapper())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(FlowManager.getModelAdapter(table), wrapper)) {
            return cursor.moveToFirst() && (!count || cursor.getLong(0) > 0);
        }
    }

    private FlowCursor query(ModelAdapter<T> adapter, DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(count ? "COUNT(*)" : "*")
                .append(" FROM ").append(adapter.getTableName());
        for (int n = 0; n < conditions.size(); n++) {
            sql.append(n == 0 ? " WHERE " : " AND ").append(conditions.get(n).sql(args));
        }
        return wrapper.rawQuery(sql.append(order).toString(), args.toArray(new String[0]));
    }
}
