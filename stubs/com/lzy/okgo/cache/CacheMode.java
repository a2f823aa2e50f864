// Stand-in for OkGo's cache modes: accepted by requests, which never cache.
package com.lzy.okgo.cache;

/**
 * Only two modes exist here, while OkGo's CacheMode also offers NO_CACHE, IF_NONE_CACHE_REQUEST
 * and FIRST_CACHE_THEN_REQUEST.
 */
public enum CacheMode {
    DEFAULT,
    REQUEST_FAILED_READ_CACHE
}
