/*
 * Runs a door-opening screen with two modes kept in Type. In mode "1" it shows the rlSaoma panel
 * and tells the presenter setish(true); in any other mode it shows the rlDuma panel and calls
 * setish(false). init reads the box details from the intent and then requests a door code. setIv
 * draws that code as a QR image and asks for its state. The iv_qh button either switches back to
 * mode "1" or starts a camera scan; a scan containing "OpenDoor/" asks for box info, and getDoor
 * then fills in the box and switches to mode "0". setR and setF show a success or failure popup
 * and close the screen after five seconds.
 */
package com.sytalin.www.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jingewenku.abrahamcaijin.commonutil.AppPhoneMgr;
import com.jwsd.libzxing.OnQRCodeScanCallback;
import com.jwsd.libzxing.QRCodeManager;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.present.OpenPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zyyoona7.lib.EasyPopup;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenActivity extends BaseActivity<OpenPresent> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_bg)
    AutoLinearLayout llBg;
    @BindView(R.id.iv_qh)
    LinearLayout ivQh;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_km)
    ImageView ivKm;
    @BindView(R.id.tv_d_name)
    TextView tvDName;
    @BindView(R.id.ll_ewm)
    AutoLinearLayout llEwm;
    @BindView(R.id.rl_saoma)
    RelativeLayout rlSaoma;
    @BindView(R.id.rl_duma)
    RelativeLayout rlDuma;
    /**
     * Mode flag: "1" shows the rlSaoma panel and "0" (set by getDoor) shows the rlDuma panel.
     * These fields hold "1" only until init or getDoor overwrites them.
     */
    String Type = "1";
    String lat = "1";
    String boxId = "1";
    String lng = "1";
    String distance = "1";
    private EasyPopup mCirclePop;
    MediaPlayer mediaPlayer;
    /**
     * Static, so it is shared by every instance and readable without one; setIv sets it to true
     * and onDestroy clears it.
     */
    public static boolean isCodeShown = false;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public OpenPresent newP() {
        return new OpenPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here directly, and ButterKnife.bind must come after it so the bound
        // views exist before init uses them.
        setContentView(R.layout.activity_open);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // getStringExtra gives null for an absent extra, so any missing extra replaces its "1"
        // default with null.
        Type = getIntent().getStringExtra("type");
        try {
            tvDName.setText(getIntent().getStringExtra("name"));
            boxId = getIntent().getStringExtra("boxId");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            distance = getIntent().getStringExtra("distance");
        } catch (Exception e) {

        }

        setTitle("开门");
        // Only "1" selects the rlSaoma layout; every other type value, such as "0", takes the else
        // branch.
        if (Type.equals("1")) {
            tvTxt.setText("读码开门");
            tvQh.setText(Html.fromHtml("切换至“ <font color=#FF7200>扫码开门</font> ”"));
            rlDuma.setVisibility(View.GONE);
            rlSaoma.setVisibility(View.VISIBLE);
            // Tells the presenter which mode is active: true here and when iv_qh switches back,
            // false in the other branch, before a scan, and in onDestroy.
            getP().setish(true);
        } else {
            tvTxt.setText("扫码开门");
            tvQh.setText(Html.fromHtml("切换至“ <font color=#FF7200>读码开门</font> ”"));
            rlDuma.setVisibility(View.VISIBLE);
            rlSaoma.setVisibility(View.GONE);
            getP().setish(false);
        }
        ImmersionBar.with(this).statusBarColor(R.color.menu_ye2).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The door code is requested once per init whatever the mode; setIv renders the code it
        // yields.
        getP().GetDoorCode();
    }

    /**
     * Success result: plays the opensuccess sound, shows a full-width dimmed popup over llBg, then
     * after 5000 ms dismisses it, posts a "Personal" event and closes the screen.
     */
    public void setR() {
        mediaPlayer = MediaPlayer.create(this, R.raw.opensuccess);
        mediaPlayer.start();
        mCirclePop = new EasyPopup(this)
                .setWidth(AppPhoneMgr.getInstance().getPhoneWidth(this))
                .setContentView(R.layout.pop_open_r)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        mCirclePop.showAtAnchorView(llBg, 0, 0, 0, 0);
        // new Handler() binds to the calling thread's looper, so the dismissal runs on that thread
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mCirclePop.dismiss();
                EventBus.getDefault().post(new AnyEventType("Personal"));
                finish();
            }
        }, 5000);
    }

    /**
     * Failure result: same popup setup with the failure layout, but no sound and no event; the
     * screen closes after 5000 ms.
     */
    public void setF() {
        mCirclePop = new EasyPopup(this)
                .setWidth(AppPhoneMgr.getInstance().getPhoneWidth(this))
                .setContentView(R.layout.pop_open_f)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        mCirclePop.showAtAnchorView(llBg, 0, 0, 0, 0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mCirclePop.dismiss();
                finish();
            }
        }, 5000);
    }

    @OnClick({R.id.iv_back, R.id.iv_qh, R.id.iv_km, R.id.tv_right, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qh:
                // Mode "0" switches straight back to mode "1". In mode "1" a scan starts instead,
                // and Type stays "1" until getDoor sets "0".
                if (Type.equals("0")) {
                    rlDuma.setVisibility(View.GONE);
                    rlSaoma.setVisibility(View.VISIBLE);
                    Type = "1";
                    tvTxt.setText("读码开门");
                    tvQh.setText(Html.fromHtml("切换至“ <font color=#FF7200>扫码开门</font> ”"));
                    getP().setish(true);
                } else {
                    onScanQR();
                    getP().setish(false);
                }

                break;
            case R.id.iv_km:
                // Opens with whatever box id and coordinates are current, from the intent or from
                // the last getDoor call.
                getP().OpenDoor(boxId,lat, lng);
                break;
        }
    }
    /**
     * Replaces the box fields with the bean's values and switches to the rlDuma panel in mode "0",
     * so the next iv_qh tap returns to mode "1". Labels tvTxt and tvQh are set by the scan
     * callback, not here.
     */
    public void getDoor(UserModel bean){
        tvDName.setText(bean.name);
        boxId = bean.boxId;
        lat=bean.lat;
        lng=bean.lng;
        distance = bean.distance;
        rlDuma.setVisibility(View.VISIBLE);
        rlSaoma.setVisibility(View.GONE);
        Type = "0";
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the presenter mode and the shared isCodeShown flag when the screen goes away.
        getP().setish(false);
        isCodeShown = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to QRCodeManager, which is how the scan started in onScanQR
        // delivers its result to the callback.
        QRCodeManager.getInstance()
                .with(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes uuidCode as a 600x600 QR bitmap, compresses it to PNG at quality 100 in memory, and
     * lets Glide load those bytes into ivEwm without animation.
     */
    public void setIv(String uuidCode) {
        isCodeShown = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        QRCodeManager
                .getInstance()
                .createQRCode(uuidCode,600,600)
                .compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(this)
                .load(bytes)
                .dontAnimate()
                .into(ivEwm);
        // The code's state is requested only after its image has been handed to Glide.
        getP().GetDoorCodeState( uuidCode);
    }

    /**
     * 扫码开门
     */
    public void onScanQR() {
        LogUtil.Log("onScanQR");
        QRCodeManager.getInstance()
                .with(this)
                .setReqeustType(1)
                .scanningQRCode(new OnQRCodeScanCallback() {
                    @Override
                    public void onCompleted(String result) {
                        // Every scan result is stored, including ones the check below ignores.
                        InfoUtil.setQRCode(result);
                        // Only results containing "OpenDoor/" are acted on. The text after the
                        // first "OpenDoor/" and before any second one becomes the box id, e.g.
                        // "x/OpenDoor/123" gives "123".
                        if (result.contains("OpenDoor/")) {
                            tvTxt.setText("扫码开门");
                            tvQh.setText(Html.fromHtml("切换至“ <font color=#FF7200>读码开门</font> ”"));
                            getP().GetBoxInfo(result.split("OpenDoor/", -1)[1]);
                        }
                    }

                    @Override
                    public void onError(Throwable errorMsg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
