/*
 * Declares no fields, so it carries only what BaseResultModel declares.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

public class SingleResultModel extends BaseResultModel{
}
