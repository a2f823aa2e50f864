package com.fennotor.bean.login;

import com.fennotor.base.library.model.IModel;

/**
 * @description 类描述：接口返回数据实体类
 */
public class LoginBean implements IModel {

}
