/*
 * Converts an OkGo response by reading the concrete subclass's generic argument at runtime. When
 * that argument is DataMessage<X>, it reads status, msg and data from the JSON by hand and builds
 * either X from msg or a PageList from data. Any other parameterized type is parsed from the whole
 * body with Gson. A status other than 1 goes to onFailure and aborts the conversion, and a
 * converted body is passed to the abstract onSuccess(T).
 */
package com.fennotor.base.network;

import android.text.TextUtils;

import com.fennotor.utils.other.GsonUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 使用DataMessage<PageList<ListBean>> 细节：
 * 服务端返回: data中有other，说明当前的列表页是携带其他数据bean的：
 * data中没有other，说明当前的列表页ListBeant直接就是PageList<ListBean>
 */

public abstract class ApiFunc<T extends Object> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Needs a direct subclass with a concrete argument, e.g. new
        // ApiFunc<DataMessage<PageList<Item>>>() {}; a plain class argument such as String makes
        // the check below throw.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写数据泛型");
        // For DataMessage<PageList<Item>>: rawType is DataMessage, typeArgument is PageList<Item>
        // and listType is Item.
        Type rawType = null;
        Type typeArgument = null;
        Type listType = null;
        try {
            rawType = ((ParameterizedType) type).getRawType();//得到是否有主类Messageclass
            typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];//得到是否多个泛型
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If typeArgument is a plain class the casts throw, the error is printed and listType
            // stays null.
            if (typeArgument != null) {
                ((ParameterizedType) typeArgument).getRawType();//得到是否有主类list
                listType = ((ParameterizedType) typeArgument).getActualTypeArguments()[0];//得到是否多个泛型
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseBody body = response.body();
        if (body == null) throw new NullPointerException("body 返回数据为空");
        String string = body.string();
        if (rawType == DataMessage.class) {
            DataMessage<T> dataMessage = new DataMessage<>();

            JSONObject object = new JSONObject(string);

            dataMessage.setStatus(object.optInt("status"));

            PageList<ListBean<T>> pageList;
            if (dataMessage.getStatus() == 1) {
                // opt returns null only when the key is missing; a JSON null is JSONObject.NULL
                // and still takes this branch.
                if (object.opt("msg") != null) {
                    try {
                        // Parses msg as the DataMessage argument type; if that fails, the raw msg
                        // text is kept as the message instead.
                        dataMessage.setData(GsonUtil.fromJson(object.optString("msg"), typeArgument));
                    }catch (Exception e){
                        dataMessage.setMsg(object.optString("msg"));
                    }
                } else {
                    pageList = new PageList<>();
                    JSONObject obj = new JSONObject(object.optString("data"));
                    int count = obj.optInt("count");
                    int countPage = obj.optInt("countPage");
                    int page = obj.optInt("page");

                    pageList.setCount(count);
                    pageList.setCountPage(countPage);
                    pageList.setPage(page);
                    // Without other, list is parsed straight into listType; an empty list string
                    // leaves the data unset.
                    if (obj.opt("other") == null) {
                        String dataStr = obj.optString("list");
                        if (!TextUtils.isEmpty(dataStr)) {
                            pageList.setData(GsonUtil.fromJson(dataStr, listType));
                        }
                    } else {
                        // With other, the extra bean is parsed first, then list is parsed with the
                        // type that bean reports and stored in it. "[]" or a failure there leaves
                        // the list as parsed from other.
                        pageList.setData(GsonUtil.fromJson(obj.optString("other"), listType));
                        try {
                            String dataStr = obj.optString("list");
                            if (!TextUtils.isEmpty(dataStr) && !"[]".equals(dataStr)
                                    && pageList.getData().getType() != null) {//重新list类型转换
                                pageList.getData().setList(GsonUtil.fromJson(dataStr, pageList.getData().getType()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dataMessage.setData((T) pageList);
                }
            } else {
                // 这里处理返回的错误提示信息
                String message = object.optString("msg");
                // Non-1 statuses are reported through onFailure, and the conversion then fails so
                // that onSuccess is not called.
                onFailure(dataMessage.getStatus(), message);
                throw new IllegalStateException(message);
            }
            //重新回调给data的当前ListBeant
            return (T) dataMessage;
        } else {
            // Parses with the full generic type, so Gson keeps T's type arguments.
            return GsonUtil.fromJson(string, type);
        }
    }

    /**
     * No-op hook; override it to receive the status and msg of a non-1 reply before conversion
     * fails.
     */
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Response<T> response) {
        if (response != null) {
            // Hands the converted body to the abstract onSuccess(T).
            onSuccess(response.body());
        } else {
            onError(response);
        }
    }

    public abstract void onSuccess(T t);
    public abstract void onError(ApiException e);

}
