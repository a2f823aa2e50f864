/*
 * Mutable message envelope with an int tag, an int type and an untyped payload. Because the
 * payload is an Object, readers must cast it, and a cast to the wrong type fails with
 * ClassCastException. Java serialization of the envelope throws NotSerializableException if the
 * payload is not Serializable.
 */
package com.fennotor.bean.message;

import java.io.Serializable;

public class MessageWrap implements Serializable {

    private int tag;
    private Object object;
    private int type;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
