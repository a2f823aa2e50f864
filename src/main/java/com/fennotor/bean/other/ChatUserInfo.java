/*
 * Has no fields, so serializing it stores only the class identity.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class ChatUserInfo implements Serializable {
}
