/*
 * Mutable model for one row of the home screen, told apart by an int type and a string code, with
 * a separate field for each kind of content a row may carry, such as a product, banners, sale tops
 * or a group. The constructors set only the type, the code and, for product rows, the product.
 * Every other field is filled through setters and read back through getters, and nothing checks
 * which fields belong to which type.
 */
package com.teltator.pokimall.entity;

import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.home.HomeBannerSortModel;
import com.teltator.pokimall.bean.response.home.HomeGroup;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.sort.SortModel;

import java.util.List;

public class HomeData2 {
    private int type;
    private String code;
    private long timestamp;
    /**
     * total and pageNum change only through setTotal and setPageNum; the constructors leave both
     * at 0.
     */
    private int total;
    private int pageNum;
    private String label;

    /**
     * Set only by the product constructor and has no setter, so rows built any other way keep it
     * null.
     */
    private ProductModel product;

    private String title;
    private String subtitle;
    private String imageUrl;//图片
    private String linkUrl;//链接
    private List<BannerModel> banners;

    private BannerModel banner;

    private List<SaleTopData> saleTops;

    private List<HomeBannerSortModel> bannerSorts;

    private HomeGroup group;

    private List<SortModel> sorts;

    private List<BannerModel> homeBanners;

    /**
     * The label argument is stored in code, not in label; label stays null until setLabel is
     * called, so getCode and getLabel can return different values.
     */
    public HomeData2(int type, String label) {
        this.type = type;
        this.code = label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The parameter is named begintime but simply becomes the value returned by getTimestamp.
     */
    public void setTimestamp(long begintime) {
        this.timestamp = begintime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSorts(List<SortModel> sorts) {
        this.sorts = sorts;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public BannerModel getBanner() {
        return banner;
    }

    public List<BannerModel> getHomeBanners() {
        return homeBanners;
    }

    public int getTotal() {
        return total;
    }

    public HomeGroup getGroup() {
        return group;
    }

    public List<HomeBannerSortModel> getBannerSorts() {
        return bannerSorts;
    }

    public ProductModel getProduct() {
        return product;
    }

    public List<SaleTopData> getSaleTops() {
        return saleTops;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<SortModel> getSorts() {
        return sorts;
    }

    public int getType() {
        return type;
    }

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBanner(BannerModel banner) {
        this.banner = banner;
    }

    public void setHomeBanners(List<BannerModel> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setGroup(HomeGroup group) {
        this.group = group;
    }

    public void setBannerSorts(List<HomeBannerSortModel> bannerSorts) {
        this.bannerSorts = bannerSorts;
    }

    public void setSaleTops(List<SaleTopData> saleTops) {
        this.saleTops = saleTops;
    }

    /**
     * Shortcut for a product row: type is fixed at 3 and the label argument again goes to code,
     * while label itself is left null.
     */
    public HomeData2(String label, ProductModel product) {
        this.type = 3;//商品
        this.code = label;
        this.product = product;
    }
}
