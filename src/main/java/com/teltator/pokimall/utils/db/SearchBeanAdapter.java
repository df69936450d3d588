/*
 * Moves SearchBean objects into and out of the SearchBean SQLite table for DBFlow's ModelAdapter.
 * The three Property objects name the columns. The binding methods fill the placeholders of the
 * SQL strings below, and loadFromCursor copies a row back by column name. The id-only clause from
 * getPrimaryConditionClause drives exists. getAutoIncrementingId, updateAutoIncrement and the
 * AutoIncrementModelSaver cover the id that SQLite generates.
 */
package com.teltator.pokimall.utils.db;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class SearchBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<SearchBean> {
   /**
    * Each Property uses the bare field name, which loadFromCursor and every SQL string below also
    * use.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> searchColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> timeStampColumn;
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "id");
      searchColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "search");
      timeStampColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "timeStamp");
      // Order follows getCreationQuery(): id, search, timeStamp.
      ALL_COLUMN_PROPERTIES = new IProperty[]{
              idColumn, searchColumn, timeStampColumn
      };
   }

   public SearchBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, SearchBean model) {
      // The single placeholder of getDeleteStatementQuery() is the id.
      statement.bindLong(1, model.getId());
   }

   /**
    * Binds search and timeStamp at start+1 and start+2. That fills positions 1..2 of getInsertStatementQuery(), or 2..3
    * of getCompiledStatementQuery() after the id that bindToStatement sets.
    */
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, SearchBean model, int start) {
      // A null search is stored as SQL NULL rather than rejected.
      statement.bindStringOrNull(start + 1, model.search);
      statement.bindLong(start + 2, model.getTimeStamp());

   }

   @Override
   public final void bindToStatement(DatabaseStatement statement, SearchBean model) {
      // For id 3 and timeStamp 1000, position 1 gets 3, position 2 gets search and position 3 gets
      // 1000, matching getCompiledStatementQuery().
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   /**
    * getUpdateStatementQuery() has four positions: id, search and timeStamp in the SET list, then id again for the WHERE
    * match.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, SearchBean model) {
      statement.bindLong(1, model.getId());
      statement.bindStringOrNull(2, model.search);
      statement.bindLong(3, model.getTimeStamp());
      statement.bindLong(4, model.getId());
   }

   @Override
   public final boolean exists(SearchBean model, DatabaseWrapper wrapper) {
      // An id of 0 or below returns false without querying. Otherwise a COUNT filtered on the id
      // clause decides.
      return model.getId() > 0 && SQLite.selectCountOf().from(SearchBean.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final Number getAutoIncrementingId(SearchBean model) {
      // Boxes the int id; a search that has never been stored reports 0.
      return model.getId();
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(SearchBean model) {
      OperatorGroup group = OperatorGroup.clause();
      // Matches only on id, which as the primary key selects at most one row.
      group.and(idColumn.eq(model.getId()));
      return group;
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, SearchBean model) {
      // Looks up each value by column name; a missing or NULL column leaves the cursor's default,
      // so search may end up null.
      model.setId(cursor.getIntOrDefault("id"));
      model.search = cursor.getStringOrDefault("search");
      model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));

   }

   @Override
   public final SearchBean newInstance() {
      return new SearchBean();
   }

   @Override
   public final void updateAutoIncrement(SearchBean model, Number id) {
      // intValue keeps only the low 32 bits of the id SQLite returned, to fit the int field.
      model.setId(id.intValue());
   }

   @Override
   public final Class<SearchBean> getModelClass() {
      return SearchBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<SearchBean> createModelSaver() {
      // The saver variant for keys SQLite generates, paired with the two id methods above.
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `SearchBean` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Omits id and binds search and timeStamp at positions 1 and 2, as bindToInsertValues does
      // with start 0.
      return "INSERT INTO `SearchBean`(`search`,`timeStamp`) VALUES (?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Four placeholders, bound in that order by bindToUpdateStatement.
      return "UPDATE `SearchBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      return "`SearchBean`";
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Three placeholders with id first, filled by bindToStatement.
      return "INSERT INTO `SearchBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
   }

   /**
    * AUTOINCREMENT stops ids of deleted searches from being reused. getInsertStatementQuery() omits id so SQLite picks
    * the next one.
    */
   @Override
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `SearchBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
   }
}
