/*
 * Gives home-style activities the same shell: onCreate locks portrait, sets base_activity, finds
 * the title bar and ll_base container, colours the status bar and wires the header buttons.
 * Screens are added with baseSetContentView, which works only after this onCreate. The activity is
 * tracked in AppDavikActivityMgr between create and destroy.
 */
package com.sytalin.www.user.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.gyf.barlibrary.ImmersionBar;
import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.umeng.message.PushAgent;
import com.sytalin.www.R;
import com.sytalin.www.user.utils.LogUtil;

public abstract class BaseHomeActivity<P extends IPresent> extends XActivity<P> {
    protected void onResume() {
        super.onResume();
        isR = true;
    }
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        isR = false;
        AppDavikActivityMgr.getScreenManager().removeActivity(this);
    }

    /**
     * A static flag separate from BaseActivity's, shared by every subclass of this class; onResume
     * raises it and onDestroy lowers it.
     */
    public static boolean isR = true;//当前activity是否正常显示
    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_EMPTY = 10003;
    public static final int STATE_FAIL = 10004;

    LinearLayout ll_base;
    RelativeLayout base_head;
    ImageView ivHeadLeft, ivHeadRight;
    TextView tvHeadTitle, tvHeadRight;
    RelativeLayout rLbg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDavikActivityMgr.getScreenManager().addActivity(this);
        // Reports an app start to the Umeng push agent each time one of these activities is
        // created.
        PushAgent.getInstance(context).onAppStart();
        //设置屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The header and container lookups below depend on this layout being set first.
        setContentView(R.layout.base_activity);
        base_head = (RelativeLayout) findViewById(R.id.base_head);
        rLbg = (RelativeLayout) findViewById(R.id.rl_bg);
        // White status bar with dark icons; fitsSystemWindows keeps content out from under it, and
        // onDestroy releases the ImmersionBar state.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        ivHeadLeft = (ImageView) findViewById(R.id.iv_back);
        ivHeadRight = (ImageView) findViewById(R.id.iv_right);
        tvHeadTitle = (TextView) findViewById(R.id.tv_txt);
        tvHeadRight = (TextView) findViewById(R.id.tv_right);
        ll_base = (LinearLayout) findViewById(R.id.ll_base);
        // Back arrow calls onBackPressed; the right icon and right text share the setRight hook.
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ivHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRight();
            }
        });
        tvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRight();
            }
        });
    }

    public void baseSetContentView(int layoutResId) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's root params are discarded and ll_base applies its
        // defaults.
        View vsView = inflater.inflate(layoutResId, null);
        ll_base.addView(vsView);
    }

    public void setRightV(){
        ivHeadRight.setVisibility(View.VISIBLE);
    }
  public void setRightT(String msg){
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText(msg);
    }
    /**
     * Unboxing isH means a null argument throws NullPointerException.
     */
    public void setHead(Boolean isH) {
        if (isH) {
            base_head.setVisibility(View.VISIBLE);
        } else {
            base_head.setVisibility(View.GONE);
        }
    }
    public void setTitle(String txt){
        tvHeadTitle.setText(txt);
    }
    /**
     * Empty hook for clicks on the right icon or right text.
     */
    protected void setRight(){//点击右上角
    }
    protected void Retry(){//重试

    }
    public void setViewState(int state){//设置状态
    }
    //显示吐司
    public void showToast(String msg){
        getvDelegate().toastShort(msg);
    }
    //显示日志
    public void showLog(String msg){
        LogUtil.Log(msg);
    }
}
