// Stands in for the Alibaba IM conversation creator.
package com.alibaba.mobileim.conversation;

public class YWConversationCreater {
    private final IYWConversationService service;

    YWConversationCreater(IYWConversationService service) {
        this.service = service;
    }

    public YWConversation createConversationIfNotExist(String targetId) {
        return service.conversation(targetId);
    }
}
