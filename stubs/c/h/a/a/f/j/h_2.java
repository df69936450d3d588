// Stand-in for DBFlow's DatabaseWrapper (mangled c.h.a.a.f.j.h_2): not the real library.
// Wraps an android.database.sqlite.SQLiteDatabase.
package c.h.a.a.f.j;

import android.database.sqlite.SQLiteDatabase;

public class h_2 {
    private final SQLiteDatabase database;

    public h_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** rawQuery */
    public i_2 f(String sql, String[] args) {
        return new i_2(database.rawQuery(sql, args));
    }

    /** execSQL */
    public void c(String sql) {
        database.execSQL(sql);
    }

    public g_2 compileStatement(String sql) {
        return new g_2(database.compileStatement(sql));
    }
}
