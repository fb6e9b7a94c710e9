// Stand-in chat screen of the Alibaba IM kit: shows the conversation's messages; sending text adds one.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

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
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 3000,
                        new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                input.setText("");
                                show();
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onError(int errCode, String description) {
                            }
                        });
            }
        });

        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        conversation.markRead();
        show();
    }

    private void show() {
        adapter.clear();
        for (YWMessage message : conversation.getMessages()) {
            adapter.add((conversation.isOwnMessage(message) ? "我" : message.getAuthorId()) + ": " + message.getContent());
        }
    }
}
