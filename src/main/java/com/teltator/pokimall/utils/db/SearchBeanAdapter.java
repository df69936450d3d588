package com.teltator.pokimall.utils.db;

import c.h.a.a.e.d.j_2;
import c.h.a.a.e.d.m;
import c.h.a.a.e.d.q.a_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;
import c.h.a.a.f.j.i_2;
import com.raizlabs.android.dbflow.config.c_2;

/**
 * Maps SearchBean to a three-column table: id, search and timeStamp.
 */
public final class SearchBeanAdapter extends c.h.a.a.f.f_2<SearchBean> {
   public static final c.h.a.a.e.d.q.b_2<Integer> idColumn;
   public static final c.h.a.a.e.d.q.b_2<String> searchColumn;
   public static final c.h.a.a.e.d.q.b_2<Long> timeStampColumn;
   public static final a_2[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new c.h.a.a.e.d.q.b_2<>(SearchBean.class, "id");
      searchColumn = new c.h.a.a.e.d.q.b_2<>(SearchBean.class, "search");
      timeStampColumn = new c.h.a.a.e.d.q.b_2<>(SearchBean.class, "timeStamp");
      ALL_COLUMN_PROPERTIES = new a_2[]{
              idColumn, searchColumn, timeStampColumn
      };
   }

   public SearchBeanAdapter(c_2 definition) {
      super(definition);
   }

   @Override
   public final void a(g_2 statement, SearchBean model) {
      statement.f(1, model.getId());
   }

   /**
    * Binds search and timeStamp at start+1 and start+2. That fills positions 1..2 of D(), or 2..3
    * of x() after the id that q sets.
    */
   @Override
   public final void d(g_2 statement, SearchBean model, int start) {
      statement.d(start + 1, model.search);
      statement.f(start + 2, model.getTimeStamp());

   }

   @Override
   public final void q(g_2 statement, SearchBean model) {
      statement.f(1, model.getId());
      this.d(statement, model, 1);
   }

   /**
    * H() has four positions: id, search and timeStamp in the SET list, then id again for the WHERE
    * match.
    */
   @Override
   public final void b(g_2 statement, SearchBean model) {
      statement.f(1, model.getId());
      statement.d(2, model.search);
      statement.f(3, model.getTimeStamp());
      statement.f(4, model.getId());
   }

   /**
    * A model with id 0 or less is reported absent without querying.
    */
   @Override
   public final boolean f(SearchBean model, h_2 wrapper) {
      return model.getId() > 0 && m.b().a(SearchBean.class).k(this.j(model)).c(wrapper);
   }

   @Override
   public final Number v(SearchBean model) {
      return model.getId();
   }

   @Override
   public final j_2 j(SearchBean model) {
      j_2 group = j_2.u();
      group.r(idColumn.a(model.getId()));
      return group;
   }

   @Override
   public final void l(i_2 cursor, SearchBean model) {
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
   public final c.h.a.a.e.g.b_2<SearchBean> r() {
      return new c.h.a.a.e.g.a_2<>();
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
