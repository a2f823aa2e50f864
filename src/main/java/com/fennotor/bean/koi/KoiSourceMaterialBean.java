/*
 * Groups an activity's material into three lists of the same entry type, one each for images,
 * texts and videos, alongside an int share flag and an activity id kept as a String. Each entry
 * holds its content string, a type string and two long ids, plus public index and txtString fields
 * that have no accessors. The getters return the stored lists themselves, so edits made through
 * them change this bean.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiSourceMaterialBean implements Serializable
{

    private int isShare;
    /**
     * myActivityId is a String while DtoListBean.activityId is a long, so comparing the two needs
     * a conversion.
     */
    private String myActivityId;
    private List<DtoListBean> imageDtoList;
    private List<DtoListBean> textDtoList;
    private List<DtoListBean> videoDtoList;

    public String getMyActivityId()
    {
        return myActivityId;
    }

    public void setMyActivityId(String myActivityId)
    {
        this.myActivityId = myActivityId;
    }

    public int getIsShare()
    {
        return isShare;
    }

    public void setIsShare(int isShare)
    {
        this.isShare = isShare;
    }

    public List<DtoListBean> getImageDtoList()
    {
        return imageDtoList;
    }

    public void setImageDtoList(List<DtoListBean> imageDtoList)
    {
        this.imageDtoList = imageDtoList;
    }

    public List<DtoListBean> getTextDtoList()
    {

        return textDtoList;
    }

    public void setTextDtoList(List<DtoListBean> textDtoList)
    {
        this.textDtoList = textDtoList;
    }

    public List<DtoListBean> getVideoDtoList()
    {
        return videoDtoList;
    }

    public void setVideoDtoList(List<DtoListBean> videoDtoList)
    {
        this.videoDtoList = videoDtoList;
    }

    public static class DtoListBean implements Serializable
    {

        /**
         * index and txtString are public and default to 0 and null; callers set them directly.
         */
        public int index ;
        public String txtString ;

        private String listContext;
        private long activityId;
        /**
         * listType is free text, and this class does not check it against which of the three lists
         * holds the entry.
         */
        private String listType;
        private long activityMaterialListId;

        public long getActivityId()
        {
            return activityId;
        }

        public void setActivityId(long activityId)
        {
            this.activityId = activityId;
        }

        public long getActivityMaterialListId()
        {
            return activityMaterialListId;
        }

        public void setActivityMaterialListId(long activityMaterialListId)
        {
            this.activityMaterialListId = activityMaterialListId;
        }

        public String getListContext()
        {
            return listContext;
        }

        public void setListContext(String listContext)
        {
            this.listContext = listContext;
        }

        public String getListType()
        {
            return listType;
        }

        public void setListType(String listType)
        {
            this.listType = listType;
        }
    }
}
