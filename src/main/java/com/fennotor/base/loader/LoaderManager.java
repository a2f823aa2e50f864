/*
 * Creates one ILoader when the class loads and returns that same instance to every caller.
 */
package com.fennotor.base.loader;

/**
 * 图片加载入口：全局唯一的 ILoader（Glide 实现）
 */
public class LoaderManager {

    private static final ILoader loader = new GlideLoader();

    public static ILoader getLoader() {
        return loader;
    }
}
