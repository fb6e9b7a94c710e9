// Stands in for the Alibaba IM message factory.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {
    /** The author is set when the message is sent. */
    public static YWMessage createTextMessage(String text) {
        return new YWMessage(null, text);
    }
}
