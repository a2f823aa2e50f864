/*
 * Holds a single title string as a serializable value, exposed only by a getter.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class CommunityTopicListBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
