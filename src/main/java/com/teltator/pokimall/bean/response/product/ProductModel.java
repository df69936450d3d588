/*
 * Holds one product's catalogue, stock, pricing and flag data. Numeric fields are boxed Integer
 * and Float so that a missing value stays null, and the getters turn null into a default: 0 for
 * counts and prices, -1 for tradeclass. String flags use a convention in which "0" means yes. Most
 * flag getters return true only for exactly "0", but getIscontainparam also treats null as yes.
 * Only interest and iscart have setters, so those two flags are the only fields that can change
 * after the object is filled.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductModel implements Serializable {
    private int id;
    private String barcode;//商品编号
    private String tradename;//商品名称
    private String tradeimage;//商品图片
    private String tradevideo;//商品视频
    private String introduce;//商品介绍
    /**
     * Boxed so that a missing value stays null here; getTradenum turns null into 0, which then
     * looks the same as an empty stock.
     */
    private Integer tradenum;//商品库存
    private Integer tradewarnnum;//低库存预警数量
    private Integer salesvolume;//商品销量
    private String tradebright;//亮点记述
    private String moreinfo;//详情
    /**
     * getTradeclass turns null into -1 rather than 0, so a missing class does not read as 0.
     */
    private Integer tradeclass;//商品一级分类id
    private Float price;//商品售价
    private String boutique;//精品商品
    private String newin;//新品到
    private String well;//值得购买
    private String coupway;//优惠方式
    private String ispromote;//是否特价 0：是
    private Float promoteprice;// 商品特价
    private Integer invalid;//是否有效
    private String givetradeintegral;//商品积分的标注
    private Float fullprice;//满减的钱数
    private Integer fullpiece;//满减的件数
    private String iscart;//是否加入购物车 0代表加入了
    private String interest;//是否感兴趣 0:是
    private String isnewpeopleprice;//新人专属价格 0 存在
    private Float newpeopleprice;//新人专享价格
    /**
     * Read through getPrompt as a boolean that is true only for "0".
     */
    private String prompt;
    private String newpeoplebackGround;//新人专享背景
    // 单品是否包含规格 0或空:包含
    private String iscontainparam;

    public String getBarcode() {
        return barcode;
    }

    public String getBoutique() {
        return boutique;
    }

    public String getCoupway() {
        return coupway;
    }

    /**
     * Unboxes only after the null check, so a missing value returns 0 instead of throwing: null
     * gives 0, and 3 gives 3.
     */
    public int getFullpiece() {
        return fullpiece == null ? 0 : fullpiece;
    }

    /**
     * A missing value and a real 0 both come back as 0.
     */
    public float getFullprice() {
        return fullprice == null ? 0 : fullprice;
    }

    public String getGivetradeintegral() {
        return givetradeintegral;
    }

    public int getId() {
        return id;
    }

    /**
     * Uses an exact, case-sensitive match, so "0" gives true while null, "1" or " 0" give false.
     */
    public boolean getInterest() {
        return interest != null && interest.equals("0");
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getInvalid() {
        return invalid == null ? 0 : invalid;
    }

    /**
     * Unlike the other flags, null counts as true here: null gives true, "0" gives true, and "1"
     * gives false.
     */
    public boolean getIscontainparam() {
        return iscontainparam == null || iscontainparam.equals("0");
    }

    public boolean getIsnewpeopleprice() {
        return isnewpeopleprice != null && isnewpeopleprice.equals("0");
    }

    public boolean getIspromote() {
        return ispromote != null && ispromote.equals("0");
    }

    public String getMoreinfo() {
        return moreinfo;
    }

    public String getNewin() {
        return newin;
    }

    public String getNewpeoplebackGround() {
        return newpeoplebackGround;
    }

    /**
     * Returns 0 when absent; whether such a price exists is shown by the isnewpeopleprice flag,
     * not by this value.
     */
    public float getNewpeopleprice() {
        return newpeopleprice == null ? 0 : newpeopleprice;
    }

    public float getPrice() {
        return price == null ? 0 : price;
    }

    /**
     * Returns 0 when absent, so a 0 here does not tell a missing price apart from a zero price;
     * the ispromote flag marks whether the product is on promotion.
     */
    public float getPromoteprice() {
        return promoteprice == null ? 0 : promoteprice;
    }

    public boolean getPrompt() {
        return prompt != null && prompt.equals("0");
    }

    public int getSalesvolume() {
        return salesvolume == null ? 0 : salesvolume;
    }

    public String getTradebright() {
        return tradebright;
    }

    public int getTradeclass() {
        // For example, null gives -1, and 12 gives 12.
        return tradeclass == null ? -1 : tradeclass;
    }

    public String getTradeimage() {
        return tradeimage;
    }

    public String getTradename() {
        return tradename;
    }

    public int getTradenum() {
        return tradenum == null ? 0 : tradenum;
    }

    public String getTradevideo() {
        return tradevideo;
    }

    public int getTradewarnnum() {
        return tradewarnnum == null ? 0 : tradewarnnum;
    }

    public String getWell() {
        return well;
    }

    public boolean isCart() {
        return iscart != null && iscart.equals("0");
    }

    /**
     * Stores the raw string, so passing "0" makes getInterest return true and any other value,
     * including null, makes it return false.
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Stores the raw string, so passing "0" makes isCart return true and any other value makes it
     * return false.
     */
    public void setIscart(String iscart) {
        this.iscart = iscart;
    }

    /**
     * Prints the raw field values, so missing numbers and flags show as null here even though
     * their getters return 0, -1 or false.
     */
    @Override
    public String toString() {
        return "ProductModel{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", tradename='" + tradename + '\'' +
                ", tradeimage='" + tradeimage + '\'' +
                ", tradevideo='" + tradevideo + '\'' +
                ", introduce='" + introduce + '\'' +
                ", tradenum=" + tradenum +
                ", tradewarnnum=" + tradewarnnum +
                ", salesvolume=" + salesvolume +
                ", tradebright='" + tradebright + '\'' +
                ", moreinfo='" + moreinfo + '\'' +
                ", tradeclass=" + tradeclass +
                ", price=" + price +
                ", boutique='" + boutique + '\'' +
                ", newin='" + newin + '\'' +
                ", well='" + well + '\'' +
                ", coupway='" + coupway + '\'' +
                ", ispromote='" + ispromote + '\'' +
                ", promoteprice=" + promoteprice +
                ", invalid=" + invalid +
                ", fullprice=" + fullprice +
                ", fullpiece=" + fullpiece +
                ", interest='" + interest + '\'' +
                ", prompt='" + prompt + '\'' +
                ", givetradeintegral='" + givetradeintegral + '\'' +
                ", iscart='" + iscart + '\'' +
                ", isnewpeopleprice='" + isnewpeopleprice + '\'' +
                ", newpeopleprice=" + newpeopleprice +
                ", iscontainparam='" + iscontainparam + '\'' +
                ", newpeoplebackGround='" + newpeoplebackGround + '\'' +
                '}';
    }
}
