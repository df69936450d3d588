// Stand-in for DBFlow's BaseModel (mangled c.h.a.a.f.a_2): not the real library.
// Deletes, inserts and updates the model through its table's adapter and model saver.
package c.h.a.a.f;

import c.h.a.a.f.j.h_2;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 {
    private f_2 adapter() {
        return FlowManager.adapter((Class) getClass());
    }

    /** delete: removes the model's row */
    public boolean b(h_2 databaseWrapper) {
        f_2 adapter = adapter();
        return adapter.saver().delete(adapter, this, databaseWrapper);
    }

    /** insert: returns the new row id, or -1 */
    public long d(h_2 databaseWrapper) {
        f_2 adapter = adapter();
        return adapter.saver().insert(adapter, this, databaseWrapper);
    }

    /** update */
    public boolean e(h_2 databaseWrapper) {
        f_2 adapter = adapter();
        return adapter.saver().update(adapter, this, databaseWrapper);
    }
}
