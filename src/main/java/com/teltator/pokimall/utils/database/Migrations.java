package com.teltator.pokimall.utils.database;

import com.raizlabs.android.dbflow.annotation.Column;
import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.util.List;

public class Migrations
{
    /*
    * When the tables of database are updated, we have to migrate the databases
    * If we have database AppDataBase, we should define a class AppDataBaseMigration extends ColumnMigration
    * And override the getDatabaseName() return the name of database
    * */
    public static class AppDatabaseMigration extends Migrations.ColumnMigration
    {
        @Override
        protected String getDatabaseName()
        {
            return "AppDataBase";
        }
    }

    /*
    * Appends to each table the annotated columns of its model class that the table lacks
    * */
    public static abstract class ColumnMigration extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {
        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            try {
                List<Class<?>> modelClasses = FlowManager.getDatabase(getDatabaseName()).getModelClasses();
                try {
                    for (Class<?> table : modelClasses) {
                        try {

                            // The table name is taken from the model's simple class name, so this
                            // only works for tables named after their class. The cursor is used
                            // only to read the column names.
                            Cursor cursor = databaseWrapper.rawQuery("SELECT * FROM "
                                    + table.getSimpleName(), null);
                            // Add any new columns from the Model class.
                            for (Field field : table.getDeclaredFields()) {
                                // Only annotated fields count, and the field name is used as the
                                // column name.
                                if (field.isAnnotationPresent(com.raizlabs.android.dbflow.annotation.Column.class)) {
                                    int index = cursor.getColumnIndex(field.getName());
                                    // Cursor.getColumnIndex gives -1 for a column that is not
                                    // there. The column is added with no declared type, so
                                    // existing rows hold NULL in it.
                                    if (index < 0) {
                                        //inject the Column
                                        String sql =  new com.raizlabs.android.dbflow.sql.QueryBuilder<>()
                                                .append("ALTER")
                                                .appendSpaceSeparated("TABLE")
                                                .appendSpaceSeparated(table.getSimpleName())
                                                .appendSpaceSeparated("ADD COLUMN")
                                                .appendSpaceSeparated(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(field.getName())).getQuery();
                                        // Each ALTER runs at once, so columns already added stay
                                        // in place even if a later field or table fails.
                                        databaseWrapper.execSQL(sql);
                                    }
                                }
                            }
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InvalidDBConfiguration e) {
                    e.printStackTrace();
                }
            } catch (InvalidDBConfiguration e) {
                e.printStackTrace();
            }
        }

        protected abstract String getDatabaseName();
    }
}
