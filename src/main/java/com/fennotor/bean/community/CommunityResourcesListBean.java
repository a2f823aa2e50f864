/*
 * Holds a read-only serializable resource entry of body, url and type strings. All stay null
 * unless reflection or deserialization fills them.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class CommunityResourcesListBean implements Serializable {

    private String resourceBody;
    private String resourceUrl;
    private String resourceType;

    public String getResourceBody() {
        return resourceBody;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getResourceType() {
        return resourceType;
    }
}
