/*
 * Profile screen that shows the phone number, avatar, balance and coupon count, and routes taps to
 * related screens. onCreate binds the views and asks PersonalPresent for the balance and a coupon
 * list. It seeds the balance from InfoUtil and configures the shared ImagePicker singleton for a
 * single, circle-cropped photo. setBalance and setBanlanceList are public so those results can be
 * pushed into the views. Tapping the avatar opens the picker with request code 10086, and
 * onActivityResult hands the first picked path to UploadFace. Logout asks for confirmation before
 * calling logout_V2.
 */
package com.sytalin.www.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.rxxb.imagepicker.ImagePicker;
import com.rxxb.imagepicker.bean.ImageItem;
import com.rxxb.imagepicker.crop.AspectRatio;
import com.rxxb.imagepicker.loader.GlideImageLoader;
import com.rxxb.imagepicker.ui.ImageGridActivity;
import com.rxxb.imagepicker.view.CropImageView;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.present.PersonalPresent;
import com.sytalin.www.user.utils.GlideCircleTransform;
import com.sytalin.www.user.utils.InfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：个人信息
 */

public class PersonalActivity extends BaseActivity<PersonalPresent> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_pho)
    ImageView ivPho;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.rl_od)
    RelativeLayout rlOd;
    @BindView(R.id.tv_hb1)
    TextView tvHb1;
    @BindView(R.id.rl_adder)
    RelativeLayout rlAdder;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.rl_fack)
    RelativeLayout rlFack;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.bt_linout)
    TextView btLinout;
    @BindView(R.id.tv_txt)
    TextView tvTxt;

    /**
     * Returns 0; onCreate sets the layout itself with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public PersonalPresent newP() {
        return new PersonalPresent();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(AnyEventType s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        // The balance request goes out before the rest of the screen is set up; until a result
        // arrives, tvYe shows the stored balance set at the end of onCreate.
        getP().getUserBalance();
        tvUser.setText(InfoUtil.getTelephone());
        ImmersionBar.with(this)
                .statusBarColor(R.color.menu_ye)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // ImagePicker is a singleton, so these settings apply to every later use of the picker
        // until another screen changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setCutType(0);//设置切割类型

        imagePicker.setAspectRatio(new AspectRatio(1, 1));
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setMultiMode(false);//多选
        imagePicker.setDynamicCrop(false);
        // The radius is given in dp and converted to whole pixels for the crop box. For example,
        // at a density of 3.0, 150 dp becomes 450 px, so the box is 900 by 900 px; the float
        // result is truncated by the cast.
        Integer radius = 150;
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(radius * 2);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(radius * 2);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        setImage();
        setBalance(InfoUtil.getBalance());
        getP().GetUserCouponList("0,1,2,3","0");
    }

    public void setBalance(String s) {
        tvYe.setText(s);
    }

    ArrayList<String> path = new ArrayList<>();

    /**
     * The count is written only when the list is non-empty, so zero coupons leaves tvHb1 showing
     * whatever text it already had; three coupons show "3个".
     */
    public void setBanlanceList(CouponModel couponList) {
        if(couponList.couponList.size()>0)
        tvHb1.setText(couponList.couponList.size() + "个");
    }

    /**
     * Any exception from the Glide call is swallowed, leaving the avatar view unchanged.
     */
    public void setImage() {
        try {
            Glide.with(this)
                    .load(InfoUtil.getHeadImgUrl())
                    .transform(new GlideCircleTransform(this))
                    .into(ivPho);
        } catch (Exception e) {

        }

    }

    //选择图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picker runs in single mode, so only the first item's path is uploaded; null data
            // or any other request code shows the "没有数据" toast instead.
            if (data != null && requestCode == 10086) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                getP().UploadFace(images.get(0).path);
            } else {
                Toast.makeText(PersonalActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }


        }
    }


    /**
     * rl_hb has no bound field; ButterKnife still wires its click through this list.
     */
    @OnClick({R.id.rl_od, R.id.iv_back, R.id.iv_pho, R.id.iv_right, R.id.rl_hb, R.id.tv_ye, R.id.tv_cz, R.id.rl_adder, R.id.rl_pass, R.id.rl_fack, R.id.rl_about, R.id.bt_linout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_adder:
                Router.newIntent(this).to(WAdderActivity.class).launch();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pho:
                Intent intent = new Intent(PersonalActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 10086);
                break;

            case R.id.iv_right:
                Router.newIntent(this).to(SetActivity.class).launch();
                break;

            //红包
            case R.id.rl_hb:
                // The coupon list is opened with type "0".
                Router.newIntent(this).to(HongBaoListActivity.class).putString("type","0").launch();
                break;
            //余额
            case R.id.tv_ye:
                Router.newIntent(this).to(RechargeListActivity.class).launch();
                break;
            //充值
            case R.id.tv_cz:
                Router.newIntent(this).to(RechargeActivity.class).launch();
                break;
            //订单
            case R.id.rl_od:
                Router.newIntent(this).to(OrderListActivity.class).launch();
                break;
            //密码
            case R.id.rl_pass:
                Router.newIntent(this).to(PasswordActivity.class).launch();
                break;
            //反馈
            case R.id.rl_fack:
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.rl_about:
                Router.newIntent(this).to(AboutActivity.class).launch();
                break;
            // Logout happens only from the dialog's positive button; "否" just dismisses the
            // dialog.
            case R.id.bt_linout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否退出登陆");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getP().logout_V2();
                    }
                });
                builder.setNegativeButton("否", null);
                builder.show();
                break;
        }
    }
}
