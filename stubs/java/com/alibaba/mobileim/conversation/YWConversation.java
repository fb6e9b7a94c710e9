// Stands in for an Alibaba IM conversation: its messages (in memory) and how many incoming ones are unread.
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {
    final String selfId;
    final List<YWMessage> messages = new ArrayList<>();
    int unread;

    YWConversation(String selfId) {
        this.selfId = selfId;
    }

    public boolean isOwnMessage(YWMessage message) {
        return selfId.equals(message.authorId);
    }

    public List<YWMessage> getMessages() {
        return messages;
    }

    public void markRead() {
        unread = 0;
    }

    public YWMessageSender getMessageSender() {
        return new YWMessageSender(this);
    }
}
