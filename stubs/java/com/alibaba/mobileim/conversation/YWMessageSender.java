// Stands in for the Alibaba IM message sender of a conversation: sent messages are kept in the conversation.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWMessageSender {
    private final YWConversation conversation;

    YWMessageSender(YWConversation conversation) {
        this.conversation = conversation;
    }

    public void sendMessage(YWMessage message, long timeoutMs, IWxCallback callback) {
        message.authorId = conversation.selfId;
        conversation.messages.add(message);
        callback.onSuccess(message);
    }
}
