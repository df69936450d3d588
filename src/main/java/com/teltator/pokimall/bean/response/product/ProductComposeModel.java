/*
 * Describes two products offered together as a main product and a sub product. Each side has its
 * product number, quantity, chosen spec name, full ProductModel and a list of spec groups; the
 * record also has its own id, name, price and a validity value. Each spec group is a
 * ProductParaData that pairs a spec name with its options. Every nested type declared here is
 * Serializable too, and all fields are read-only through getters.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 商品组合
 */
@Keep
public class ProductComposeModel implements Serializable {
    private int id;
    private String mainparm;//商品编号
    private String mainparmname;//规格参数名，与商品自身规格参数不同
    private int mainparmnum;//商品数量
    private String subparm;//商品编号
    private int subparmnum;//商品数量
    /**
     * Kept as a raw int; no code here maps any value of it to a boolean.
     */
    private int invalid;//是否有效
    private String subparmname;//规格参数名，与商品自身规格参数不同
    private float composeprice;
    private String composename;
    /**
     * Full product record for the main side, matching mainparm and mainparmnum; subtrade plays the
     * same role for subparm and subparmnum.
     */
    private ProductModel maintrade;
    private ProductModel subtrade;
    /**
     * Spec groups for the sub product; mainParamNameOuts holds the same kind of list for the main
     * product.
     */
    private List<ProductParaData> subParamNameOuts;
    private List<ProductParaData> mainParamNameOuts;

    public String getComposename() {
        return composename;
    }

    public float getComposeprice() {
        return composeprice;
    }

    public int getId() {
        return id;
    }

    public int getInvalid() {
        return invalid;
    }

    public List<ProductParaData> getMainParamNameOuts() {
        return mainParamNameOuts;
    }

    public String getMainparm() {
        return mainparm;
    }

    public String getMainparmname() {
        return mainparmname;
    }

    public int getMainparmnum() {
        return mainparmnum;
    }

    public ProductModel getMaintrade() {
        return maintrade;
    }

    public List<ProductParaData> getSubParamNameOuts() {
        return subParamNameOuts;
    }

    public String getSubparm() {
        return subparm;
    }

    public String getSubparmname() {
        return subparmname;
    }

    public int getSubparmnum() {
        return subparmnum;
    }

    public ProductModel getSubtrade() {
        return subtrade;
    }
}
