/*
 * Home screen that shows the user's phone number and avatar and sends the location it receives to
 * HomePresent to load nearby boxes. The screen has three states. On creation the animated loading
 * image shows while the success and failure panels are hidden. setGpsList switches to the success
 * panel with a fresh adapter, and setNot switches to the failure panel. A second back press within
 * two seconds closes all activities through the activity manager, and the header clicks open
 * settings, the personal page or OpenActivity.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppSysMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.GpsShopList2Adapter;
import com.sytalin.www.user.base.BaseMapActivity;
import com.sytalin.www.user.model.GpsShopListModel;
import com.sytalin.www.user.present.HomePresent;
import com.sytalin.www.user.utils.GlideCircleTransform;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;

public class HomeActivity extends BaseMapActivity<HomePresent> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user)
    ImageView tvUser;
    @BindView(R.id.tv_set)
    ImageView tvSet;
    @BindView(R.id.tv_open)
    AutoLinearLayout btOpen;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_fail)
    AutoLinearLayout llFail;
    @BindView(R.id.ll_su)
    AutoLinearLayout llSu;
    @BindView(R.id.iv_ing)
    ImageView ivIng;
    @BindView(R.id.iv_pho)
    ImageView ivPho;
    /**
     * Time in milliseconds of the last back press that showed the warning toast; 0 means there has
     * been none yet.
     */
    private long keyBackClick = 0;
    Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set directly here and bound with ButterKnife, so every @BindView field is
        // usable only after these two calls.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        rlBg=(RelativeLayout) findViewById(R.id.rl_bg);
        LogUtil.Log(AppSysMgr.getPsuedoUniqueID());
        lvList.setLayoutManager(new LinearLayoutManager(this));
        // The loading GIF stays on screen until setGpsList or setNot hides it; SOURCE caching
        // keeps the original GIF data on disk.
        Glide.with(this).load(R.mipmap.home_cz).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivIng);
        llFail.setVisibility(View.GONE);
        llSu.setVisibility(View.GONE);
        tvName.setText(InfoUtil.getTelephone());
    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        // Coordinates reach the presenter as strings built by concatenation, so a latitude of 39.9
        // is passed as "39.9".
        getP().GetBoxList(location.getLatitude()+"" , location.getLongitude()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so an avatar URL changed on another screen is loaded on
            // return; any exception from the load is swallowed.
            Glide.with(this).load(InfoUtil.getHeadImgUrl()).centerCrop().transform(new GlideCircleTransform(this)).into(ivPho);
        }catch (Exception e){

        }

    }

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currTime = new Date().getTime();
            // Example: a press at 10000 ms stores 10000 and warns. A second press at 11500 is 1500
            // ms later and exits, while one at 12500 is 2500 ms later and only restarts the
            // two-second window.
            if (keyBackClick <= 0 || currTime - keyBackClick >= 2000) {
                keyBackClick = currTime;
                showToast("别按了，再按我就会离开你了");
                return false;
            } else {
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
            }
        }
        // The exiting press is reported as consumed; every other key gets its default handling.
        return KeyEvent.KEYCODE_BACK == keyCode || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_name, R.id.tv_user, R.id.tv_set, R.id.tv_open, R.id.iv_pho})
    public void onViewClicked(View view) {
        // tv_name and iv_pho are listed in @OnClick but have no case here, so clicks on them do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_set:
                Router.newIntent(this).to(SetActivity.class).launch();
                break;
            case R.id.tv_user:
                Router.newIntent(this).to(PersonalActivity.class).putString("type", "2").launch();
                break;
            case R.id.tv_open:
                Router.newIntent(this).to(OpenActivity.class).launch();
                break;
        }
    }

    public void setGpsList(GpsShopListModel model) {
        llSu.setVisibility(View.VISIBLE);
        ivIng.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        // A new adapter is built for each result, so each call replaces the whole list rather than
        // appending to it.
        GpsShopList2Adapter adapter = new GpsShopList2Adapter(this);
        adapter.setData(model.boxList);
        lvList.setAdapter(adapter);
    }

    /**
     * Shows only the failure panel and also hides the loading image, so only one state is visible.
     */
    public void setNot() {
        llSu.setVisibility(View.GONE);
        ivIng.setVisibility(View.GONE);
        llFail.setVisibility(View.VISIBLE);
    }
}
