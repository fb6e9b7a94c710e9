// Stands in for the Alibaba IM kit: login, in-memory conversations, unread count and the chat screen intent.
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.ui.ChattingActivity;

public class YWIMKit {
    final String userId;
    private final IYWConversationService conversationService;

    YWIMKit(String userId) {
        this.userId = userId;
        this.conversationService = new IYWConversationService(userId);
    }

    /** Login always succeeds (there is no IM server). */
    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, IWxCallback callback) {
                callback.onSuccess();
            }
        };
    }

    /** System notifications are not shown by the stand-in. */
    public void setEnableNotification(boolean enable) {
    }

    public int getUnreadCount() {
        return conversationService.getUnreadCount();
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    /** Opens the stand-in chat screen on the conversation with {@code target}. Needs {@link YWAPI#init}. */
    public Intent getChattingActivityIntent(String target, String appKey) {
        return new Intent(YWAPI.application, ChattingActivity.class)
                .putExtra(ChattingActivity.EXTRA_USER_ID, userId)
                .putExtra(ChattingActivity.EXTRA_CONVERSATION_ID, target);
    }
}
