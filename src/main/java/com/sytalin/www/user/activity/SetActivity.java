/*
 * Settings screen that lets the user change the login or payment password, open the about page,
 * pick a new avatar and log out. onCreate installs the settings layout, binds the views and
 * configures the shared ImagePicker for one image cropped to a 1:1 circle. The avatar button
 * starts the picker with request code 10086. onActivityResult sends the first picked path to the
 * presenter's UploadFace. setImage draws the stored head image URL into the avatar view as a
 * circle.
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

import com.bumptech.glide.Glide;
import com.jwsd.libzxing.QRCodeManager;
import com.rxxb.imagepicker.ImagePicker;
import com.rxxb.imagepicker.bean.ImageItem;
import com.rxxb.imagepicker.crop.AspectRatio;
import com.rxxb.imagepicker.loader.GlideImageLoader;
import com.rxxb.imagepicker.ui.ImageGridActivity;
import com.rxxb.imagepicker.view.CropImageView;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.SetPresent;
import com.sytalin.www.user.utils.GlideCircleTransform;
import com.sytalin.www.user.utils.InfoUtil;

import java.util.ArrayList;

public class SetActivity extends BaseActivity<SetPresent> {

    @BindView(R.id.bt_pf)
    TextView btPf;
    @BindView(R.id.bt_ty)
    RelativeLayout btTy;
    @BindView(R.id.bt_yj)
    TextView btYj;
    @BindView(R.id.bt_tx)
    TextView btTx;
    @BindView(R.id.bt_gy)
    TextView btGy;
    @BindView(R.id.iv_pho)
    ImageView ivPho;

    ArrayList<String> path=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public SetPresent newP() {
        return new SetPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_set);
        // Binding comes after baseSetContentView so the annotated view ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("设置");
        // The options go on the instance that getInstance returns, so they are already set when
        // onViewClicked opens ImageGridActivity.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setCutType(0);
        imagePicker.setAspectRatio(new AspectRatio(1, 1));//设置裁剪比例
        imagePicker.setStyle(CropImageView.Style.CIRCLE);             //裁剪框的形状
        imagePicker.setMultiMode(false);
        imagePicker.setDynamicCrop(false);
        Integer radius = 150;
        // Converts 150 dp to pixels for the current screen; at a density of 2.0 this gives 300 px,
        // so the crop box below becomes 600 by 600 px.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(radius * 2);                       //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(radius * 2);                      //裁剪框的高度，单位像素
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setImage() {
        try {
            // Any exception thrown while starting the Glide load is swallowed, and the avatar
            // keeps its current image.
            Glide.with(this).load(InfoUtil.getHeadImgUrl())
                    .transform(new GlideCircleTransform(this))
                    .into(ivPho);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the QR code manager first, whatever its request code, before the
        // picker result is checked.
        QRCodeManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's result code go further; other result codes, such as a
        // cancelled pick, do nothing here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The toast shows when the picker code arrives without data, and also when it arrives
            // for a request code other than 10086.
            if (data != null && requestCode == 10086) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is read; this assumes the returned
                // list holds at least one item.
                getP().UploadFace(images.get(0).path);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.bt_hc, R.id.bt_zf, R.id.bt_tx, R.id.bt_gy, R.id.bt_pf, R.id.bt_ty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ty:
                Router.newIntent(this).to(PasswordActivity.class).launch();
                break;
            case R.id.bt_zf:
                Router.newIntent(this).to(PayPasswordActivity.class).launch();
                break;
            case R.id.bt_tx:
                // The request code 10086 must match the check in onActivityResult, or the picked
                // image is never uploaded.
                startActivityForResult(new Intent(this, ImageGridActivity.class), 10086);
                break;
            case R.id.bt_hc:
                // The cache-clear button only shows the success toast.
                showToast("清除成功！");
                break;
            case R.id.bt_gy:
                Router.newIntent(this).to(AboutActivity.class).launch();
                break;
            case R.id.bt_pf:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否退出登陆");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter logs out only after the user confirms; the negative button
                        // has no listener, so it just closes the dialog.
                        getP().logout_V2();
                    }
                });
                builder.setNegativeButton("否", null);
                builder.show();
                break;

        }
    }

}
