// Stand-in for DBFlow's BaseMigration: not the real library.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {
    public abstract void migrate(DatabaseWrapper databaseWrapper);
}
