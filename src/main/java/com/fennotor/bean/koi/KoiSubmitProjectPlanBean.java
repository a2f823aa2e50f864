/*
 * Carries public long ids for a pack list item, a business and a session, each 0 until assigned,
 * with no accessors.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiSubmitProjectPlanBean implements Serializable
{

    public long packListItemId;
    public long businessId;
    public long sessionId;

}
