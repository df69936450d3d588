// Stand-in for DBFlow's DatabaseStatement (mangled c.h.a.a.f.j.g_2): not the real library.
// Wraps an android.database.sqlite.SQLiteStatement; each statement runs once and is closed.
package c.h.a.a.f.j;

import android.database.sqlite.SQLiteStatement;

public class g_2 {
    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void f(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindStringOrNull */
    public void d(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public long executeInsert() {
        try {
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public int executeUpdateDelete() {
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
