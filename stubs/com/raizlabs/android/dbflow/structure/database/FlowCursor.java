// Stand-in for DBFlow's FlowCursor: not the real library.
// A Cursor whose getters take the column name and give a default for a missing or NULL column.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int column(String name) {
        int index = getColumnIndex(name);
        return index < 0 || isNull(index) ? -1 : index;
    }

    public int getIntOrDefault(String name) {
        int index = column(name);
        return index < 0 ? 0 : getInt(index);
    }

    public String getStringOrDefault(String name) {
        int index = column(name);
        return index < 0 ? null : getString(index);
    }

    public long getLongOrDefault(String name) {
        int index = column(name);
        return index < 0 ? 0L : getLong(index);
    }
}
