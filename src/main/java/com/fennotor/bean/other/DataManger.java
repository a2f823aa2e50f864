/*
 * Lazily created shared instance whose public fields (a Baidu BDLocation, waterMark and codeStr)
 * start null until some caller assigns them.
 */
package com.fennotor.bean.other;

import com.baidu.location.BDLocation;

public class DataManger {

    private static DataManger dataManger;

    public static DataManger getInstance() {
        if (dataManger == null) {
            dataManger = new DataManger();
        }
        return dataManger;
    }


    public BDLocation bdLocation;

    public String waterMark;

    public String codeStr;
}
