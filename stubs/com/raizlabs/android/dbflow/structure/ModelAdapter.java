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

    public synchronized ModelSaver<T> saver() {
        if (saver == null) {
            saver = r();
        }
        return saver;
    }

    /** bindToDeleteStatement */
    public abstract void a(DatabaseStatement statement, T model);

    /** bindToInsertValues */
    public abstract void d(DatabaseStatement statement, T model, int start);

    /** bindToStatement */
    public abstract void q(DatabaseStatement statement, T model);

    /** bindToUpdateStatement */
    public abstract void b(DatabaseStatement statement, T model);

    /** exists */
    public abstract boolean f(T model, DatabaseWrapper wrapper);

    /** getAutoIncrementingId */
    public abstract Number v(T model);

    /** getPrimaryConditionClause */
    public abstract OperatorGroup j(T model);

    /** loadFromCursor */
    public abstract void l(FlowCursor cursor, T model);

    /** newInstance */
    public abstract T o();

    /** updateAutoIncrement */
    public abstract void O(T model, Number id);

    /** getModelClass */
    public abstract Class<T> h();

    /** createModelSaver */
    public abstract ModelSaver<T> r();

    /** getDeleteStatementQuery */
    public abstract String A();

    /** getInsertStatementQuery (without the id) */
    public abstract String D();

    /** getUpdateStatementQuery */
    public abstract String H();

    /** getTableName */
    public abstract String c();

    /** getCompiledStatementQuery (with the id) */
    public abstract String x();

    /** getCreationQuery */
    public abstract String y();
}
