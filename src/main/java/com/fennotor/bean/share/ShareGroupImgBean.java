/*
 * Serializable carrier for a public array of group ids.
 */
package com.fennotor.bean.share;

import java.io.Serializable;

public class ShareGroupImgBean implements Serializable{

    public long[] ids;//要加载的群id数组
}
