/*
 * Gathers the home page payload into one object: banners and adverts, icons, brands, categories,
 * column groups with their products, the recommendation block, sale sections and several color and
 * background strings. Each getter returns its field directly, so any part that was never filled
 * comes back as null rather than as an empty list.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.bean.response.sort.SortModel;

import java.util.List;

@Keep
public class HomeData {
    /**
     * Adverts and carousel banners share the BannerModel type and differ only by which list holds
     * them.
     */
    private List<BannerModel> advertises;//广告位信息
    private String backGround1;
    private String backGround2;
    private String backGround3;
    //轮播图
    private List<BannerModel> banners;
    //品牌list
    private List<BrandModel> brands;
    /**
     * Each HomeGroup pairs a category with the products shown under it and a display style number.
     */
    private List<HomeGroup> cateParms;//栏目
    private HomeRecommendData homeRecommend;//精品推荐
    private List<HomeBannerSortModel> icons;//图标
    /**
     * Each entry bundles several SaleTopModel headers with product and brand lists.
     */
    private List<SaleTopData> saleOuts;//商品活动
    private String salecolor;
    private String searchbackGround;
    private String seckfontcolor;
    private String seckillbackgroundcolor;
    private String seckilllinecolor;
    private List<SortModel> tradeCategories;//分类按钮

    public List<BannerModel> getAdvertises() {
        return advertises;
    }

    public String getBackGround1() {
        return backGround1;
    }

    public String getBackGround2() {
        return backGround2;
    }

    public String getBackGround3() {
        return backGround3;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public List<BrandModel> getBrands() {
        return brands;
    }

    public List<HomeGroup> getCateParms() {
        return cateParms;
    }

    public HomeRecommendData getHomeRecommend() {
        return homeRecommend;
    }

    public List<HomeBannerSortModel> getIcons() {
        return icons;
    }

    public List<SaleTopData> getSaleOuts() {
        return saleOuts;
    }

    public String getSalecolor() {
        return salecolor;
    }

    public String getSearchbackGround() {
        return searchbackGround;
    }

    public String getSeckfontcolor() {
        return seckfontcolor;
    }

    public String getSeckillbackgroundcolor() {
        return seckillbackgroundcolor;
    }

    public String getSeckilllinecolor() {
        return seckilllinecolor;
    }

    public List<SortModel> getTradeCategories() {
        return tradeCategories;
    }
}
