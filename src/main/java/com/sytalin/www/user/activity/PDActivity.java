/*
 * Shows one product's detail screen, keeps its cart quantity in step with the stored cart and
 * offers a pop-up panel for adding several units at once. The presenter is asked for data in
 * initData and onCreate, and its results reach the screen through setPd, setAddCar, setRemoveCar,
 * setSL and setList. setPd must run before the other callbacks and before any click that checks
 * stock, because they read model.stockCount and the content saved there. Per-product counts live
 * in InfoUtil, keyed by the "productId" intent extra. One scroll listener fades the title bar in
 * over the banner's height, and a touch listener loads the HTML description into the WebView the
 * first time the bottom is reached.
 */
package com.sytalin.www.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytalin.www.R;
import com.sytalin.www.user.base.StartBaseActivity;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.PdModel;
import com.sytalin.www.user.present.PDPresent;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.widght.LastInputEditText;

/**
 * Views are bound by ButterKnife in onCreate; each field below is null until that bind call has
 * run.
 */
public class PDActivity extends StartBaseActivity<PDPresent> {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.v_v)
    View vV;
    @BindView(R.id.left_menu_item)
    LinearLayout leftMenuItem;
    @BindView(R.id.txTitle)
    TextView txTitle;
    @BindView(R.id.krfu_cart_total_num)
    TextView krfuCartTotalNum;
    @BindView(R.id.kufu_cart)
    ImageView kufuCart;
    @BindView(R.id.kefu_layout)
    FrameLayout kefuLayout;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.shopping_cart_total_num)
    TextView shoppingCartTotalNum;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_id)
    View vId;
    @BindView(R.id.iv_back_y)
    ImageView ivBackY;
    @BindView(R.id.topView)
    RelativeLayout topView;
    @BindView(R.id.tv_csp)
    TextView tvCsp;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_p_d)
    WebView rvPD;
    @BindView(R.id.tv_cd)
    TextView tvCd;
    @BindView(R.id.tv_pp)
    TextView tvPp;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.iv_pd)
    ImageView ivPd;
    @BindView(R.id.tv_pd_name)
    TextView tvPdName;
    @BindView(R.id.tv_pd_price)
    TextView tvPdPrice;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_account1)
    LastInputEditText tvAccount1;
    @BindView(R.id.iv_remove1)
    ImageView ivRemove1;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.bg)
    FrameLayout bg;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_ggg)
    TextView tvGgg;
    private PagerAdapter mAdapter;
    /**
     * Passed unchanged to the presenter's loadData in initData.
     */
    private String code = "YOUR_APP_CODE";
    /**
     * Taken from the banner's declared layout height, in pixels; the title bar reaches full
     * opacity once the scroll offset passes this distance.
     */
    private int scrollHeight;//滑动距离的最大值
    private int scrollAlpha = 0;
    private float scrollScale = 0;
    /**
     * Set once the scroll is past the banner, so the opaque colours are applied a single time
     * rather than on every later scroll event; cleared again when the scroll returns within the
     * banner.
     */
    private boolean isCommitColor = false;//确定设置了白色

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PDPresent newP() {
        return new PDPresent();
    }


    /*测试图片最后是几张*/
    int[] imgRes = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
            R.drawable.g, R.drawable.h, R.drawable.i};

    /**
     * Stays null until setPd runs; the cart callbacks and setList read model.stockCount and so
     * depend on it.
     */
    PdModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d);
        ButterKnife.bind(this);
        onStatusBar();

        // Reads the height from the layout params rather than the measured height, because the
        // view has not been laid out yet at this point in onCreate.
        scrollHeight = banner.getLayoutParams().height;//滑动距离的最大值
        initScrollView();
        // The same productId extra is later the key for every cart count this screen reads or
        // writes.
        getP().GetProductInfo(getIntent().getStringExtra("productId"));
    }

    /*状态栏*/
    private void onStatusBar() {
        // Copies the spacer's existing params and only changes the height, so the content below
        // starts beneath the status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vV.getLayoutParams());
        lp.height = getStatusBarHeight(this);
        vV.setLayoutParams(lp);
    }

    /*获取商品数据*/
    public void setPd(PdModel model) {
        this.model = model;
        Glide.with(context).load(model.img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.iconprimg3x)
                .centerCrop()
                .into(banner);

        Glide.with(context).load(model.img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.iconprimg3x)
                .centerCrop()
                .into(ivPd);

       /*相关资质*/
        if (!model.note.isEmpty()) {
            tvS.setText(model.note);
            tvS.setVisibility(View.VISIBLE);
        } else {
            tvS.setVisibility(View.GONE);
        }

        /*相关广告*/
        if (!model.ad.isEmpty()) {
            tvGgg.setText(model.ad);
            tvGgg.setVisibility(View.VISIBLE);
        } else {
            tvGgg.setVisibility(View.GONE);
        }

        tvPdName.setText(model.name);
        tvPdPrice.setText("¥" + model.memberPrice);
        tvM.setText("¥" + model.memberPrice);
        tvName.setText(model.name);
        tvCd.setText(model.productionPlace);
        tvPp.setText(model.brandName);

        // Shows the quantity already stored for this product; the check below hides the count and
        // the minus button while it is below 1, and INVISIBLE keeps their space.
        tvAccount.setText(InfoUtil.getPcon(getIntent().getStringExtra("productId")) + "");
        /*判断数据*/
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) < 1) {
            tvAccount.setVisibility(View.INVISIBLE);
            ivRemove.setVisibility(View.INVISIBLE);
        } else {
            tvAccount.setVisibility(View.VISIBLE);
            ivRemove.setVisibility(View.VISIBLE);
        }
        /*判断数据*/
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) >= Integer.parseInt(model.stockCount)) {
            ivAdd.setClickable(false);
            ivAdd.setImageResource(R.mipmap.shopaddh2x);
        } else {

            ivAdd.setClickable(true);
            ivAdd.setImageResource(R.mipmap.shopadd2x);
        }
        // Only runs when an areaId extra is given and differs from the stored area; then every
        // cart control is hidden and tvCsp is shown. With no extra, equals returns false, but the
        // null check leaves the controls as they are.
        if (!InfoUtil.getareaId().equals(getIntent().getStringExtra("areaId"))) {
            if (getIntent().getStringExtra("areaId") != null) {
                ivAdd.setVisibility(View.GONE);
                tvAccount.setVisibility(View.GONE);
                ivRemove.setVisibility(View.GONE);
                tvCsp.setVisibility(View.VISIBLE);
            }
        }

        tvGg.setText(model.spec);
        tvDw.setText(model.unit);
        // A value of "0" leaves tvTs with whatever text the layout gave it.
        if (!model.qualityDays.equals("0")) {
            tvTs.setText(model.qualityDays + "天");
        }
        // The description is kept for the deferred WebView load, and the pop-up limit starts at
        // the full stock until setList subtracts what is already in the cart.
        content = model.desc;
        stockCount = this.model.stockCount;
    }

    String content;

    /*判断是否滑动到了底部*/
    boolean isBottom = false;

    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    // The child's measured height is the total scrollable content. Example: view
                    // height 1200 and content 3000 means the bottom is reached at scrollY 1800,
                    // since 1800 + 1200 = 3000.
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    // 第一次滑动到底部时才加载商品详情
                    if (scrollY + height == scrollViewMeasuredHeight && !isBottom) {
                        // content is whatever setPd stored; before setPd has run it is still null.
                        rvPD.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
                        LogUtil.Log("滑动到了底部 scrollY=" + scrollY);
                        LogUtil.Log("滑动到了底部 height=" + height);
                        LogUtil.Log("滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
                        isBottom = true;
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the scroll view go on handling the gesture itself.
            return false;
        }
    }

    /**
     * Wraps the body with a viewport tag and an img rule so that wide images shrink to the
     * WebView's width and the page cannot be zoomed.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /*状态栏高度*/
    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension; if no such resource exists the height stays 0 and
        // the spacer collapses.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*初始化了scrollView*/
    private void initScrollView() {
        // Fires on every layout pass of the window, which includes the keyboard opening and
        // closing while the quantity field has focus.
        tvAccount1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
               /*
                r.left, r.top, r.right, r.bottom

                这四个值分别计算了当前的可视区域距离屏幕四边的距离

                r.bottom 代表了窗体底部Y坐标。
                r.top 代表了窗体顶部Y坐标，即为状态栏高度
               * */
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取view的根布局视图,getRootView()是该View的父容器
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // r.bottom是键盘顶部的y坐标，所以screenHeightvisibleDisplayFrame.bottom 则代表键盘高度.
                int heightDifference = screenHeight - r.bottom;
                //如果view的（系统状态栏，虚拟键盘）高度大于屏幕高度的1/3。我们就认为是键盘弹起了。
                boolean visible = heightDifference > screenHeight / 3;
                // Example: screen 1920 and r.bottom 1100 give a difference of 820, above 640, so
                // rlSl gets 820 of bottom padding and its panel sits above the keyboard; a
                // navigation bar alone stays under the third, so the padding returns to 0.
                if (visible) {
                    LogUtil.Log("软键盘显示");
                    rlSl.setPadding(0, 0, 0, heightDifference);
                } else {
                    LogUtil.Log("软键盘隐藏");
                    rlSl.setPadding(0, 0, 0, 0);
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Example: scrollHeight 600 and scrollY 300 give scale 0.5 and alpha 127, so the
                // title text and the white bar are half opaque and ivBackY gets 128. ivBack stays
                // hidden inside this range and only shows once the scroll is past the banner.
                if (scrollY <= scrollHeight) {
                    isCommitColor = false;
                    //100%   255      ,0%  0;
                    scrollScale = (float) scrollY / scrollHeight;
                    scrollAlpha = (int) (255 * scrollScale);
                    //设置文字颜色
                    txTitle.setTextColor(Color.argb(scrollAlpha, 0, 0, 0));
                    //设置标题的背景颜色
                    topView.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
                    scrollAlpha = 255 - scrollAlpha;
                    //设置透明度
                    ivBackY.setAlpha(scrollAlpha);
                    ivBack.setAlpha(0);
                } else if (!isCommitColor) {
                    isCommitColor = true;
                    txTitle.setTextColor(0xff000000);
                    topView.setBackgroundColor(0xffffffff);
                    ivBackY.setAlpha(0);
                    ivBack.setAlpha(255);
                }

            }
        });

        // Bottom detection runs on touch moves, not on scroll changes, so only a drag by the user
        // can trigger the description load.
        scrollView.setOnTouchListener(new TouchListenerImpl());
    }

    /*初始化了scrollView黑色文字*/
    private void initScrollViewNotBlack() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                if (scrollY <= scrollHeight) {
                    isCommitColor = false;
                    //100%   255      ,0%  0;
                    scrollScale = (float) scrollY / scrollHeight;
                    scrollAlpha = (int) (255 * scrollScale);
                    //设置文字颜色
                    txTitle.setTextColor(Color.argb(scrollAlpha, 14, 14, 14));
                    //设置标题的背景颜色
                    topView.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
                    scrollAlpha = 255 - scrollAlpha;
                    if (scrollAlpha <= 14) {
                        scrollAlpha = 14;
                    }
                } else if (!isCommitColor) {
                    isCommitColor = true;
                    txTitle.setTextColor(Color.argb(255, 14, 14, 14));
                    topView.setBackgroundColor(Color.argb(255, 255, 255, 255));

                }

            }
        });

    }

    /*添加购物车*/
    public void setAddCar(String id) {
        // Changes the stored count for the id given, then refreshes the display from the productId
        // extra with the same visibility and stock rules as setPd.
        InfoUtil.setPcon(id, InfoUtil.getPcon(id) + 1);
        tvAccount.setText(InfoUtil.getPcon(getIntent().getStringExtra("productId")) + "");
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) < 1) {
            tvAccount.setVisibility(View.INVISIBLE);
            ivRemove.setVisibility(View.INVISIBLE);
        } else {
            tvAccount.setVisibility(View.VISIBLE);
            ivRemove.setVisibility(View.VISIBLE);
        }
        /*判断数据*/
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) >= Integer.parseInt(model.stockCount)) {
            ivAdd.setClickable(false);
            ivAdd.setImageResource(R.mipmap.shopaddh2x);
        } else {

            ivAdd.setClickable(true);
            ivAdd.setImageResource(R.mipmap.shopadd2x);
        }
    }


    /*减少购物车*/
    public void setRemoveCar(String id) {
        // Nothing here stops the count going below zero; any value below 1 hides the count and the
        // minus button.
        InfoUtil.setPcon(id, InfoUtil.getPcon(id) - 1);
        tvAccount.setText(InfoUtil.getPcon(getIntent().getStringExtra("productId")) + "");
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) < 1) {
            tvAccount.setVisibility(View.INVISIBLE);
            ivRemove.setVisibility(View.INVISIBLE);
        } else {
            tvAccount.setVisibility(View.VISIBLE);
            ivRemove.setVisibility(View.VISIBLE);
        }
        /*判断数据*/
        if (InfoUtil.getPcon(getIntent().getStringExtra("productId")) >= Integer.parseInt(model.stockCount)) {
            ivAdd.setClickable(false);
            ivAdd.setImageResource(R.mipmap.shopaddh2x);
        } else {

            ivAdd.setClickable(true);
            ivAdd.setImageResource(R.mipmap.shopadd2x);
        }

    }

    /**
     * sl must be an integer string; it becomes both the badge text and the stored cart total.
     */
    public void setSL(String sl) {
        shoppingCartTotalNum.setText(sl);
        InfoUtil.setzPcon(Integer.parseInt(sl));
    }

    /**
     * Rebuilds the stored counts from the server cart list and sums them into the badge total.
     * Products that are missing from the list keep whatever count was stored before.
     */
    public void setList(PListModel models) {
        /*刷新购物车*/
        int sl = 0;
        for (PListModel.CarListBean model : models.carList) {
            InfoUtil.setPcon(model.productId, Integer.parseInt(model.countX));
            sl += Integer.parseInt(model.countX);
            if (getIntent().getStringExtra("productId").equals(model.productId)) {
                // Pop-up limit is stock minus what is already in the cart. Example: stock 10 with
                // 3 in the cart gives 7, so with count 1 the plus button stays enabled.
                stockCount = (Integer.parseInt(this.model.stockCount) - Integer.parseInt(model.countX)) + "";
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }
            }
        }
        tvAccount.setText(InfoUtil.getPcon(getIntent().getStringExtra("productId")) + "");
        shoppingCartTotalNum.setText(sl + "");
        InfoUtil.setzPcon(sl);

    }

    /**
     * Remaining units the pop-up may still add, kept as a string and parsed at each check.
     */
    String stockCount = "0";//库存

    /**
     * Quantity shown in the pop-up; reset to 1 whenever the panel is opened and after each
     * confirmed add.
     */
    int count = 1;//商品数量

    /**
     * Dispatches on view id; each id in the annotation has one case below, with both back buttons
     * sharing one.
     */
    @OnClick({R.id.iv_back, R.id.shopping_cart_layout, R.id.iv_finish, R.id.iv_remove, R.id.iv_back_y,
            R.id.tv_account, R.id.iv_add, R.id.tv_qr, R.id.iv_remove1, R.id.iv_add1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_y:
                finish();
                break;
            case R.id.shopping_cart_layout:
                Router.newIntent(this)
                        .to(ShopCartActivity.class)
                        .launch();
                break;
            case R.id.iv_finish:
                // rlSl is hidden only in onAnimationEnd, so the panel stays visible while it
                // slides out; the page then scrolls back to the top.
                Animation anim = AnimationUtil.bottompopclose();
                rlPop.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlSl.setVisibility(View.GONE);
                        scrollView.scrollTo(0, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.iv_remove:
                // Hands the product id to the presenter; the counts on screen change only through
                // the callbacks above.
                getP().AddCar1(getIntent().getStringExtra("productId"));
                break;
            case R.id.tv_account:
                // Opening the panel always starts from 1, whatever the text field held before.
                count = 1;
                tvAccount1.setText(count + "");
                rlSl.setVisibility(View.VISIBLE);
                rlPop.startAnimation(AnimationUtil.bottompopopen());
                break;
            case R.id.iv_add:
                getP().AddCar(getIntent().getStringExtra("productId"));
                break;
            case R.id.tv_qr:

                // An empty field counts as 0 and is then rejected by the check below.
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }

                if (count <= 0) {
                    showToast("商品数量不能小于1");
                    break;
                } else {
                    // Example: with stockCount "7", a count of 8 shows the remaining-stock message
                    // and nothing is sent.
                    if (count > Integer.parseInt(stockCount)) {
                        showToast("库存仅剩" + stockCount + "件");
                        break;
                    }
                }
                getP().AddCar1(count, getIntent().getStringExtra("productId"));
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Hides the panel straight away, without the closing animation used by iv_finish.
                rlSl.setVisibility(View.GONE);
                count = 1;
                break;
            case R.id.iv_remove1:
                // Lowers the count but never below 1. An empty field reads as 0, shows the message
                // and then writes "0" back to the field.
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }
                if (count > 1) {
                    count--;
                } else {
                    showToast("商品数量不能小于1");
                }

                // The plus button is enabled only while the count is below the remaining stock.
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount1.setText(count + "");
                break;
            case R.id.iv_add1:
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }
                // Raises the count only while it is below the remaining stock. Example: with stock
                // 3, a count of 2 becomes 3, and the plus button is then disabled.
                if (count < Integer.parseInt(stockCount)) {

                    count++;
                }
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {

                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }

                tvAccount1.setText(count + "");
                break;
        }
    }


}
