/*
 * Holds a small message of three ints and one string so it can cross process boundaries as a
 * Parcelable; WebViewMessage sends and returns it in both directions.
 */
package com.fennotor.base.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageAidl implements Parcelable {
    public int what;
    public int arg1;
    public int arg2;
    public String obj;

    public MessageAidl() {
    }

    public MessageAidl(int what) {
        this.what = what;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (what, arg1, arg2, obj);
     * changing the order on one side breaks decoding.
     */
    protected MessageAidl(Parcel in) {
        what = in.readInt();
        arg1 = in.readInt();
        arg2 = in.readInt();
        obj = in.readString();
    }

    /**
     * Parcelable requires this CREATOR; the Binder stub and proxy call it to rebuild messages from
     * parcels.
     */
    public static final Creator<MessageAidl> CREATOR = new Creator<MessageAidl>() {
        @Override
        public MessageAidl createFromParcel(Parcel in) {
            return new MessageAidl(in);
        }

        @Override
        public MessageAidl[] newArray(int size) {
            return new MessageAidl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(what);
        dest.writeInt(arg1);
        dest.writeInt(arg2);
        dest.writeString(obj);
    }
}
