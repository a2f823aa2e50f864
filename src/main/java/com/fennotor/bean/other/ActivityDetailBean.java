/*
 * Empty model type whose only role here is to be an IModel.
 */
package com.fennotor.bean.other;

import com.fennotor.base.library.model.IModel;

public class ActivityDetailBean implements IModel {
}
