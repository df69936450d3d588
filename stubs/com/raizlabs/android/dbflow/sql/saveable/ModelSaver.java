// Stand-in for DBFlow's ModelSaver: not the real library.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelSaver<T> {
    /**
     * Unlike DBFlow's ModelSaver, update and delete here send no model-change notifications.
     */
    public boolean update(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(adapter.getUpdateStatementQuery());
        adapter.bindToUpdateStatement(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    public boolean delete(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(adapter.getDeleteStatementQuery());
        adapter.bindToDeleteStatement(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    public abstract long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper);
}
