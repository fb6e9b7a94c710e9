/*
 * Shows one product's detail page and a quantity popup for adding that product to the cart or
 * buying it. onCreate inflates the layout, binds views, sizes the status-bar spacer and installs
 * the scroll, keyboard and touch listeners, then asks the presenter for the product named by the
 * "productId" intent extra. setPd fills the page and sets stockCount; setList, requested on every
 * resume, records per-product cart counts, updates the cart badge and lowers stockCount by what is
 * already in the cart. The Add and Buy buttons open the popup and set poptype, and the confirm
 * button acts on poptype.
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
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.PdModel;
import com.sytalin.www.user.present.XPDPresent;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.widght.LastInputEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XPDActivity extends StartBaseActivity<XPDPresent> {

    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.tv_s)
    TextView tvS;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.txTitle)
    TextView txTitle;

    @BindView(R.id.iv_back_y)
    ImageView ivBackY;

    @BindView(R.id.tv_m)
    TextView tvM;

    @BindView(R.id.tv_ggg)
    TextView tvGgg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_g)
    TextView tvAddG;
    @BindView(R.id.tv_mai)
    TextView tvMai;

    @BindView(R.id.tv_pd_name)
    TextView tvPdName;

    @BindView(R.id.iv_pd)
    ImageView ivPd;

    @BindView(R.id.tv_pd_price)
    TextView tvPdPrice;


    @BindView(R.id.v_v)
    View vV;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.topView)
    RelativeLayout topView;

    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;

    @BindView(R.id.rv_p_d)
    WebView rvPD;

    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;

    @BindView(R.id.tv_qr)
    TextView tvQr;

    @BindView(R.id.tv_account)
    LastInputEditText tvAccount;

    @BindView(R.id.iv_remove)
    ImageView ivRemove;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

    @BindView(R.id.ll_cart)
    LinearLayout llCart;

    @BindView(R.id.cart_num)
    TextView cartNum;

    @BindView(R.id.left_menu_item)
    LinearLayout leftMenuItem;


    /**
     * Fixed code string handed to the presenter's loadData in initData.
     */
    private String code = "d09ff67779ce55b0a757996dcf99d796";
    private PagerAdapter mAdapter;

    /**
     * Taken from the banner's declared layout height and used as the divisor for the
     * scroll-to-alpha ratio.
     */
    private int scrollHeight;//banner的高度，滑动的时候topbar根据滑动高度显示隐藏头部

    /**
     * After each scroll inside the banner range, this holds 255 minus the title alpha, which is
     * the back icon's alpha.
     */
    private int scrollAlpha = 0;
    private float scrollScale = 0.0f;
    /**
     * Set once the scroll passes the banner, so the opaque colours are applied only on the first
     * event beyond it, not on every later one.
     */
    private boolean isCommitColor = false;
    int[] imgRes = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g,
            R.drawable.h, R.drawable.i};
    boolean isBottom = false;
    PdModel model;
    String content;
    /**
     * Runs on the main thread. Any message other than "payment" is ignored, and a payment event
     * with any other flag leaves the screen open.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // The payment event carries its flag as the second list entry, so getStrings() needs at least
        // two elements.
        if (loginEvent.getMsg().equals("payment")){
            if (loginEvent.getStrings().get(1).equals("1")){
                finish();
            }
        }
    }






    @Override
    public void initData(Bundle savedInstanceState) {

        getP().loadData(code);

    }

    /**
     * Returns 0 because the layout is set directly by setContentView in onCreate.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public XPDPresent newP() {
        return new XPDPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xactivity_p_d);
        ButterKnife.bind(this); //初始化ButterKnife
        onStatusBar();
        // Reads the height from the layout params, not the measured size, so a value is available
        // before the first layout pass.
        scrollHeight = banner.getLayoutParams().height;
        initScrollView();//设置滑动监听，还有title的显示隐藏
        // The product id comes from the intent extra and is read again from the intent wherever it
        // is needed later.
        getP().GetProductInfo(getIntent().getStringExtra("productId"));
    }

    /**
     * "0" means the popup was opened by Add to cart and "1" means it was opened by Buy. It is set
     * only by those two buttons, so the confirm switch expects one of them to have run first.
     */
    String poptype;
    @OnClick({R.id.iv_back, R.id.iv_back_y, R.id.iv_finish, R.id.iv_remove, R.id.iv_add, R.id.tv_qr, R.id.ll_kefu, R.id.ll_cart, R.id.tv_add_g, R.id.tv_mai})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_back_y:
                finish();
                break;
            // Hides the popup only when the close animation ends, then resets the page to the top.
            // The keyboard is closed at once using the clicked view's window token.
            case R.id.iv_finish:
                Animation anim = AnimationUtil.bottompopclose();
                rlPop.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlSl.setVisibility(View.GONE);
                        scrollView.scrollTo(0,0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;

            // An empty field counts as 0, which is below 1, so it shows the toast and writes "0"
            // back. For example, a field holding "1" stays at 1 with the toast.
            case R.id.iv_remove:
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }

                if (count > 1) {

                    count--;

                } else {
                    showToast("商品数量不能小于1");
                }
                // Re-enables the add icon whenever the new count is below the stock. For example,
                // with stockCount "5" and a count of 5 reduced to 4, the icon becomes clickable
                // again.
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);

                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount.setText("" + count);
                break;
            // Increments only while below the stock, then greys out the add icon once the limit is
            // reached. For example, with stockCount "3", a field holding "2" becomes 3 and the add
            // icon is disabled.
            case R.id.iv_add:
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }

                if (count<Integer.parseInt(stockCount)){
                    count++;
                }

                if (count < Integer.parseInt(stockCount)) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount.setText("" + count);
                break;

            // Validates the typed quantity against 1 and the current stockCount before acting, and
            // a failure leaves the popup open. For example, typing 9 with stockCount "7" shows the
            // remaining-stock toast.
            case R.id.tv_qr:
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }
                if (count <= 0) {
                    showToast("商品数量不能小于1");
                    break;
                }else if (count > Integer.parseInt(stockCount)){
                    showToast("库存仅剩"+stockCount+"件");
                    break;
                }

                    switch (poptype){
                        case "0":
                            // Sends the quantity as a string together with the product id to the
                            // presenter's AddCar. The result arrives through setAddCar.
                            getP().AddCar(getIntent().getStringExtra("productId"), count + "");
                            break;

                        case "1":
                            // Opens order confirmation with the product's name and member price
                            // from the loaded model, the chosen count and type "1".
                            Router.newIntent(this)
                                    .to(XOrderQActivity.class)
                                    .putString("productId", getIntent().getStringExtra("productId"))
                                    .putString("productName", model.name)
                                    .putString("memberPrice", model.memberPrice)
                                    .putString("count", count + "")
                                    .putString("type", "1")
                                    .launch();
                            break;
                    }





                // After a valid confirm, the popup is hidden at once without the close animation,
                // and count goes back to 1 for the next opening.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                rlSl.setVisibility(View.GONE);
                count = 1;
                break;
            case R.id.ll_kefu:
                // Needs model to be set by setPd already. It stores a message with the product
                // name, then posts a "kefu" event on the bus.
                InfoUtil.setkufumsg("商品名称：\n"+model.name);
                EventBus.getDefault().post(new AnyEventType("kefu"));
                break;
            case R.id.ll_cart:
                Router.newIntent(this)
                        .to(XShopCartActivity.class)
                        .launch();
                break;
            // Prepares the popup in add-to-cart mode. The count resets to 1, and the add icon is
            // disabled straight away if stock is 1 or less.
            case R.id.tv_add_g:
                Hight = scrollAlpha;
                poptype = "0";
                count = 1;
                tvAccount.setText("" +count);
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                rlSl.setVisibility(View.VISIBLE);
                rlPop.startAnimation(AnimationUtil.bottompopopen());
                break;
            // Same preparation as Add to cart, but in buy mode, so confirm routes to order
            // confirmation.
            case R.id.tv_mai:
                Hight = scrollAlpha;
                poptype = "1";
                count = 1;
                tvAccount.setText("" +count);
                if (count < Integer.parseInt(stockCount)) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                rlSl.setVisibility(View.VISIBLE);
                rlPop.startAnimation(AnimationUtil.bottompopopen());
                break;
        }

    }

    /**
     * Quantity shared by the popup's buttons. It is re-read from the text field before each
     * action, because the user can also type the number.
     */
    int count = 1;
    int Hight = 0;
    /**
     * Stock still available to order, held as a string and parsed with Integer.parseInt at each
     * comparison. It stays "0" until setPd runs.
     */
    String stockCount = "0";
    private void onStatusBar() {
        // Gives the spacer view the system status-bar height so the top bar content sits below the
        // status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vV.getLayoutParams());
        lp.height = getStatusBarHeight(this); // 状态栏高度
        vV.setLayoutParams(lp);
    }

    /**
     * Fills both the banner and the popup thumbnail from the same image, and shows the member
     * price and name in both places.
     */
    public void setPd(PdModel model) {
        this.model = model;
        Glide.with(context).load(model.img).diskCacheStrategy(DiskCacheStrategy.SOURCE)        .placeholder(R.mipmap.iconprimg3x).centerCrop().into(banner);
        Glide.with(context).load(model.img).diskCacheStrategy(DiskCacheStrategy.SOURCE)        .placeholder(R.mipmap.iconprimg3x).centerCrop().into(ivPd);
        tvM.setText("¥"+model.memberPrice);
        tvName.setText(model.name);
        tvPdPrice.setText("¥"+model.memberPrice);
        tvPdName.setText(model.name);
        tvAccount.setText("" +count);
        content = model.desc;
        // Resets stockCount to the product's full stock. setList lowers it afterwards by the
        // quantity already in the cart.
        stockCount = this.model.stockCount;
        // Loads the description HTML with a null base URL, so the markup comes entirely from
        // model.desc.
        rvPD.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);

    }
    /**
     * Wraps the description fragment in a full HTML page. The viewport meta and the img rule make
     * images shrink to the WebView's width instead of overflowing it.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the identifier is not
     * found.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    private void initScrollView() {
        // A global layout listener fires on any layout change in the window. That lets it notice
        // the soft keyboard opening or closing and pad the popup accordingly.
        tvAccount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取可见区域和屏幕的高
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //被遮挡的高度=屏幕高度-可见区域底部
                int softButtonsBarHeight = screenHeight-r.bottom;
                //判断键盘是否弹出
                boolean OpenOrClose;
                // Only a hidden area larger than a third of the screen counts as the keyboard, so
                // a navigation bar alone does not trigger it. For example, with a screen of 1920
                // and r.bottom at 1000, 920 exceeds 640 and the popup gets 920 of bottom padding.
                if(softButtonsBarHeight> (screenHeight/3)){
                    OpenOrClose=true;
                }else {
                    OpenOrClose=false;
                }
                //键盘弹出时给弹窗底部留出键盘的高度
                if(OpenOrClose){
                    LogUtil.Log("软键盘显示");
                    rlSl.setPadding(0,0,0,softButtonsBarHeight);

                }else {
                    LogUtil.Log("软键盘隐藏");
                    rlSl.setPadding(0,0,0,0);
                }


            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //根据滚动距离更改顶部栏的透明度
                if (scrollY <= scrollHeight) {
                    isCommitColor = false;
                    scrollScale = (float) scrollY / scrollHeight;
                    scrollAlpha = (int) (255 * scrollScale);
                    LogUtil.Log(scrollScale+"="+scrollAlpha);
                    txTitle.setTextColor(Color.argb(scrollAlpha, 0, 0, 0));
                    topView.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
                    scrollAlpha = 255 - scrollAlpha;
                    ivBackY.setAlpha(scrollAlpha);
                    // The dark back icon stays invisible while within the banner range, and only
                    // the light icon fades.
                    ivBack.setAlpha(0);
                } else {
                    if (!isCommitColor) {
                        isCommitColor = true;
                        txTitle.setTextColor(Color.BLACK);
                        topView.setBackgroundColor(Color.WHITE);
                        ivBackY.setAlpha(0);
                        ivBack.setAlpha(255);
                    }
                }
            }
        });

        scrollView.setOnTouchListener(new TouchListenerImpl());

    }

    /**
     * Alternative scroll listener that fades the title in a dark grey instead of black. It leaves
     * the back icons untouched and keeps the inverted alpha at 14 or more.
     */
    private void initScrollViewNotBlack() {

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= scrollHeight) {
                    isCommitColor = false;
                    scrollScale = (float) scrollY / scrollHeight;
                    scrollAlpha = (int) (255 * scrollScale);
                    txTitle.setTextColor(Color.argb(scrollAlpha, 14, 14, 14));
                    topView.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
                    scrollAlpha = 255 - scrollAlpha;
                    if (scrollAlpha <= 14) scrollAlpha = 14;
                } else {
                    if (!isCommitColor) {
                        isCommitColor = true;
                        txTitle.setTextColor(Color.argb(255, 14, 14, 14));
                        topView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
            }
        });
    }
    /**
     * Confirms a successful add with a toast. The id is not used.
     */
    public void setAddCar(String id) {
        showToast("添加购物车成功！");
    }

    /**
     * 该商品的本地数量减一
     *
     * @param id
     */
    public void setRemoveCar(String id) {
        // Reads the stored count through InfoUtil.getPcon and writes it back through setPcon with
        // no lower bound.
        InfoUtil.setPcon(id,InfoUtil.getPcon(id)-1);
    }

    public void setSL(String sl) {
        // Throws NumberFormatException if sl is not an integer.
        InfoUtil.setzPcon(Integer.parseInt(sl));
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart list every time the screen returns, so the badge and stockCount reflect
        // changes made elsewhere.
        getP().GetUserCarList("0");
    }

    /**
     * While the popup is visible, Back closes it with the animation instead of leaving the screen.
     * Unlike the close icon, this path does not scroll to the top or hide the keyboard.
     */
    @Override
    public void onBackPressed() {
        if (rlSl.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtil.bottompopclose();
            rlPop.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlSl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Stores each cart item's count and sums all counts for the badge. It needs this.model to be
     * set already when the cart holds this product.
     */
    public void setList(PListModel models) {
        int sl = 0;
        for (PListModel.CarListBean model:models.carList ) {
            InfoUtil.setPcon(model.productId,Integer.parseInt(model.countX));
            sl+=Integer.parseInt(model.countX);

            if (getIntent().getStringExtra("productId").equals(model.productId)){
                // Subtracts from the model's full stock rather than from the current stockCount,
                // so repeated resumes do not compound. For example, a stock of 10 with 3 in the
                // cart gives "7".
                stockCount = ""+(Integer.parseInt(this.model.stockCount)-Integer.parseInt(model.countX));
            }

        }
        cartNum.setText(""+sl);
    }


    /**
     * On each move, reports reaching the bottom when the scroll offset plus the visible height
     * equals the content's measured height. isBottom is only ever set to true here.
     */
    private class TouchListenerImpl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int svScrollY = view.getScrollY();
                    int svHeight = view.getHeight();
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();

                    if (svScrollY + svHeight == scrollViewMeasuredHeight && !isBottom) {
                        LogUtil.Log("滑动到了底部 scrollY=" + svScrollY);
                        LogUtil.Log("滑动到了底部 height=" + svHeight);
                        LogUtil.Log("滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
                        isBottom = true;
                    }
                    break;
            }
            // Returning false lets the scroll view still handle the touch and scroll normally.
            return false;
        }
    }
}
