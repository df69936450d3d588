/*
 * Describes one coupon as a bean of mostly string and number fields read through getters, plus one
 * piece of local view state, isOpenTip, which is the only field the class itself changes. Being
 * Serializable, it can be passed whole, including that flag, and CouponSelectModel embeds it.
 */
package com.teltator.pokimall.bean.response.coupon;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CouponModel implements Serializable {
    /**
     * Held as a float, so the amount carries float precision of about seven significant digits.
     */
    private float famount;
    private String fareaname;
    private String fbuttoncolor;
    private String fcondition;
    private String fcountdown;
    private String fcouponname;
    private String fcouponstate;
    private int fcouponuserid;
    private String feffectivenesspic;
    private String feffectivepic;
    private String fenddate;
    private String fgetlimit;
    private int fid;
    private int fislimited;
    private String fposterpic;
    private int fpriority;
    private int fpushhome;
    private String fremark;
    private String fstartdate;
    private String ftextcolor;
    private String ftitle;
    private int ftype;
    private String ftypename;
    private String fusestate;
    /**
     * Starts false, as any uninitialized boolean field does, so the extra text stays hidden until
     * switchOpenState is called.
     */
    private boolean isOpenTip;//是否需要extra描述显示，默认不显示

    public float getFamount() {
        return famount;
    }

    public String getFareaname() {
        return fareaname;
    }

    public String getFbuttoncolor() {
        return fbuttoncolor;
    }

    public String getFcondition() {
        return fcondition;
    }

    public String getFcountdown() {
        return fcountdown;
    }

    public String getFcouponname() {
        return fcouponname;
    }

    public String getFcouponstate() {
        return fcouponstate;
    }

    public int getFcouponuserid() {
        return fcouponuserid;
    }

    public String getFeffectivenesspic() {
        return feffectivenesspic;
    }

    public String getFeffectivepic() {
        return feffectivepic;
    }

    public String getFenddate() {
        return fenddate;
    }

    public String getFgetlimit() {
        return fgetlimit;
    }

    public int getFid() {
        return fid;
    }

    public int getFislimited() {
        return fislimited;
    }

    public String getFposterpic() {
        return fposterpic;
    }

    public int getFpriority() {
        return fpriority;
    }

    public int getFpushhome() {
        return fpushhome;
    }

    public String getFremark() {
        return fremark;
    }

    public String getFstartdate() {
        return fstartdate;
    }

    public String getFtextcolor() {
        return ftextcolor;
    }

    public String getFtitle() {
        return ftitle;
    }

    public int getFtype() {
        return ftype;
    }

    public String getFtypename() {
        return ftypename;
    }

    public String getFusestate() {
        return fusestate;
    }

    public boolean isOpenTip() {
        return isOpenTip;
    }

    /**
     * Flips the flag on each call: false becomes true, and a second call restores false. Nothing
     * else resets it, so the state stays with this object, also across serialization.
     */
    public void switchOpenState() {
        this.isOpenTip = !isOpenTip;
    }

    /**
     * Lists fid, amount, condition, names, pictures, limits, remark and states, but leaves out
     * fcountdown, fbuttoncolor, ftextcolor, ftitle, ftype, fpriority, fcouponuserid and both
     * dates; famount appears inside quotes although it is a float, e.g. famount='5.0'.
     */
    @Override
    public String toString() {
        return "CouponModel{" +
                "fid=" + fid +
                ", famount='" + famount + '\'' +
                ", fcondition='" + fcondition + '\'' +
                ", fcouponname='" + fcouponname + '\'' +
                ", fareaname='" + fareaname + '\'' +
                ", ftypename='" + ftypename + '\'' +
                ", feffectivepic='" + feffectivepic + '\'' +
                ", feffectivenesspic='" + feffectivenesspic + '\'' +
                ", fposterpic='" + fposterpic + '\'' +
                ", fislimited=" + fislimited +
                ", fpushhome=" + fpushhome +
                ", fremark='" + fremark + '\'' +
                ", fgetlimit='" + fgetlimit + '\'' +
                ", fcouponstate='" + fcouponstate + '\'' +
                ", fusestate='" + fusestate + '\'' +
                ", isOpenTip=" + isOpenTip +
                '}';
    }
}
