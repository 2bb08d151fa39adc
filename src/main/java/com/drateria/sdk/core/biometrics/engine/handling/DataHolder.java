package com.drateria.sdk.core.biometrics.engine.handling;

import java.util.List;

/**
 * Process-wide holder of the last capture's outputs, handed from the capture activity to the
 * results parser.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private volatile List<byte[]> dataList;

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public List<byte[]> getDataList() {
        return dataList;
    }

    public void setDataList(List<byte[]> dataList) {
        this.dataList = dataList;
    }
}
