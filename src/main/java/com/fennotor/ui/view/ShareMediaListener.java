/*
 * Turns the share dialog's chosen target into an action. The two WeChat targets share the course
 * page link, with text built from the course data. DROPBOX passes that link to FileUtils.copyCode,
 * but only when isUserInfo() is true, and any other target does nothing. Every branch reads
 * detailBean through owner.delegate, so setTorwardData must have run before a choice is made.
 */
package com.fennotor.ui.view;

import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareMediaListener implements ShareDialog.OnShareClickListener {
    final ShareClickListener owner;

    ShareMediaListener(ShareClickListener shareClickListener) {
        owner = shareClickListener;
    }

    @Override
    public void shareListener(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN_CIRCLE:
                // The timeline share puts all of its text in the title and leaves the description
                // empty; the link is BASE_SHARE_HOST plus the coursedetails query carrying the
                // course id.
                ShareUtil.getInstance(owner.delegate.getActivity()).shareWeb(owner.delegate.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "上了" + owner.delegate.detailBean.getName() + "宝贝体验太棒啦！", "",
                        RelyConfig.BASE_SHARE_HOST + "coursedetails?coursesId=" + owner.delegate.detailBean.getId(), owner.delegate.getShareLogoUrl());


                break;
            case WEIXIN:
                // getBusinessCoursesDetailsBusinessDto() must be non-null here or this branch
                // throws a NullPointerException.
                ShareUtil.getInstance(owner.delegate.getActivity()).shareWeb(owner.delegate.getActivity(), SHARE_MEDIA.WEIXIN, owner.delegate.detailBean.getName(), "风里雨里艳阳天里，" + owner.delegate.detailBean.getBusinessCoursesDetailsBusinessDto().getName() + "始终等你",
                        RelyConfig.BASE_SHARE_HOST + "coursedetails?coursesId=" + owner.delegate.detailBean.getId(), owner.delegate.getShareLogoUrl());

                break;

            case DROPBOX:
                if (owner.delegate.isUserInfo()) {
                    FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "coursedetails?coursesId=" + owner.delegate.detailBean.getId(), owner.delegate.getActivity());
                }

                break;
        }
    }
}
