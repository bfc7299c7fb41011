/*
 * Stateless shared Func1 that casts its input to MessageSystemDetailsModel and returns the result
 * of MessageSystemFragment2.parseDetails unchanged as the mapped value.
 */
package com.user.view.fragment;

import com.user.model.network.MessageSystemDetailsModel;

import rx.functions.Func1;

final class MessageSystemDetailsMapper implements Func1 {
    private static final MessageSystemDetailsMapper INSTANCE = new MessageSystemDetailsMapper();

    private MessageSystemDetailsMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MessageSystemFragment2.parseDetails((MessageSystemDetailsModel) obj);
    }
}
