/*
 * Red-envelope popup screen that shows the user's phone number and avatar, fills tv_ck from the
 * "time" extra and plays an opening animation on the background. Tapping iv_fa runs a one-shot
 * FZAnimation. When it ends, the amount from the "couponPrice" extra is shown and tv_ck becomes
 * visible. tv_ck then opens the full coupon list, while tv_qx and the back key close the popup
 * with the activity_close transition.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.PayPopPresent;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.FZAnimation;
import com.sytalin.www.user.utils.InfoUtil;

public class HongBaoPopActivity extends BaseActivity<PayPopPresent> {
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.iv_pho)
    ImageView ivPho;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_fa)
    ImageView ivFa;
    @BindView(R.id.tv_t1)
    TextView tvT1;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PayPopPresent newP() {
        return new PayPopPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_hongbao);
        ButterKnife.bind(this);
        // Dark status bar icons on the pop colour keep the status bar in line with the popup
        // background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.pop)
                .init();
        tvName.setText(InfoUtil.getTelephone());
        // Any failure while loading the avatar or reading "time" is swallowed; if the Glide call
        // throws, tvCk's text is never set because that line comes after it.
        try {
            Glide.with(this).load(InfoUtil.getHeadImgUrl()).into(ivPho);
            tvCk.setText(getIntent().getStringExtra("time"));
        }catch (Exception e){

        }


        // Started after binding, so rlBg is already set; the animation itself comes from
        // AnimationUtil.
        rlBg.startAnimation(AnimationUtil.hongbaopopopen());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super finishes the activity, so the close transition replaces the
        // default exit animation.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @OnClick({R.id.tv_qx,R.id.iv_fa,R.id.tv_ck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qx:
                finish();
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.iv_fa:
                FZAnimation myYAnimation = new FZAnimation();
                // With zero repeats the listener's end callback fires once per tap.
                myYAnimation.setRepeatCount(0);
                myYAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The amount appears only after the animation ends; a missing extra makes
                        // the concatenation show "null".
                        tvT1.setText("红包金额"+getIntent().getStringExtra("couponPrice"));
                        tvCk.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivFa.startAnimation(myYAnimation);

                break;
            case R.id.tv_ck:
                // Type "0" opens the list in browsing mode, where taps select nothing.
                Router.newIntent(this).to(HongBaoListActivity.class).putString("type", "0").launch();
                break;
        }
    }
}
