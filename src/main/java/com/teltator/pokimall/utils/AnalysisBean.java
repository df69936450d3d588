/*
 * Holds two strings, label and detail, as a Parcelable. Writing and reading use the same order.
 * The only constructor reads from a Parcel, so instances come from CREATOR.
 */
package com.teltator.pokimall.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalysisBean implements Parcelable {
    private String label;
    private String detail;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(detail);
    }

    /**
     * The reads must follow the order used in writeToParcel, or label and detail swap.
     */
    private AnalysisBean(Parcel parcel) {
        label = parcel.readString();
        detail = parcel.readString();
    }

    public static final Creator<AnalysisBean> CREATOR = new Creator<AnalysisBean>() {
        public AnalysisBean createFromParcel(Parcel parcel) {
            return new AnalysisBean(parcel);
        }

        public AnalysisBean[] newArray(int size) {
            return new AnalysisBean[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
