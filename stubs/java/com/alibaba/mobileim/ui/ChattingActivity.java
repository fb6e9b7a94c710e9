// Stand-in chat screen of the Alibaba IM kit: shows the conversation's messages.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class ChattingActivity extends Activity {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CONVERSATION_ID = "conversationId";

    private YWConversation conversation;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String target = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        setTitle(target);
        conversation = YWAPI.getIMKitInstance(getIntent().getStringExtra(EXTRA_USER_ID), null)
                .getConversationService().getConversationCreater().createConversationIfNotExist(target);
        ListView messages = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        messages.setAdapter(adapter);
        setContentView(messages);
    }

    @Override
    protected void onResume() {
        super.onResume();
        conversation.markRead();
        adapter.clear();
        for (YWMessage message : conversation.getMessages()) {
            adapter.add((conversation.isOwnMessage(message) ? "我" : message.getAuthorId()) + ": " + message.getContent());
        }
    }
}
