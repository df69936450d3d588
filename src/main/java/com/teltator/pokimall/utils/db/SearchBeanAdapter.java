package com.teltator.pokimall.utils.db;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Maps SearchBean to a three-column table: id, search and timeStamp.
 */
public final class SearchBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<SearchBean> {
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> searchColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> timeStampColumn;
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "id");
      searchColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "search");
      timeStampColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(SearchBean.class, "timeStamp");
      ALL_COLUMN_PROPERTIES = new IProperty[]{
              idColumn, searchColumn, timeStampColumn
      };
   }

   public SearchBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void a(DatabaseStatement statement, SearchBean model) {
      statement.f(1, model.getId());
   }

   /**
    * Binds search and timeStamp at start+1 and start+2. That fills positions 1..2 of D(), or 2..3
    * of x() after the id that q sets.
    */
   @Override
   public final void d(DatabaseStatement statement, SearchBean model, int start) {
      statement.d(start + 1, model.search);
      statement.f(start + 2, model.getTimeStamp());

   }

   @Override
   public final void q(DatabaseStatement statement, SearchBean model) {
      statement.f(1, model.getId());
      this.d(statement, model, 1);
   }

   /**
    * H() has four positions: id, search and timeStamp in the SET list, then id again for the WHERE
    * match.
    */
   @Override
   public final void b(DatabaseStatement statement, SearchBean model) {
      statement.f(1, model.getId());
      statement.d(2, model.search);
      statement.f(3, model.getTimeStamp());
      statement.f(4, model.getId());
   }

   /**
    * A model with id 0 or less is reported absent without querying.
    */
   @Override
   public final boolean f(SearchBean model, DatabaseWrapper wrapper) {
      return model.getId() > 0 && SQLite.b().a(SearchBean.class).k(this.j(model)).c(wrapper);
   }

   @Override
   public final Number v(SearchBean model) {
      return model.getId();
   }

   @Override
   public final OperatorGroup j(SearchBean model) {
      OperatorGroup group = OperatorGroup.u();
      group.r(idColumn.a(model.getId()));
      return group;
   }

   @Override
   public final void l(FlowCursor cursor, SearchBean model) {
      model.setId(cursor.i("id"));
      model.search = cursor.r("search");
      model.setTimeStamp(cursor.p("timeStamp"));

   }

   @Override
   public final SearchBean o() {
      return new SearchBean();
   }

   @Override
   public final void O(SearchBean model, Number id) {
      model.setId(id.intValue());
   }

   @Override
   public final Class<SearchBean> h() {
      return SearchBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<SearchBean> r() {
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String A() {
      return "DELETE FROM `SearchBean` WHERE `id`=?";
   }

   @Override
   public final String D() {
      return "INSERT INTO `SearchBean`(`search`,`timeStamp`) VALUES (?,?)";
   }

   @Override
   public final String H() {
      return "UPDATE `SearchBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
   }

   @Override
   public final String c() {
      return "`SearchBean`";
   }

   @Override
   public final String x() {
      return "INSERT INTO `SearchBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
   }

   /**
    * AUTOINCREMENT stops ids of deleted searches from being reused. D() omits id so SQLite picks
    * the next one.
    */
   @Override
   public final String y() {
      return "CREATE TABLE IF NOT EXISTS `SearchBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
   }
}
