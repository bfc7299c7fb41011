/*
 * Stateless shared Func1 that casts its input to MessageModel and returns whatever
 * MessageFragment2.toDetailsText produces from it, unchanged, as the mapped value.
 */
package com.user.view.fragment;

import com.user.model.network.MessageModel;

import rx.functions.Func1;

final class MessageDetailsMapper implements Func1 {
    private static final MessageDetailsMapper INSTANCE = new MessageDetailsMapper();

    private MessageDetailsMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MessageFragment2.toDetailsText((MessageModel) obj);
    }
}
