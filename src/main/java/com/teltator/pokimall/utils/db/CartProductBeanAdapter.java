package com.teltator.pokimall.utils.db;

import c.h.a.a.e.d.j_2;
import c.h.a.a.e.d.m;
import c.h.a.a.e.d.q.a_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;
import c.h.a.a.f.j.i_2;
import com.raizlabs.android.dbflow.config.c_2;

/**
 * Maps CartProductBean to the `CartProductBean` table. Parameter indexes in the binding methods
 * are tied to the placeholder order of the SQL strings at the end of the class.
 */
public final class CartProductBeanAdapter extends c.h.a.a.f.f_2<CartProductBean> {
   public static final c.h.a.a.e.d.q.b_2<Integer> idColumn;
   public static final c.h.a.a.e.d.q.b_2<Integer> productIdColumn;
   public static final c.h.a.a.e.d.q.b_2<Integer> productClassColumn;
   public static final c.h.a.a.e.d.q.b_2<String> productTypeColumn;
   public static final c.h.a.a.e.d.q.b_2<Integer> productNumColumn;
   public static final c.h.a.a.e.d.q.b_2<Integer> productParaIdColumn;
   public static final c.h.a.a.e.d.q.b_2<Integer> productParaNameIdColumn;
   public static final c.h.a.a.e.d.q.a_2[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "id");
      productIdColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productId");
      productClassColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productClass");
      productTypeColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productType");
      productNumColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productNum");
      productParaIdColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productParaId");
      productParaNameIdColumn = new c.h.a.a.e.d.q.b_2<>(CartProductBean.class, "productParaNameId");
      ALL_COLUMN_PROPERTIES = new a_2[]{
              idColumn, productIdColumn, productClassColumn, productTypeColumn, productNumColumn, productParaIdColumn, productParaNameIdColumn
      };
   }

   public CartProductBeanAdapter(c_2 definition) {
      super(definition);
   }

   @Override
   public final void a(g_2 statement, CartProductBean model) {
      statement.f(1, model.getId());
   }

   /**
    * Binds productId through productParaNameId at start+1 to start+6. That is positions 1..6 of
    * D() when start is 0, or 2..7 of x() when q has put the id at 1.
    */
   @Override
   public final void d(g_2 statement, CartProductBean model, int start) {
      statement.f(start + 1, model.productId);
      statement.f(start + 2, model.productClass);
      statement.d(start + 3, model.productType);
      statement.f(start + 4, model.productNum);
      statement.f(start + 5, model.getProductParaId());
      statement.f(start + 6, model.getProductParaNameId());

   }

   /**
    * The id goes first so that the offset of 1 given to d lines up with the column list of x().
    */
   @Override
   public final void q(g_2 statement, CartProductBean model) {
      statement.f(1, model.getId());
      this.d(statement, model, 1);
   }

   /**
    * H() has eight placeholders: seven SET values starting with id, then id again for the WHERE
    * clause.
    */
   @Override
   public final void b(g_2 statement, CartProductBean model) {
      statement.f(1, model.getId());
      statement.f(2, model.productId);
      statement.f(3, model.productClass);
      statement.d(4, model.productType);
      statement.f(5, model.productNum);
      statement.f(6, model.getProductParaId());
      statement.f(7, model.getProductParaNameId());
      statement.f(8, model.getId());
   }

   /**
    * Returns false for ids of 0 or less without a lookup, since the table only assigns ids from 1
    * upward.
    */
   @Override
   public final boolean f(CartProductBean model, h_2 wrapper) {
      return model.getId() > 0 && m.b().a(CartProductBean.class).k(this.j(model)).c(wrapper);
   }

   @Override
   public final Number v(CartProductBean model) {
      return model.getId();
   }

   @Override
   public final j_2 j(CartProductBean model) {
      j_2 group = j_2.u();
      group.r(idColumn.a(model.getId()));
      return group;
   }

   /**
    * Reads by column name. Public fields are set directly and the private ones through setters.
    */
   @Override
   public final void l(i_2 cursor, CartProductBean model) {
      model.setId(cursor.i("id"));
      model.productId = cursor.i("productId");
      model.productClass = cursor.i("productClass");
      model.productType = cursor.r("productType");
      model.productNum = cursor.i("productNum");
      model.setProductParaId(cursor.i("productParaId"));
      model.setProductParaNameId(cursor.i("productParaNameId"));

   }

   @Override
   public final CartProductBean o() {
      return new CartProductBean();
   }

   /**
    * The key is narrowed to int here, matching the int id field.
    */
   @Override
   public final void O(CartProductBean model, Number id) {
      model.setId(id.intValue());
   }

   @Override
   public final Class<CartProductBean> h() {
      return CartProductBean.class;
   }

   @Override
   public final c.h.a.a.e.g.b_2<CartProductBean> r() {
      return new c.h.a.a.e.g.a_2<>();
   }

   @Override
   public final String A() {
      return "DELETE FROM `CartProductBean` WHERE `id`=?";
   }

   @Override
   public final String D() {
      return "INSERT INTO `CartProductBean`(`productId`,`productClass`,`productType`,`productNum`,`productParaId`,`productParaNameId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      return "UPDATE `CartProductBean` SET `id`=?,`productId`=?,`productClass`=?,`productType`=?,`productNum`=?,`productParaId`=?,`productParaNameId`=? WHERE `id`=?";
   }

   @Override
   public final String c() {
      return "`CartProductBean`";
   }

   @Override
   public final String x() {
      return "INSERT INTO `CartProductBean`(`id`,`productId`,`productClass`,`productType`,`productNum`,`productParaId`,`productParaNameId`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * ALL_COLUMN_PROPERTIES and the SQL strings above use the same column order as this table. A
    * new column has to be added to all of them and to the binding methods.
    */
   @Override
   public final String y() {
      return "CREATE TABLE IF NOT EXISTS `CartProductBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER, `productClass` INTEGER, `productType` TEXT, `productNum` INTEGER, `productParaId` INTEGER, `productParaNameId` INTEGER)";
   }
}
