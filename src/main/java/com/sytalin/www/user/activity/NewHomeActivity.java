package com.sytalin.www.user.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.jwsd.libzxing.OnQRCodeScanCallback;
import com.jwsd.libzxing.QRCodeManager;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.HomeListAdapter;
import com.sytalin.www.user.base.BaseHomeMapActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BannerModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.present.NewHomePresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.widght.RoundImageView;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen. It shows the banner pager and the list, scans QR codes, keeps the unread-message
 * dot up to date, and routes EventBus messages to other screens.
 */
public class NewHomeActivity extends BaseHomeMapActivity<NewHomePresent> implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.llll)
    LinearLayout llll;
    @BindView(R.id.ll_saoyisao)
    LinearLayout llSaoyisao;
    @BindView(R.id.ll_shopping)
    LinearLayout llShopping;
    @BindView(R.id.ll_wode)
    ImageView llWode;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.ll_bb)
    RelativeLayout llBb;
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.nsc_ll)
    NestedScrollView nscLl;
    @BindView(R.id.rv_cc)
    XRecyclerView rvCc;
    @BindView(R.id.v_id)
    View vId;
    @BindView(R.id.abl_bar)
    AppBarLayout ablBar;
    @BindView(R.id.iv_vv)
    ImageView ivVv;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.ll_chong)
    LinearLayout llChong;
    private PagerAdapter mAdapter;
    View ivHeadView;
    View tvHeadView;
    /**
     * Static, so it is shared by every instance. It stays null until initKF runs, so callers that
     * reach it earlier fail.
     */
    public static YWIMKit mIMKit;
    /**
     * Cleared on the first location fix, so the area lookup runs only once per activity instance.
     */
    boolean isFirstLocation=true;
    /**
     * Time of the last unanswered back press in ms. 0 means no pending press.
     */
    private long keyBackClick=0;
    boolean barCollapsed=true;
    public static int pid;

    /**
     * The layout is set directly in onCreate with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public NewHomePresent newP() {
        return new NewHomePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks the views up in
        // it. init() uses mViewPager, so it must come after bind.
        setContentView(R.layout.activity_new_home);
        ButterKnife.bind(this);
        init();
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        myManager.getRunningServices(30);
        getP().getaliuser();
        ablBar.addOnOffsetChangedListener(this);
        // Keeps the app bar flat, with no shadow.
        ablBar.setTargetElevation(0f);
        rvCc.setLayoutManager(new LinearLayoutManager(this));
        // Inflated once with no parent. setbanner adds them as list headers, and onOffsetChanged
        // toggles ivHeadView.
        ivHeadView = LayoutInflater.from(this).inflate(R.layout.iv_head, null);
        tvHeadView = LayoutInflater.from(this).inflate(R.layout.tv_head, null);

    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        if (isFirstLocation) {
            isFirstLocation = false;
            // Uses only the first fix. Later fixes do not change the stored area code or repeat
            // the request.
            InfoUtil.setAddx(location.getAdCode());
            getP().GetMallAreaByDistictCode(location.getAdCode(),location.getLongitude()+"",location.getLatitude()+"");
        }
    }

    /**
     * Logs in to the IM service and sets up the unread dot. The login callbacks are empty, so a
     * failed login is not reported here.
     */
    public void initKF(String uname,String pwd){
        mIMKit = YWAPI.getIMKitInstance(uname, "YOUR_APP_KEY");
        IYWLoginService loginService = mIMKit.getLoginService();
        YWLoginParam loginParam = YWLoginParam.createLoginParam(uname, pwd);
        loginService.login(loginParam, new IWxCallback() {

            @Override
            public void onSuccess(Object... result) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int errCode, String description) {
            }
        });
        mIMKit.setEnableNotification(true);
        IYWPushListener msgPushListener =new IYWPushListener() {

            @Override
            public void onPushMessage(IYWContact iywContact, YWMessage ywMessage) {
                LogUtil.Log("UnreadCount"+mIMKit.getUnreadCount());
                if (mIMKit.getUnreadCount()>0){
                    EventBus.getDefault().post(new AnyEventType("xiaohongdian"));
                }else {
                    EventBus.getDefault().post(new AnyEventType("xiaohongdiandie"));
                }
            }

            @Override
            public void onPushMessage(YWTribe tribe, YWMessage message) {

            }

        };
        IYWConversationService conversationService = mIMKit.getConversationService();
        conversationService.removePushListener(msgPushListener);
        conversationService.addPushListener(msgPushListener);
        // Posts the current state right away, so the dot is correct before any push arrives.
        if (mIMKit.getUnreadCount()>0){
            EventBus.getDefault().post(new AnyEventType("xiaohongdian"));
        }else {
            EventBus.getDefault().post(new AnyEventType("xiaohongdiandie"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currTime = new Date().getTime();
            if (keyBackClick > 0 && currTime - keyBackClick < 2000) {
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
            } else {
                keyBackClick = currTime;
                showToast("别按了，再按我就会离开你了");
                return false;
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void init() {
        // 50 px gap between pages. Three pages on each side stay alive.
        mViewPager.setPageMargin(50);
        mViewPager.setOffscreenPageLimit(3);//设置缓存
        mViewPager.setPageTransformer(true, new AlphaPageTransformer());
        getP().productcategory();
    }

    public void goTab(){
        Router.newIntent(this).to(ShopActivity.class).launch();
    }

    public void onScanQR() {
        LogUtil.Log("onScanQR");
        QRCodeManager.getInstance()
                .with(this)
                .setReqeustType(1)
                .scanningQRCode(new OnQRCodeScanCallback() {
                    @Override
                    public void onCompleted(String result) {
                        // The raw result is stored before branching, so later screens can read it
                        // from InfoUtil.
                        InfoUtil.setQRCode(result);
                        if (result.contains("OpenDoor/")){
                            // The box id is the text after "OpenDoor/", empty when nothing follows.
                            getP().GetBoxInfo(result.split("OpenDoor/", -1)[1]);
                        }else  if (result.contains("cabinetid") && result.contains("latticeid")){
                            Router.newIntent(NewHomeActivity.this).to(GetLatticePayActivity.class).launch();
                        } else {
                            Router.newIntent(NewHomeActivity.this).to(PayActivity.class).launch();
                        }

                    }

                    @Override
                    public void onError(Throwable errorMsg) {
                        // 打开摄像头错误
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消
                    }
                });
    }

    public void getDoor(UserModel bean){
        Router.newIntent(NewHomeActivity.this).to(OpenActivity.class).
                putString("type","0").putString("name",bean.name).
                putString("boxId",bean.boxId).putString("lat",bean.lat).
                putString("lng",bean.lng).putString("distance",bean.distance).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, so QRCodeManager can hand the scan to the callback set in
        // onScanQR.
        QRCodeManager.getInstance()
                .with(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    public void setbanner(final BannerModel model) {
        // Separate try blocks: a failure filling the list (m2) does not stop the banner (m1), and
        // the reverse also holds.
        try {
            HomeListAdapter adapter = new HomeListAdapter(this);
            rvCc.setAdapter(adapter);
            adapter.setData(model.m2);
            rvCc.addHeaderView(ivHeadView);
            rvCc.addHeaderView(tvHeadView);

        } catch (Exception e) {

        }
        try {
            for (BannerModel.M1Bean m :model.m1){
                LogUtil.Log(m.sort);
            }
            // A looping banner. getCount is Integer.MAX_VALUE and each position maps to model.m1
            // by modulo, so an empty m1 gets no adapter.
            if (model.m1.isEmpty()) return;
            mViewPager.setAdapter(mAdapter = new PagerAdapter() {
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    RoundImageView view = new RoundImageView(NewHomeActivity.this);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    // With 3 banners, position 7 shows banner 7 % 3 = 1.
                    final int realPosition = getRealPosition(position);//因为我们用假的轮播位置，所以这里也要用获取真实的位置
                    Glide.with(context).load(model.m1.get(realPosition).img)
                            .dontAnimate()
                            .placeholder(R.mipmap.iconprimg3x)
                            .centerCrop()
                            .into(view);
                    container.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unknown types do nothing. "native" loads the class named in the
                            // android field. A class that cannot be loaded or launched is ignored.
                            switch (model.m1.get(realPosition).type){
                                case "webview":
                                    Router.newIntent(NewHomeActivity.this).to(WebActivity.class).putString("web",model.m1.get(realPosition).link).launch();
                                    break;
                                case "browser":
                                    Uri uri = Uri.parse(model.m1.get(realPosition).link);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    break;
                                case "native":
                                    try {
                                        Class<?> forName = Class.forName(model.m1.get(realPosition).android);
                                        Router.newIntent(NewHomeActivity.this).to(forName).launch();
                                    }catch (Exception e){

                                    }
                                    break;
                            }
                        }
                    });
                    return view;
                }

                @Override
                public int getItemPosition(Object object) {
                    // Forces every page to be rebuilt when the adapter reports a data change.
                    return POSITION_NONE;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return Integer.MAX_VALUE;
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    return view == o;
                }

                @Override
                public void startUpdate(ViewGroup container) {
                    super.startUpdate(container);
                    //在这里做无限轮播的处理
                    final ViewPager viewPager = (ViewPager) container;
                    int position = viewPager.getCurrentItem();

                    if (position == 0) {
                        position = getFirstItemPosition();
                    } else if (position == getCount() - 1) {
                        position = getLastItemPosition();
                    }
                    // No animation, so the jump cannot be seen. It is called even when the
                    // position did not change.
                    viewPager.setCurrentItem(position, false);
                }

                private int getRealCount(){
                    return model.m1.size();//实际上的size
                }

                private int getRealPosition(int position){
                    return position % getRealCount();
                }

                private int getFirstItemPosition(){
                    // With 3 banners: 2147483647 / 3 / 2 = 357913941, times 3 = 1073741823. That
                    // position shows banner 0.
                    return (Integer.MAX_VALUE / getRealCount() / 2) * getRealCount();
                }

                private int getLastItemPosition(){
                    // One before the first item position. With 3 banners this is 1073741822, which
                    // shows banner 2, so the order still lines up.
                    return (Integer.MAX_VALUE / getRealCount() / 2) * getRealCount() - 1;
                }

            });
        } catch (Exception e) {

        }
    }
    @OnClick({R.id.iv_right,R.id.ll_saoyisao, R.id.ll_chong,R.id.ll_shopping, R.id.ll_wode,R.id.iv_open,R.id.ll_xiaoxi,R.id.ll_te})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids open the same screen.
            case R.id.iv_right:
            case R.id.ll_chong:
                Router.newIntent(NewHomeActivity.this).to(DianActivity.class).launch();
                break;
            case R.id.ll_saoyisao:
                onScanQR();
                break;
            case R.id.ll_te:
                Router.newIntent(NewHomeActivity.this).to(XShopActivity.class).launch();

                break;
            case R.id.ll_shopping:
                goTab();
                break;
            case R.id.ll_wode:
                Router.newIntent(NewHomeActivity.this).to(PersonalActivity.class).launch();
                break;
            case R.id.iv_open:
                Router.newIntent(NewHomeActivity.this).to(OpenActivity.class).putString("type", "1").launch();
                break;
            case R.id.ll_xiaoxi:
                Router.newIntent(NewHomeActivity.this).to(XiaoXiActivity.class).launch();
                break;
        }
    }
    /**
     * Runs on the main thread, so it can update views directly. Messages are told apart only by
     * getMsg().
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("payment")){
            // For "payment", getStrings holds the order number at 0, the status at 1 and the type at 2.
            // Status "1" also asks for a new coupon.
            if (loginEvent.getStrings().get(1).equals("1")){
                getP().GetNewCoupon();
            }
            // Pay mode "2" always goes to PaymentActivity. In the other modes, status "1" goes to
            // the completion screen with type "1" (mode "1") or "0" (other modes).
            if (InfoUtil.getPay().equals("1")){
                if (loginEvent.getStrings().get(1).equals("1")){
                    Router.newIntent(NewHomeActivity.this).to(OrderCompletionActivity.class).putString("type","1").launch();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber",loginEvent.getStrings().get(0));
                    bundle.putString("status",loginEvent.getStrings().get(1));
                    bundle.putString("type",loginEvent.getStrings().get(2));
                    Router.newIntent(NewHomeActivity.this).data(bundle).to(PaymentActivity.class).launch();
                }
            }else if (InfoUtil.getPay().equals("2")){
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber",loginEvent.getStrings().get(0));
                bundle.putString("status",loginEvent.getStrings().get(1));
                bundle.putString("type",loginEvent.getStrings().get(2));
                Router.newIntent(NewHomeActivity.this).data(bundle).to(PaymentActivity.class).launch();
            }else {
                if (loginEvent.getStrings().get(1).equals("1")){
                    Router.newIntent(NewHomeActivity.this).to(OrderCompletionActivity.class).putString("type","0").launch();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber",loginEvent.getStrings().get(0));
                    bundle.putString("status",loginEvent.getStrings().get(1));
                    bundle.putString("type",loginEvent.getStrings().get(2));
                    Router.newIntent(NewHomeActivity.this).data(bundle).to(PaymentActivity.class).launch();
                }

            }
        }
        if (loginEvent.getMsg().equals("couponPrice")){
            Router.newIntent(NewHomeActivity.this).to(HongBaoPopActivity.class).putString("couponPrice",loginEvent.getMsg1())
                    .putString("time",loginEvent.getMsg2()).launch();
            // Must follow the launch directly so the popup uses the custom enter animation.
            overridePendingTransition(R.anim.activity_open,0);
        }
        if (loginEvent.getMsg().equals("login")){
            // Stored user info is cleared before the login screen opens.
            InfoUtil.clear();
            Router.newIntent(NewHomeActivity.this).to(LoginActivity.class).launch();
        }
        if (loginEvent.getMsg().equals("productId")){
            Router.newIntent(NewHomeActivity.this).to(PDActivity.class)
                    .putString("productId", loginEvent.getStrings().get(0)).putString("areaId", loginEvent.getStrings().get(1)).launch();
        }
        if (loginEvent.getMsg().equals("xiaohongdian")){
            vId.setVisibility(View.VISIBLE);
        }
        if (loginEvent.getMsg().equals("xiaohongdiandie")){
            vId.setVisibility(View.GONE);
        }
        if (loginEvent.getMsg().equals("kefu")){
            String  target= InfoUtil.getservice();
            // Needs mIMKit from initKF.
            Intent  intent=mIMKit.getChattingActivityIntent(target, "YOUR_APP_KEY");
            startActivity(intent);
            // A stored message opens the popup over the chat. The "sendMsg" event clears it.
            if (!InfoUtil.getkufumsg().equals("")){
                Router.newIntent(NewHomeActivity.this).to(KufuPopActivity.class).launch();
                overridePendingTransition(0,0);
            }
        }
        if (loginEvent.getMsg().equals("sendMsg")){
            sendMsg(loginEvent.getMsg1());
            // Cleared after sending, so the next "kefu" event does not show the popup again.
            InfoUtil.setkufumsg("");
        }
        if (loginEvent.getMsg().equals("mimkit")){
            if (mIMKit.getUnreadCount()>0){
                EventBus.getDefault().post(new AnyEventType("xiaohongdian"));
            }else {
                EventBus.getDefault().post(new AnyEventType("xiaohongdiandie"));
            }
        }
    }
    /**
     * Sends text to the service account and creates the conversation if it is missing. Send errors
     * are ignored.
     */
    private void sendMsg(String msg) {
        YWMessage message =YWMessageChannel.createTextMessage(msg);
        YWConversationCreater conversationCreater =mIMKit.getConversationService().getConversationCreater();
        YWConversation conversation =conversationCreater.createConversationIfNotExist(InfoUtil.getservice());
        conversation.getMessageSender().sendMessage(message,3000, new IWxCallback(){

            @Override
            public void onSuccess(Object... result) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int errCode, String description) {
            }
        });
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        LogUtil.Log(verticalOffset+"m");
        // Offsets at or below -869 px count as fully collapsed. This threshold depends on the
        // layout height: it shows ivVv and hides the image header.
        if (verticalOffset <=-869) {
            //完全折叠
            ivVv.setVisibility(View.VISIBLE);
            ivHeadView.setVisibility(View.GONE);
            barCollapsed = true;
        } else {
            ivVv.setVisibility(View.GONE);
            ivHeadView.setVisibility(View.VISIBLE);
            barCollapsed = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the dot on every return to the screen. The catch also covers mIMKit still
        // being null before initKF.
        try {
            LogUtil.Log("UnreadCount"+mIMKit.getUnreadCount());
            if (mIMKit.getUnreadCount()>0){
                EventBus.getDefault().post(new AnyEventType("xiaohongdian"));
            }else {
                EventBus.getDefault().post(new AnyEventType("xiaohongdiandie"));
            }
        }catch (Exception e){

        }

    }
}
