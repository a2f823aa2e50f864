/*
 * Abstract Tangram cell view that turns the bound cell's extras JSON into the subclass's type
 * argument T with Gson. It then passes that value, together with the parent cell's extras, to the
 * two-argument postBindView that subclasses implement. initView runs inside the constructor,
 * before any subclass field initializers.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.widget.FrameLayout;

import com.fennotor.utils.other.GsonUtil;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class BaseTangramCycle<T> extends FrameLayout implements ITangramViewLifeCycle {
    private T data;

    public BaseTangramCycle(Context context) {
        super(context);
        initView();
    }

    protected abstract void initView();

    /**
     * 当View和Cell绑定时触发
     *
     * @param mBaseCell 当前View所属的Cell
     */
    @Override
    public void postBindView(BaseCell mBaseCell) {
        if(mBaseCell!=null){
            // Reads T from the direct superclass declaration; for example, a class declared as
            // extending BaseTangramCycle<Foo> yields Foo.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (!(type instanceof ParameterizedType)) {  // 只有非参数化类型才从extras中解析数据
                T tType = GsonUtil.fromJson(mBaseCell.extras.toString(), type);
                postBindView(mBaseCell.parent.extras,tType);
            }else {
                // When T is itself generic, such as List<Foo>, nothing is parsed and the subclass
                // receives null.
                postBindView(mBaseCell.parent.extras,null);
            }
        }
    }

    /**
     *
     * @param JSONObject  传递上来的json
     * @param fromJson    从JSONObject中取出的数据
     * 子类当View和Cell绑定时触发
     */
    public abstract void postBindView(JSONObject JSONObject, T fromJson);

}
