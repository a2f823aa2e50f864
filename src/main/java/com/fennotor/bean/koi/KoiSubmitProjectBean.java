/*
 * Carries a single public long packListItemId, which defaults to 0 and has no accessors.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiSubmitProjectBean implements Serializable
{

    public long packListItemId;

}
