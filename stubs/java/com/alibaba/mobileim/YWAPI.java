// Stands in for the Alibaba IM SDK entry (YWAPI): one in-memory IM kit for the signed-in user.
// Test hook: YWAPI.receiveMessage(from, text) plays an incoming message, raising the unread count.
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    static Application application;
    private static YWIMKit kit;

    /** Called once by the application; the chat screen is opened through it. */
    public static void init(Application app, String appKey) {
        application = app;
    }

    /** The same kit for the same user; a new user gets a new, empty kit. */
    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        if (kit == null || !kit.userId.equals(userId)) {
            kit = new YWIMKit(userId);
        }
        return kit;
    }

    /** Delivers a text message from {@code fromId} to the current kit, as the IM server would push it. */
    public static void receiveMessage(String fromId, String text) {
        kit.getConversationService().receive(fromId, text);
    }
}
