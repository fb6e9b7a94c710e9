package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.MainPresent;

/**
 * Profile form: an avatar and three text fields, as its view binding names them. Nothing opens it,
 * it has no presenter, and nothing in the app says what a tap on the avatar does.
 */
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_mm)
    EditText etMm;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        setTitle("个人资料");
    }

    @OnClick(R.id.iv_user)
    public void onViewClicked() {

    }
}
