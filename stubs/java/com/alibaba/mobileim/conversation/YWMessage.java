// Stands in for an Alibaba IM message: author and text.
package com.alibaba.mobileim.conversation;

public class YWMessage {
    String authorId;
    private final String content;

    YWMessage(String authorId, String content) {
        this.authorId = authorId;
        this.content = content;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getContent() {
        return content;
    }
}
