// Stand-in for DBFlow's BaseModel: not the real library.
// Deletes, inserts and updates the model through its table's adapter and model saver.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseModel {
    private ModelAdapter adapter() {
        return FlowManager.adapter((Class) getClass());
    }

    /** delete: removes the model's row */
    public boolean b(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().delete(adapter, this, databaseWrapper);
    }

    /** insert: returns the new row id, or -1 */
    public long d(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().insert(adapter, this, databaseWrapper);
    }

    /** update */
    public boolean e(DatabaseWrapper databaseWrapper) {
        ModelAdapter adapter = adapter();
        return adapter.saver().update(adapter, this, databaseWrapper);
    }
}
