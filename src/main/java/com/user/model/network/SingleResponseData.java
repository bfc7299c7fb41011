package com.user.model.network;

import com.user.model.common.BaseModelData;

// 处理返回数据
public class SingleResponseData extends BaseModelData {
}
