/*
 * Request model that adds no fields of its own to BaseHttpSendData.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

public class SingleSend extends BaseHttpSendData {
}
