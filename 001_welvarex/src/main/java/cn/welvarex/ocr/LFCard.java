/*
 * Abstract Parcelable base for card results that holds rectified image pixels and a request ID;
 * each subclass supplies writeToParcel.
 */
package cn.welvarex.ocr;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class LFCard implements Parcelable {

    /**
     * 纠正后的证件图像像素
     */
    protected int[] rectifiedImage = new int[1024 * 1000];
    /**
     * 请求ID
     */
    private String requestID;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public abstract void writeToParcel(Parcel dest, int flags);


    public int[] getRectifiedImage() {
        return rectifiedImage;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
