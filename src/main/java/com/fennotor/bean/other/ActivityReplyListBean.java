/*
 * Declares no fields, so a serialized instance records only its class.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class ActivityReplyListBean implements Serializable {
}
