// Stands in for the Alibaba IM conversation service: conversations kept in memory, push listeners told of
// incoming messages.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.contact.IYWContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IYWConversationService {
    private final String selfId;
    private final Map<String, YWConversation> conversations = new LinkedHashMap<>();
    private final List<IYWPushListener> listeners = new ArrayList<>();

    public IYWConversationService(String selfId) {
        this.selfId = selfId;
    }

    public void addPushListener(IYWPushListener listener) {
        listeners.add(listener);
    }

    public void removePushListener(IYWPushListener listener) {
        listeners.remove(listener);
    }

    public YWConversationCreater getConversationCreater() {
        return new YWConversationCreater(this);
    }

    public int getUnreadCount() {
        int count = 0;
        for (YWConversation conversation : conversations.values()) {
            count += conversation.unread;
        }
        return count;
    }

    YWConversation conversation(String targetId) {
        YWConversation conversation = conversations.get(targetId);
        if (conversation == null) {
            conversation = new YWConversation(selfId);
            conversations.put(targetId, conversation);
        }
        return conversation;
    }

    /** An incoming text from {@code fromId}: stored unread, then every push listener is told. */
    public void receive(String fromId, String text) {
        YWMessage message = new YWMessage(fromId, text);
        YWConversation conversation = conversation(fromId);
        conversation.messages.add(message);
        conversation.unread++;
        for (IYWPushListener listener : listeners) {
            listener.onPushMessage((IYWContact) null, message);
        }
    }
}
