/*
 * Caches ChatUserInfo objects per user ID as Gson JSON strings in a private SharedPreferences
 * file. getInstance builds the shared instance on the first call, along with the Gson that both
 * save and load use. Later calls return that instance and ignore their context.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fennotor.bean.other.ChatUserInfo;
import com.google.gson.Gson;

public class ChatUserInfoCache {
    private static final String f_name = "chat_user_info_cache";
    private Context mContext;
    private SharedPreferences mSharedPreferences = null;
    private SharedPreferences.Editor mSharedEditor;
    private static ChatUserInfoCache spHelper;

    private static Gson mGson;

    private ChatUserInfoCache(Context ctx) {
        this.mContext = ctx;
        SharedPreferences sharedPreferences = null;
        if (sharedPreferences == null) {
            // MODE_PRIVATE is 0 and MODE_MULTI_PROCESS is 4, so the sum equals combining both
            // flags. The one editor created here is reused for every save.
            mSharedPreferences = ctx.getSharedPreferences(f_name, ctx.MODE_PRIVATE + ctx.MODE_MULTI_PROCESS);
            mSharedEditor = mSharedPreferences.edit();
        }
    }

    public static ChatUserInfoCache getInstance(Context ctx) {
        if (null == spHelper) {
            synchronized (ChatUserInfoCache.class) {
                spHelper = new ChatUserInfoCache(ctx);
                mGson = new Gson();
            }
        }
        return spHelper;
    }

    public void saveUserInfo(String userID, ChatUserInfo chatUserInfo) {
        mSharedEditor.putString(userID,  mGson.toJson(chatUserInfo));
        // commit writes to disk synchronously before returning.
        mSharedEditor.commit();
    }

    public ChatUserInfo getUserInfo(String userID) {
        // An absent key gives the empty default, which is returned as null instead of being
        // parsed.
        String userInfo = mSharedPreferences.getString(userID, "");
        if (TextUtils.isEmpty(userInfo)){
            return null;
        }
        return mGson.fromJson(userInfo, ChatUserInfo.class);
    }
}
