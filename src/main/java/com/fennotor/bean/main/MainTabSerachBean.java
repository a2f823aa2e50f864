/*
 * Carries the home page's search text together with an ordered list of top tab entries, each
 * giving an id, sequence, status, style code, code and title. Both levels are plain Serializable
 * holders with no logic; the list is kept by reference, so edits made to it through the getter
 * change this object's state.
 */
package com.fennotor.bean.main;

import java.io.Serializable;
import java.util.List;

/**首页tab及serach，内容item*/
public class MainTabSerachBean implements Serializable {

    private String homeSearchText;

    /**
     * Null until setHomeTopDtos runs; the list's runtime class must be serializable for this bean
     * to serialize.
     */
    private List<HomeTopDtosBean> homeTopDtos;

    public String getHomeSearchText() {
        return homeSearchText;
    }

    public void setHomeSearchText(String homeSearchText) {
        this.homeSearchText = homeSearchText;
    }

    public List<HomeTopDtosBean> getHomeTopDtos() {
        return homeTopDtos;
    }

    public void setHomeTopDtos(List<HomeTopDtosBean> homeTopDtos) {
        this.homeTopDtos = homeTopDtos;
    }

    /**
     * Static and Serializable, so each entry can be written out as part of the parent's list
     * without an enclosing instance.
     */
    public static class HomeTopDtosBean implements Serializable {
        private int homeTopId;
        private int sequence;
        private String status;
        private String styleCode;
        private String topCode;
        private String topTitle;

        public int getHomeTopId() {
            return homeTopId;
        }

        public void setHomeTopId(int homeTopId) {
            this.homeTopId = homeTopId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStyleCode() {
            return styleCode;
        }

        public void setStyleCode(String styleCode) {
            this.styleCode = styleCode;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public String getTopCode() {
            return topCode;
        }

        public void setTopCode(String topCode) {
            this.topCode = topCode;
        }
    }
}
