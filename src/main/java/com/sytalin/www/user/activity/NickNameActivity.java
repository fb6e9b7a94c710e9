package com.sytalin.www.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rxxb.imagepicker.bean.ImageItem;
import com.rxxb.imagepicker.ui.ImageGridActivity;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.GlideCircleTransform;
import com.sytalin.www.user.utils.InfoUtil;

import java.util.ArrayList;

/**
 * Profile form: the round avatar (a tap picks a new picture) and the nickname. Nothing opens it
 * and it has no presenter, so nothing is saved.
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
        etZh.setText(InfoUtil.getNickName());
        try {
            Glide.with(this).load(InfoUtil.getHeadImgUrl()).transform(new GlideCircleTransform(this)).into(ivUser);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.iv_user)
    public void onViewClicked() {
        // Same request code and result code as the avatar picker on PersonalActivity.
        startActivityForResult(new Intent(this, ImageGridActivity.class), 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 && requestCode == 10086 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            Glide.with(this).load(images.get(0).path).transform(new GlideCircleTransform(this)).into(ivUser);
        }
    }
}
