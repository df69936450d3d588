// Stand-in for DBFlow's AutoIncrementModelSaver: not the real library.
// A model without an id (0 or less) is inserted without it, and gets the id SQLite gives the row.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        Number id = adapter.getAutoIncrementingId(model);
        boolean newId = id == null || id.longValue() <= 0;
        DatabaseStatement statement = wrapper.compileStatement(newId ? adapter.getInsertStatementQuery() : adapter.getCompiledStatementQuery());
        if (newId) {
            adapter.bindToInsertValues(statement, model, 0);
        } else {
            adapter.bindToStatement(statement, model);
        }
        long rowId = statement.executeInsert();
        if (rowId > -1) {
            adapter.updateAutoIncrement(model, rowId);
        }
        return rowId;
    }
}
