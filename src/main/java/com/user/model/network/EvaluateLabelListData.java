/*
 * Holds a list of string lists with one getter and setter. Inner lists may differ in length, and
 * nothing here checks them.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class EvaluateLabelListData extends BaseModelData {

    private List<List<String>> mList;

    public List<List<String>> getMList() {
        return mList;
    }

    public void setMList(List<List<String>> list) {
        this.mList = list;
    }
}
