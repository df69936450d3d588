// Stand-in for DBFlow's BaseModel: not the real library.
// Deletes, inserts and updates the model through its table's adapter and model saver.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseModel {
    private ModelAdapter adapter() {
        return FlowManager.getModelAdapter((Class) getClass());
    }

    /** Removes the model's row. */
    public boolean delete(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().delete(adapter, this, databaseWrapper);
    }

    /** Returns the new row id, or -1. */
    public long insert(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().insert(adapter, this, databaseWrapper);
    }

    public boolean update(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().update(adapter, this, databaseWrapper);
    }
}
