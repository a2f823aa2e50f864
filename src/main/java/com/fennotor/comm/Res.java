package com.fennotor.comm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fennotor.app.MainApplication;

/**
 * R资源工具类.
 */
public class Res {

	/**
	 * Private, so the only instance comes from getRes().
	 */
	private Res() {
	}

	private static Res res;

	/**
	 * Res holds no state. Every getter reads from the application's Resources at call time.
	 */
	public static Res getRes() {
		if (res == null) {
			synchronized (Res.class) {
				if (res == null) {
					res = new Res();
				}
			}
		}
		return res;
	}

	/**
	 * Fetched on each call rather than cached, so a resource configuration change is reflected in
	 * later reads.
	 */
	public Resources getResources(){
		return MainApplication.getApplication().getResources();
	}

	/**
	 * 获取R.xx.xx资源对象.
	 *
	 * @param id the id
	 * @return the boolean
	 */
	public boolean getBoolean(int id) {
		return getResources().getBoolean(id);
	}

	/**
	 * Gets the string.
	 *
	 * @param resId the res id
	 * @return the string
	 */
	public String getString(int resId) {
		return getResources().getString(resId);
	}

	/**
	 * Gets the integer.
	 *
	 * @param resId the res id
	 * @return the integer
	 */
	public int getInteger(int resId) {
		return getResources().getInteger(resId);
	}

	/**
	 * Gets the drawable.
	 *
	 * @param resId the res id
	 * @return the drawable
	 */
	public Drawable getDrawable(int resId) {
		return getResources().getDrawable(resId);
	}

	/**
	 * Gets the color.
	 *
	 * @param colorId the color id
	 * @return the color
	 */
	public int getColor(int colorId) {
		return getResources().getColor(colorId);
	}

	/**
	 * Gets the dimens.
	 *
	 * @param dimensId the dimens id
	 * @return the dimens
	 */
	public float getDimens(int dimensId) {
		return getResources().getDimension(dimensId);
	}

	/**
	 * Gets the string array.
	 *
	 * @param id the id
	 * @return the string array
	 */
	public String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	/**
	 * 获取LayoutId.
	 *
	 * @param LayoutName the layout name
	 * @return the layout id
	 */
	public int getLayoutId(String LayoutName) {
		// getIdentifier returns 0 when no layout has that name. Callers must check for 0 before
		// inflating.
		int layoutId = getResources().getIdentifier(LayoutName, "layout",
				MainApplication.getApplication().getPackageName());
		return layoutId;
	}

	/**
	 * meta get字符串
	 * @param context
	 * @param key
	 * @return
	 */
	public static String metaGetString(Context context,String key){
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key yields null, not "". Only a missing package reaches the empty-string
			// fallback below.
			return applicationInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Callers must therefore handle both "" and null.
		return "";
	}
}
