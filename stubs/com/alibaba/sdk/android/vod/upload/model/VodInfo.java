// Stand-in for Aliyun's VOD upload SDK VodInfo: the video's catalogue details (none are set by the app).
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Empty here; the real class has setters for title, description and tags.
 */
public class VodInfo {
}
