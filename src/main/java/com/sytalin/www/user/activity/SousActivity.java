/*
 * Runs a keyword product search screen with a paged result list, a cart badge and a pop-up
 * quantity panel. A search from the keyboard action, the right-hand text button or a
 * pull-to-refresh resets Page to 1 and asks getP() for that page. loadData then replaces or
 * appends the list, and setPL or setPL1 zero each product's stored count before requesting the
 * cart, whose reply in setList restores per-product counts, the badge total and the panel's stock
 * limit. The fields pmodel, Page, MAX_PAGE, pid, count and stockCount are shared across these
 * steps, so setPL must have run before adda or removea index into pmodel.
 */
package com.sytalin.www.user.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.Shop4ListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.present.SousPresent;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.shopping.wiget.FakeAddImageView;
import com.sytalin.www.user.shopping.wiget.PointFTypeEvaluator;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.KeyboardUtils;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.widght.LastInputEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShopCartImp so the list adapter can route each row's add and remove taps to add and
 * remove here.
 */
public class SousActivity extends BaseActivity<SousPresent> implements ShopCartImp {
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.shopping_cart_total_num)
    TextView shoppingCartTotalNum;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_pd)
    ImageView ivPd;
    @BindView(R.id.tv_pd_name)
    TextView tvPdName;
    @BindView(R.id.tv_pd_price)
    TextView tvPdPrice;
    @BindView(R.id.iv_remove1)
    ImageView ivRemove1;
    @BindView(R.id.tv_account1)
    LastInputEditText tvAccount1;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_em)
    LinearLayout llEm;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.base_head)
    LinearLayout baseHead;
    @BindView(R.id.ll_tzs)
    LinearLayout llTzs;

    /**
     * Key passed to getP().loadData once in initData; nothing in this class changes it.
     */
    private String code = "d09ff67779ce55b0a757996dcf99d796";
    /*
     * adapter
     */
    Shop4ListAdapter adapter3;
    /**
     * Page is the page last requested: every fresh search sets it to 1 and each load-more adds 1.
     * MAX_PAGE is the page limit handed to contentLayout.setPage.
     */
    int Page = 1;
    int MAX_PAGE = 1;
    /**
     * Holds the rows currently shown: setPL replaces it, setPL1 appends to it, and adda and
     * removea read it by adapter position, so it is null until the first page arrives.
     */
    PListModel pmodel;

    /**
     * pid is the product shown in the quantity panel and is set by the panel event. count is the
     * quantity typed or stepped there and is reset to 1 after a confirmed add. stockCount is the
     * ceiling that count may reach.
     */
    String pid = "0";
    int count = 1;
    int stockCount = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public SousPresent newP() {
        return new SousPresent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // go_home closes this screen, and the message handled below opens the quantity panel; any
        // other message is ignored.
        if (loginEvent.getMsg().equals("go_home")) {
            finish();
        }
        if (loginEvent.getMsg().equals("gouwuchesl2")) {
            // The event's strings are read by position: 0 name, 1 price, 2 image to load, 3
            // product id, 4 stock. count keeps its last value, which is 1 after a confirmed add. A
            // non-numeric stock makes Integer.parseInt throw NumberFormatException.
            tvAccount1.setText("" + count);
            tvPdName.setText(loginEvent.getStrings().get(0));
            tvPdPrice.setText("¥" + loginEvent.getStrings().get(1));
            //展示
            Glide.with(this)
                    .load(loginEvent.getStrings().get(2))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.iconprimg3x)
                    .centerCrop()
                    .into(ivPd);
            // pid and stockCount are set before the cart request so that setList can match this
            // product and set its limit from its stock less its cart quantity.
            pid = loginEvent.getStrings().get(3);
            stockCount = Integer.parseInt(loginEvent.getStrings().get(4));
            getP().GetUserCarList("0");
            // The status bar colour is switched to match the panel overlay; closing the panel
            // through iv_finish or tv_qr sets it back to white.
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.pop).init();
            rlSl.setVisibility(View.VISIBLE);
            rlPop.startAnimation(AnimationUtil.bottompopopen());
        }
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sous);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart whenever the screen returns to the foreground, so setList reapplies
        // the badge, the row counts and the panel's stock limit.
        getP().GetUserCarList("0");
    }

    private void init() {

        /*键盘输入适配*/
        final ViewTreeObserver viewTreeObserver = tvAccount1.getViewTreeObserver();
        // Keyboard detection works like this: when the visible frame's bottom sits more than a
        // third of the root height above the screen bottom, the gap is taken as the keyboard and
        // applied as bottom padding on rlSl, keeping the quantity panel above it. For example,
        // with height 1920 and visible bottom 1100, the gap of 820 exceeds 640, so the padding is
        // 820; a gap of 100 resets the padding to 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                boolean result = heightDifference > (screenHeight / 3);
                if (result) {
                    LogUtil.Log("软键盘显示");
                    rlSl.setPadding(0, 0, 0, heightDifference);
                } else {
                    LogUtil.Log("软键盘隐藏");
                    rlSl.setPadding(0, 0, 0, 0);
                }
            }
        });
        /*
        初始化
        * */
        shoppingCartTotalNum.setText("" + InfoUtil.getzPcon());
        // The keyboard search action starts a fresh search at page 1 with the field's text and
        // hides the keyboard.
        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Page = 1;
                    getP().GetProductListByKeyWord(etSs.getText().toString(), Page);
                    KeyboardUtils.hideSoftInput(SousActivity.this);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });


        // The adapter gets this activity as its ShopCartImp, so row add and remove taps arrive at
        // add and remove below.
        adapter3 = new Shop4ListAdapter(this);
        adapter3.setShopCartImp(this);

        contentLayout.setRefreshEnabled(true);
        contentLayout.useDefLoadMoreView();
        contentLayout.setLayoutManager(new LinearLayoutManager(this));
        contentLayout.setAdapter(adapter3);
        // Refresh restarts at page 1 with the current search text. Load-more ignores its page
        // argument and advances the Page field instead, so loadData appends the result.
        contentLayout.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getP().GetProductListByKeyWord(etSs.getText().toString(), Page);
            }

            @Override
            public void onLoadMore(int page) {
                Page++;
                getP().GetProductListByKeyWord(etSs.getText().toString(), Page);
            }
        });
        contentLayout.useDefLoadMoreView();
        //单品详情
        adapter3.setRecItemClick(new RecyclerItemCallback<PListModel.ListBean, Shop4ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.ListBean model, int tag, Shop4ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Opens the product detail screen with the tapped row's id under the key
                // productId.
                Router.newIntent(SousActivity.this)
                        .to(PDActivity.class)
                        .putString("productId", model.id)
                        .launch();
            }
        });
    }

    /*
  * 展示数据
  * */
    public void loadData(final PListModel model) {
        // Results are applied after 500 ms. Page above 1 appends to the list; otherwise the list
        // is replaced, the page count starts over and the empty view is chosen.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Page > 1) {
                    setPL1(model);
                } else {
                    MAX_PAGE = 1;
                    setPL(model);
                    //没有数据显示空界面
                    if (model.list.size() == 0) {
                        // An empty first page shows the empty view and hides the cart button; a
                        // non-empty one does the reverse.
                        llEm.setVisibility(View.VISIBLE);
                        shoppingCartLayout.setVisibility(View.GONE);
                    } else {
                        llEm.setVisibility(View.GONE);
                        shoppingCartLayout.setVisibility(View.VISIBLE);
                    }
                }
                // A full page of 20 rows raises MAX_PAGE by one so that another page can be
                // requested; a shorter page leaves it unchanged. For example, a first page of 20
                // gives setPage(1, 2), and a second page of 7 keeps MAX_PAGE at 2 and gives
                // setPage(2, 2).
                if (model.list.size() == 20) {
                    MAX_PAGE++;
                }
                contentLayout.setPage(Page, MAX_PAGE);
            }
        }, 500);
    }

    public void setPL1(PListModel model) {
        // Requires pmodel from an earlier setPL. New rows go to both pmodel and the adapter, so
        // the positions used by adda and removea match.
        pmodel.list.addAll(model.list);
        adapter3.addData(model.list);

        for (PListModel.ListBean modell : model.list) {
            // New rows start at a stored count of 0, and the cart request that follows lets
            // setList restore the real quantities.
            InfoUtil.setPcon(modell.id, 0);
        }
        getP().GetUserCarList("0");
    }

    public void setPL(PListModel model) {
        // Replaces pmodel with this page and zeroes each row's stored count, so rows missing from
        // the cart show none, then asks for the cart so setList can fill in the rest.
        pmodel = model;

        for (PListModel.ListBean modell : model.list) {
            InfoUtil.setPcon(modell.id, 0);
        }
        adapter3.setData(model.list);
        getP().GetUserCarList("0");
    }

    /*
    * 回显购物车
    * */
    public void setList(PListModel models) {
        int sl = 0;
        // Each cart entry writes its quantity into the per-product store and adds to sl, so the
        // badge shows the sum of countX across the cart: entries of 2 and 3 make it read 5. countX
        // and stockCount must be integer strings, or parseInt throws.
        for (PListModel.CarListBean model : models.carList) {
            InfoUtil.setPcon(model.productId, Integer.parseInt(model.countX));
            sl += Integer.parseInt(model.countX);
            if (pid.equals(model.productId)) {
                // Every cart refresh sets stockCount to the stock of the product in the quantity
                // panel less its cart quantity, so the add button is enabled only while count is
                // below the remaining stock. For example, stock 10 with 3 in the cart leaves 7, and
                // a count of 1 keeps add enabled.
                stockCount = Integer.parseInt(model.stockCount) - Integer.parseInt(model.countX);
                // Same add-button rule as in iv_remove1 and iv_add1: the button is enabled with
                // the normal icon while count is below stockCount, and otherwise disabled with the
                // other icon.
                if (count < stockCount) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }
            }
        }
        shoppingCartTotalNum.setText("" + sl);
        InfoUtil.setzPcon(sl);
        // Redraws every row so each one picks up the stored counts just written.
        adapter3.notifyDataSetChanged();
    }

    /**
     * 加入购物车
     */
    @Override
    public void add(View view, int position, String id) {
        // Only forwards the tap; the stored counts, badge and animation change in adda, not here.
        getP().AddCar(view, position, id);
    }

    public void adda(View view, int postion, String id) {
        // Raises the row's stored count, and further down the stored total, by one without waiting
        // for a cart reload; postion must be a valid index into pmodel.list.
        InfoUtil.setPcon(pmodel.list.get(postion).id, InfoUtil.getPcon(pmodel.list.get(postion).id) + 1);
        // 商品所在位置
        int[] addLocation = new int[2];
        // 购物车所在位置
        int[] cartLocation = new int[2];
        int[] recycleLocation = new int[2];
        view.getLocationInWindow(addLocation);
        shoppingCartLayout.getLocationOnScreen(cartLocation);
        contentLayout.getLocationOnScreen(recycleLocation);

        //贝塞尔曲线中间过程的点的坐标
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        // The fly-in path is a curve from the tapped button to 10 px right of the cart's left
        // edge. Putting the control point at the cart's x and the button's y makes the dot travel
        // sideways first and then drop toward the cart.
        startP.x = addLocation[0];
        startP.y = addLocation[1];

        //购物车坐标
        endP.x = cartLocation[0] + 10;
        endP.y = cartLocation[1];

        //贝塞尔曲线控制点坐标
        controlP.x = endP.x;
        controlP.y = startP.y;

        // A temporary image view is added to mainLayout for the flight and removed again in
        // onAnimationEnd, so each tap adds one view and later drops it.
        final FakeAddImageView fakeAddImageView = new FakeAddImageView(this);
        mainLayout.addView(fakeAddImageView);
        fakeAddImageView.setImageResource(R.mipmap.shopadd2x);
        fakeAddImageView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        fakeAddImageView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        fakeAddImageView.setVisibility(View.VISIBLE);
        //属性动画，为了获取1.动画过程的坐标（为了方便匹配动画，与实际map并未产生任何关联）2。动画完成时间噶
        ObjectAnimator addAnimator = ObjectAnimator.ofObject(fakeAddImageView, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        addAnimator.setInterpolator(new AccelerateInterpolator());
        //动画监听
        addAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fakeAddImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fakeAddImageView.setVisibility(View.GONE);
                mainLayout.removeView(fakeAddImageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(shoppingCartLayout, "scaleX", 0.6f, 1.0f);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(shoppingCartLayout, "scaleY", 0.6f, 1.0f);

        scaleAnimatorX.setInterpolator(new AccelerateInterpolator());
        scaleAnimatorY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // 商品掉落完后播放购物车放大的动画
        animatorSet.play(scaleAnimatorX).with(scaleAnimatorY).after(addAnimator);
        // setDuration on the set applies 800 ms to each child, so the flight takes 800 ms and the
        // cart's 0.6-to-1.0 scale-up takes another 800 ms after it.
        animatorSet.setDuration(800);
        animatorSet.start();


        // The badge total rises at once, before the animation finishes.
        InfoUtil.setzPcon(InfoUtil.getzPcon() + 1);
        shoppingCartTotalNum.setText("" + InfoUtil.getzPcon());

        adapter3.notifyDataSetChanged();
    }

    /*
    * 减去商品
    * */
    @Override
    public void remove(View view, int postion, String id) {
        // Forwards the minus tap through getP().AddCar1; the local count changes happen in
        // removea.
        getP().AddCar1(view, postion, id);
    }

    public void removea(View view, int postion, String id) {
        // Takes one from the row's stored count and one from the stored total, then refreshes the
        // badge and the rows.
        InfoUtil.setPcon(pmodel.list.get(postion).id, InfoUtil.getPcon(pmodel.list.get(postion).id) - 1);
        InfoUtil.setzPcon(InfoUtil.getzPcon() - 1);
        shoppingCartTotalNum.setText("" + InfoUtil.getzPcon());
        adapter3.notifyDataSetChanged();
    }
/*
  * 点击事件
  * */

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.shopping_cart_layout, R.id.iv_finish, R.id.tv_qr, R.id.iv_remove1, R.id.iv_add1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Same fresh search as the keyboard action: page 1, current text, keyboard hidden.
                Page = 1;
                getP().GetProductListByKeyWord(etSs.getText().toString(), Page);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.shopping_cart_layout:
                Router.newIntent(this)
                        .to(ShopCartActivity.class)
                        .launch();
                break;
            case R.id.iv_finish:
                // The panel slides out first, and rlSl is hidden only in onAnimationEnd, together
                // with the return to a white status bar.
                final Animation anim = AnimationUtil.bottompopclose();

                rlPop.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlSl.setVisibility(View.GONE);
                        ImmersionBar.with(SousActivity.this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                //如果焦点在eidttext中，则软件盘收起
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.tv_qr: {
                // An empty field counts as 0 and is rejected; otherwise the quantity must be from
                // 1 to stockCount. For example, stockCount 4 and input 5 shows the stock warning
                // and sends nothing. Text that is not an integer makes parseInt throw
                // NumberFormatException.
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }
                if (count <= 0) {
                    showToast("商品数量不能小于1");
                    return;
                } else if (count > stockCount) {
                    showToast("库存仅剩" + stockCount + "件");
                    return;
                }
                // Sends the quantity for pid, then closes the panel without its slide animation
                // and resets count to 1 for the next opening.
                getP().AddCar1(count, pid);

                //如果焦点在eidttext中，则软件盘收起
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                ImmersionBar.with(SousActivity.this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                rlSl.setVisibility(View.GONE);
                count = 1;
            }
            break;
            case R.id.iv_remove1:
                // Minus lowers count by one only from 2 upward. At 1 it warns and stays at 1, and
                // an empty field becomes 0 with the same warning. The add button is then
                // re-enabled if count is below stockCount.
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
                if (count < stockCount) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount1.setText("" + count);
                break;
            case R.id.iv_add1:
                // Plus stops at stockCount and disables itself there. For example, stockCount 3
                // and count 2 gives 3, and because 3 is not below 3 the add button becomes
                // inactive.
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }
                if (count < stockCount) {
                    count++;
                }
                if (count < stockCount) {
                    ivAdd1.setClickable(true);
                    ivAdd1.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd1.setClickable(false);
                    ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount1.setText("" + count);
                break;
        }
    }
}
