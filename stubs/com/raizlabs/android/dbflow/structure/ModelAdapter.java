// Stand-in for DBFlow's ModelAdapter: not the real library.
// The generated adapters in utils/db fill in its methods: SQL, binding, loading, ids.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition definition;
    private ModelSaver<T> saver;

    public ModelAdapter(DatabaseDefinition definition) {
        this.definition = definition;
    }

    public DatabaseDefinition definition() {
        return definition;
    }

    /**
     * Made once on first use, like DBFlow's getModelSaver; there the saver comes from
     * createSingleModelSaver, which is not abstract, and it holds its adapter, while here each
     * saver call is given the adapter.
     */
    public synchronized ModelSaver<T> saver() {
        if (saver == null) {
            saver = createModelSaver();
        }
        return saver;
    }

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertValues(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract Number getAutoIncrementingId(T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract T newInstance();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Class<T> getModelClass();

    public abstract ModelSaver<T> createModelSaver();

    public abstract String getDeleteStatementQuery();

    /** Without the id. */
    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getTableName();

    /** With the id. */
    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();
}
