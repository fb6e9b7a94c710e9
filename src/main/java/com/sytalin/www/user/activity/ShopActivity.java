/*
 * Runs the shop screen: it resolves a mall from the device location or a chosen address, shows a
 * category or subject menu beside a paged product list, and keeps cart counts and the cart badge
 * in step with the server. Presenter requests go out from here, and their results come back
 * through public methods such as setfenlei, loadData, loadData2 and setList. setfenlei must run
 * before anything that reads the adapters or the static type field. A bottom popup lets the user
 * pick a quantity for one product, bounded by stockCount, before it is sent to the cart.
 */
package com.sytalin.www.user.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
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

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xmarqueeview.XMarqueeView;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.MarqueeViewAdapter;
import com.sytalin.www.user.adapter.Shop1ListAdapter;
import com.sytalin.www.user.adapter.Shop2ListAdapter;
import com.sytalin.www.user.adapter.Shop3ListAdapter;
import com.sytalin.www.user.adapter.Shop5ListAdapter;
import com.sytalin.www.user.base.BaseMapActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.ProductModel;
import com.sytalin.www.user.present.ShopPresent;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.shopping.wiget.FakeAddImageView;
import com.sytalin.www.user.shopping.wiget.PointFTypeEvaluator;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.utils.StringUtil;
import com.sytalin.www.user.widght.LastInputEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopActivity extends BaseMapActivity<ShopPresent> implements ShopCartImp {
    /**
     * The four list adapters are only created in setfenlei, so code that runs earlier finds them
     * null. adapter3 shows category products and adapter4 shows subject products.
     */
    Shop1ListAdapter adapter;
    Shop2ListAdapter adapter2;
    Shop3ListAdapter adapter3;
    Shop5ListAdapter adapter4;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.base_head)
    RelativeLayout baseHead;
    @BindView(R.id.kufu_cart)
    ImageView kufuCart;
    @BindView(R.id.krfu_cart_total_num)
    TextView krfuCartTotalNum;
    @BindView(R.id.kefu_layout)
    FrameLayout kefuLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_tzs)
    LinearLayout llTzs;
    @BindView(R.id.left_menu)
    RecyclerView leftMenu;
    @BindView(R.id.gv_menu)
    RecyclerView gvMenu;
    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.shopping_cart_total_num)
    TextView shoppingCartTotalNum;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.v_id)
    View vId;
    @BindView(R.id.ll_px)
    LinearLayout llPx;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;
    @BindView(R.id.iv_pd)
    ImageView ivPd;
    @BindView(R.id.tv_pd_name)
    TextView tvPdName;
    @BindView(R.id.tv_pd_price)
    TextView tvPdPrice;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.tv_account)
    LastInputEditText tvAccount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.ll_em)
    LinearLayout ll_em;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    /**
     * Holds the product list now on screen. Pages are appended to it, so the index passed to adda
     * and removea matches the adapter row.
     */
    PListModel pmodel;
    private PathMeasure mPathMeasure;

    /**
     * Passed to the presenter's loadData in initData.
     */
    private String code = "YOUR_APP_CODE";
    ProductModel models = new ProductModel();
    /**
     * Listing mode sent with category requests. setfenlei and the left menu set it to "2"; the
     * sub-grid sets "2" for position 0 and "1" for any other position.
     */
    String Type = "1";
    String Sort = "1";//排序（1-序号排序；2-价格排序 默认1）
    /**
     * Current page of the product list. Refresh sets it to 1 and load-more increments it before
     * the request. loadData reads it later, when the delayed task runs.
     */
    int Page = 1;
    /**
     * Category, sub-category or subject id that every list request uses.
     */
    String Id = "";
    /**
     * Page limit handed to the XRecyclerView. It is rebuilt from 1 on each first page and raised
     * by one for each full page.
     */
    int MAX_PAGE = 1;
    /**
     * onTouch returns this flag, so touches on the product list are consumed while it is true.
     */
    public boolean mIsRefreshing = false;
    private float[] mCurrentPosition = new float[2];
    private int goodsCount = 0;

    /**
     * Static, so one value is shared by every instance of the activity and outlives it.
     */
    public static String fuid;
    public static String type;// 1代表 category,2代表 subject

    /**
     * Dispatches EventBus messages by their text on the main thread. Each check is a separate if,
     * so a message that matches none of them does nothing.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("go_home")) {
            finish();
        }
        if (loginEvent.getMsg().equals("gouwuchesl")) {
            // Opens the quantity popup. The event strings are read by position: 0 name, 1 price, 2
            // image URL, 3 product id, 4 stock. count keeps its current value, which is 1 after a
            // confirm.
            tvAccount.setText(count + "");
            tvPdName.setText(loginEvent.getStrings().get(0));
            tvPdPrice.setText("¥" + loginEvent.getStrings().get(1));
            Glide.with(this).load(loginEvent.getStrings().get(2)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.iconprimg3x)
                    .centerCrop()
                    .into(ivPd);
            // pid and stockCount must be set before the cart request: setList sets stockCount to
            // this product's stock less its in-cart quantity when the cart holds it.
            pid = loginEvent.getStrings().get(3);
            stockCount = Integer.parseInt(loginEvent.getStrings().get(4));
            getP().GetUserCarList("0");
            // Sets the status bar to the popup colour while the popup is shown. iv_finish and
            // tv_qr set it back to white.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.pop)
                    .init();
            rlSl.setVisibility(View.VISIBLE);
            rlPop.startAnimation(AnimationUtil.bottompopopen());
        }
        if (loginEvent.getMsg().equals("AdderD")) {
            LogUtil.Log("AdderD");
            tvTxt.setText(loginEvent.getAdd().streetName);
            // The adapters are null until setfenlei runs. The catch stops the exception so the
            // mall lookup below still runs for the new address.
            try {
                adapter.clearData();
                adapter2.clearData();
                adapter3.clearData();
                adapter4.clearData();
            } catch (Exception e) {

            }
            getP().GetMallAreaByDistictCode(loginEvent.getAdd().distictCode, loginEvent.getAdd().lng + "", loginEvent.getAdd().lat + "");
        }
        if (loginEvent.getMsg().equals("POI")) {
            LogUtil.Log("POI");
            tvTxt.setText(loginEvent.getMsg1());
        }
        if (loginEvent.getMsg().equals("xiaohongdian")) {
            vId.setVisibility(View.VISIBLE);
        }
        if (loginEvent.getMsg().equals("xiaohongdiandie")) {
            vId.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passes the code field to the presenter when the base class initialises data.
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    public ShopPresent newP() {
        return new ShopPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_shop);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        LogUtil.Log(location.getLatitude() + "");
        // Compares the latitude's string form with Double.MIN_VALUE's. The code treats a match as
        // a failed fix: it shows a dialog whose only button closes the screen.
        if ((location.getLatitude() + "").equals("4.9E-324")) {
            //获取定位信息失败
            AlertDialog.Builder builder = new AlertDialog.Builder(ShopActivity.this);
            builder.setTitle("提示");
            builder.setMessage("获取位置信息失败，请检查设置后重试");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            builder.show();
        } else {
            // On a good fix, it stores the area code in InfoUtil and asks the presenter for the
            // mall that serves this district and coordinates.
            tvTxt.setText(InfoUtil.getadder());
            InfoUtil.setAddx(location.getAdCode());
            getP().GetMallAreaByDistictCode(location.getAdCode(), location.getLongitude() + "", location.getLatitude() + "");
        }
    }

    /**
     * Takes the server's cart list and rebuilds the local per-product counts and badge total from
     * it. Then it redraws the adapter for the current type, so rows show the new counts.
     */
    public void setList(PListModel models) {
        int sl = 0;
        // For each cart entry this records the per-product count, adds it to the badge total, and
        // sets the limit of the product shown in the quantity popup (pid) to the entry's stock less
        // the quantity already in the cart, so every reload gives the same limit. The add button is
        // greyed once count reaches that remainder. countX must be numeric or parseInt throws.
        for (PListModel.CarListBean model : models.carList) {
            InfoUtil.setPcon(model.productId, Integer.parseInt(model.countX));
            sl += Integer.parseInt(model.countX);
            if (pid.equals(model.productId)) {
                stockCount = Integer.parseInt(model.stockCount) - Integer.parseInt(model.countX);
                if (count < stockCount) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
            }
        }
        // The total is also saved through setzPcon, and init shows that saved value on the next
        // creation before the cart is fetched again.
        shoppingCartTotalNum.setText(sl + "");
        InfoUtil.setzPcon(sl);
        if (type.equals("1")) {
            adapter3.notifyDataSetChanged();
        } else {
            adapter4.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the screen returns to the front, so counts changed on other
        // screens appear here.
        getP().GetUserCarList("0");

        EventBus.getDefault().post(new AnyEventType("mimkit"));
    }

    /**
     * Used when no shop is available: it shows the empty view and hides the cart and
     * customer-service buttons.
     */
    public void getShop1() {
        ll_em.setVisibility(View.VISIBLE);
        shoppingCartLayout.setVisibility(View.GONE);
        kefuLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the shop, loads the category tree and notices, and writes the delivery window into
     * tvGg.
     */
    public void getShop() {
        getP().notify_1();
        kefuLayout.setVisibility(View.VISIBLE);
        ll_em.setVisibility(View.GONE);

        getP().productcategory();
        try {
            // If start is below end, the window lies within one day. Otherwise, for example start
            // 22 and end 6, the text says it ends the next day. A missing or non-numeric value
            // throws, and the catch shows a toast.
            if (Integer.parseInt(InfoUtil.getorderStart()) < Integer.parseInt(InfoUtil.getorderEnd())) {
                tvGg.setText("配送时间：" + StringUtil.getTimes(InfoUtil.getorderStart()) + "至" + StringUtil.getTimes(InfoUtil.getorderEnd()));
            } else {
                tvGg.setText("配送时间：" + StringUtil.getTimes(InfoUtil.getorderStart()) + "至次日" + StringUtil.getTimes(InfoUtil.getorderEnd()));
            }
        } catch (Exception e) {
            showToast("获取配送时间失败");
        }
        shoppingCartLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Zero notices hide the notice bar, one notice is shown as static text in tvGg, and two or
     * more go into the scrolling marquee.
     */
    public void initXM(List<String> data) {
        if (data.size() == 1) {
            tvGg.setText(data.get(0));
            tvGg.setVisibility(View.VISIBLE);
            upview2.setVisibility(View.GONE);
            llTzs.setVisibility(View.VISIBLE);
        } else if (data.size() == 0) {
            llTzs.setVisibility(View.GONE);
        } else {
            upview2.setAdapter(new MarqueeViewAdapter(data, this));
            tvGg.setVisibility(View.GONE);
            upview2.setVisibility(View.VISIBLE);
            llTzs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the left menu, the sub-category grid and the product list from the category data
     * stored in InfoUtil, then requests the first listing. It needs at least one category, and
     * also at least one subject when type is not "1", or get(0) throws.
     */
    public void setfenlei() {
        models = InfoUtil.getProductcategory();
        adapter = new Shop1ListAdapter(this);
        adapter.setData(models.category);
        // fuid and type come from the first category. Every later branch on type uses this value,
        // including clicks on other menu items.
        fuid = models.category.get(0).id;
        type = models.category.get(0).type;
        leftMenu.setLayoutManager(new LinearLayoutManager(this));
        leftMenu.setAdapter(adapter);
        // A left-menu click hides the grid and sort bar, then starts again at page 1 for the
        // clicked id. It redraws the menu so its selection state can change.
        adapter.setRecItemClick(new RecyclerItemCallback<ProductModel.CategoryBean, Shop1ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ProductModel.CategoryBean model, int tag, Shop1ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                adapter.notifyDataSetChanged();
                gvMenu.setVisibility(View.GONE);
                llPx.setVisibility(View.GONE);
                // Sub-categories are loaded into the grid only in category mode. setPL makes the
                // grid visible again when the first page arrives.
                if (type.equals("1")) {
                    adapter2.setData(model.subList);
                }
                Type = "2";
                Page = 1;
                Id = model.id;
                if (type.equals("1")) {
                    adapter3.clearData();
                } else {
                    adapter4.clearData();
                }

                if (type.equals("1")) {
                    getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
                } else {
                    getP().GetProductListBySubjectId(Id, Page + "");
                }
            }
        });

        // In subject mode the grid is hidden and gets no data.
        adapter2 = new Shop2ListAdapter(this);
        if (type.equals("1")) {
            adapter2.setData(models.category.get(0).subList);
        } else {
            gvMenu.setVisibility(View.GONE);
        }
        gvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        gvMenu.setAdapter(adapter2);
        // A grid click always requests by category id. It clears both product adapters, whichever
        // one is attached.
        adapter2.setRecItemClick(new RecyclerItemCallback<ProductModel.CategoryBean.SubListBean, Shop2ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ProductModel.CategoryBean.SubListBean model, int tag, Shop2ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (position == 0) {
                    Type = "2";
                } else {
                    Type = "1";
                }
                Page = 1;
                Id = model.id;
                adapter3.clearData();
                adapter4.clearData();
                getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
            }
        });

        adapter3 = new Shop3ListAdapter(this);
        adapter4 = new Shop5ListAdapter(this);
        contentLayout.setRefreshEnabled(true);
        contentLayout.useDefLoadMoreView();
        contentLayout.setLayoutManager(new LinearLayoutManager(this));

        if (type.equals("1")) {
            contentLayout.setAdapter(adapter3);
        } else {
            contentLayout.setAdapter(adapter4);
        }
        // Both refresh and load-more repeat the current request with the current Id, Type and
        // Sort. Only Page changes.
        contentLayout.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                if (type.equals("1")) {
                    getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
                } else {
                    getP().GetProductListBySubjectId(Id, Page + "");
                }
            }

            @Override
            public void onLoadMore(int p) {
                Page++;
                if (type.equals("1")) {
                    getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
                } else {
                    getP().GetProductListBySubjectId(Id, Page + "");
                }
            }
        });
        contentLayout.useDefLoadMoreView();

        // Tapping a product in either list opens its detail screen with the product id.
        adapter3.setRecItemClick(new RecyclerItemCallback<PListModel.ListBean, Shop3ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.ListBean model, int tag, Shop3ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Router.newIntent(ShopActivity.this)
                        .to(PDActivity.class)
                        .putString("productId", model.id)
                        .launch();
            }
        });

        adapter4.setRecItemClick(new RecyclerItemCallback<PListModel.ListBean, Shop5ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.ListBean model, int tag, Shop5ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Router.newIntent(ShopActivity.this)
                        .to(PDActivity.class)
                        .putString("productId", model.id)
                        .launch();
            }
        });
        // The first listing requests page 1 with Type "2" for the first category, or page 1 of the
        // first subject.
        Type = "2";
        Page = 1;
        if (type.equals("1")) {
            Id = models.category.get(0).id;
            getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
        } else {
            Id = models.subject.get(0).id;
            getP().GetProductListBySubjectId(Id, Page + "");
        }
    }

    /**
     * Sets up keyboard tracking for the quantity popup, the initial badge and address text, and
     * the touch gate on the product list.
     */
    private void init() {
        tvAccount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取rootView在窗体的可视区域
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取rootView在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于1/3屏幕高度，则键盘显示
                boolean isKeyboardShowing = rootInvisibleHeight > getWindow().getDecorView().getRootView().getHeight() / 3;
                // Example: a root height of 1920 and rect.bottom of 1100 give 820 hidden pixels.
                // That is more than 640, so the popup gets 820 px of bottom padding and stays
                // above the keyboard.
                if (isKeyboardShowing) {
                    //软键盘显示：为数量弹窗留出键盘高度
                    LogUtil.Log("软键盘显示");
                    rlSl.setPadding(0, 0, 0, rootInvisibleHeight);
                } else {
                    //软键盘隐藏：恢复弹窗位置
                    LogUtil.Log("软键盘隐藏");
                    rlSl.setPadding(0, 0, 0, 0);
                }
            }
        });
        llTzs.setVisibility(View.GONE);
        shoppingCartTotalNum.setText(InfoUtil.getzPcon() + "");
        tvTxt.setText(InfoUtil.getadder());
        // Returning true consumes the event, so the list ignores touches while mIsRefreshing is
        // set.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }

    /**
     * Sets the badge from a server count. The value must be numeric or parseInt throws.
     */
    public void setSL(String sl) {
        shoppingCartTotalNum.setText(sl);
        InfoUtil.setzPcon(Integer.parseInt(sl));
    }

    public void loadData(PListModel model) {
        // This runs 500 ms later on the UI thread and reads Page then, not when the response
        // arrived. Page 1 replaces the list and starts the page count over; later pages append.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Page > 1) {
                    setPL1(model);
                } else {
                    MAX_PAGE = 1;
                    setPL(model);
                }
                // A full page of 20 means more may follow. Example: the first page has 20 items,
                // so MAX_PAGE becomes 2 and setPage(1, 2) leaves load-more on. A later page with
                // fewer items leaves MAX_PAGE equal to Page, which ends paging.
                if (model.list.size() == 20) {
                    MAX_PAGE++;
                }
                contentLayout.setPage(Page, MAX_PAGE);
            }
        }, 500);
    }

    /**
     * Same paging rule as loadData, for subject listings shown through adapter4.
     */
    public void loadData2(PListModel model) {
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Page > 1) {
                    setPL21(model);
                } else {
                    MAX_PAGE = 1;
                    setPL2(model);
                }
                if (model.list.size() == 20) {
                    MAX_PAGE++;
                }
                contentLayout.setPage(Page, MAX_PAGE);
            }
        }, 500);
    }

    /**
     * First page of a subject listing: it attaches adapter4 and hides the category grid and sort
     * bar.
     */
    public void setPL2(PListModel model) {
        contentLayout.setAdapter(adapter4);
        gvMenu.setVisibility(View.GONE);
        llPx.setVisibility(View.GONE);
        pmodel = model;
        // Each listed product's local count is set to 0 before the cart is fetched again. setList
        // then fills in the counts for products still in the cart.
        for (PListModel.ListBean modell : model.list) {
            InfoUtil.setPcon(modell.id, 0);
        }
        adapter4.setData(model.list);
        adapter4.setShopCartImp(this);
        getP().GetUserCarList("0");
    }

    /**
     * Later page of a subject listing. pmodel must already hold an earlier page, and its list must
     * accept additions.
     */
    public void setPL21(PListModel model) {
        // Appending to pmodel as well as to the adapter keeps list positions aligned for adda and
        // removea.
        pmodel.list.addAll(model.list);
        adapter4.addData(model.list);
        for (PListModel.ListBean modell : model.list) {
            InfoUtil.setPcon(modell.id, 0);
        }
        getP().GetUserCarList("0");
    }

    /**
     * First page of a category listing: it attaches adapter3 and shows the sub-category grid and
     * the sort bar.
     */
    public void setPL(PListModel model) {
        contentLayout.setAdapter(adapter3);
        gvMenu.setVisibility(View.VISIBLE);
        llPx.setVisibility(View.VISIBLE);
        pmodel = model;
        for (PListModel.ListBean modell : model.list) {
            InfoUtil.setPcon(modell.id, 0);
        }
        adapter3.setData(model.list);
        adapter3.setShopCartImp(this);
        getP().GetUserCarList("0");
    }

    /**
     * Later page of a category listing. It appends to pmodel and adapter3, then zeroes and reloads
     * the counts as setPL does.
     */
    public void setPL1(PListModel model) {
        pmodel.list.addAll(model.list);
        adapter3.addData(model.list);
        for (PListModel.ListBean modell : model.list) {
            InfoUtil.setPcon(modell.id, 0);
        }
        getP().GetUserCarList("0");
    }

    /**
     * Adapter callback for a row's add button, passed to the presenter with the row index and
     * product id.
     */
    @Override
    public void add(View view, int line, String pid) {
        getP().AddCar(view, line, pid);
    }

    /**
     * Raises the local count for the product at row line and the badge total by one. It also flies
     * a "+1" icon from the tapped button to the cart and then pulses the cart.
     */
    public void adda(View view, int line, String pid) {
        InfoUtil.setPcon(pmodel.list.get(line).id, InfoUtil.getPcon(pmodel.list.get(line).id) + 1);
        // 加入购物车的动画
        // 获取“+1”起始位置的坐标
        int[] addLocation = new int[2];
        int[] cartLocation = new int[2];
        int[] recycleLocation = new int[2];
        int[] gr = new int[2];
        view.getLocationInWindow(addLocation);
        shoppingCartLayout.getLocationOnScreen(cartLocation);
        contentLayout.getLocationOnScreen(recycleLocation);
        gvMenu.getLocationOnScreen(gr);

        // 确定动画起始点的坐标
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        // The start point is the tapped button's window position. The end point is 10 px right of
        // the cart's left edge on screen.
        startP.x = addLocation[0];
        startP.y = addLocation[1];
        endP.x = cartLocation[0] + 10;
        endP.y = cartLocation[1];
        // The control point takes the cart's x and the button's y, and the PointFTypeEvaluator
        // receives it to shape the path between the two ends.
        controlP.x = endP.x;
        controlP.y = startP.y;

        // 用于显示的点击起始点位置的 “+1”
        final FakeAddImageView fakeAddImageView = new FakeAddImageView(
                this);
        // The icon is a temporary child of mainLayout, and the end listener removes it, so each
        // tap adds and later drops its own view.
        mainLayout.addView(fakeAddImageView);
        fakeAddImageView.setImageResource(R.mipmap.shopadd2x);
        fakeAddImageView.getLayoutParams().width = getResources().getDimensionPixelSize(
                R.dimen.item_dish_circle_size);
        fakeAddImageView.getLayoutParams().height = getResources().getDimensionPixelSize(
                R.dimen.item_dish_circle_size);
        fakeAddImageView.setVisibility(View.VISIBLE);

        // 计算位移
        ObjectAnimator addAnimator = ObjectAnimator.ofObject(fakeAddImageView,
                "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        addAnimator.setInterpolator(new AccelerateInterpolator());
        addAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                fakeAddImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fakeAddImageView.setVisibility(View.GONE);
                mainLayout.removeView(fakeAddImageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        // 购物车的缩放动画
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(shoppingCartLayout,
                "scaleX", 0.6f, 1.0f);

        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(shoppingCartLayout,
                "scaleY", 0.6f, 1.0f);

        scaleAnimatorX.setInterpolator(new AccelerateInterpolator());
        scaleAnimatorY.setInterpolator(new AccelerateInterpolator());

        // 动画的集合
        AnimatorSet animatorSet = new AnimatorSet();
        // The cart's X and Y scale from 0.6 to 1 together, after the flight ends.
        // AnimatorSet.setDuration gives each child 800 ms, so the whole effect takes 1600 ms.
        animatorSet.play(scaleAnimatorX).with(scaleAnimatorY).after(addAnimator);
        animatorSet.setDuration(800);
        animatorSet.start();
        // The badge is raised here as well, so it changes at once and does not wait for the next
        // cart reload.
        InfoUtil.setzPcon(InfoUtil.getzPcon() + 1);
        shoppingCartTotalNum.setText(InfoUtil.getzPcon() + "");
        if (type.equals("1")) {
            adapter3.notifyDataSetChanged();
        } else {
            adapter4.notifyDataSetChanged();
        }

    }

    /**
     * Adapter callback for a row's minus button, passed to the presenter.
     */
    @Override
    public void remove(View view, int line, String pid) {
        getP().AddCar1(view, line, pid);
    }

    /**
     * Reverses adda's bookkeeping: the product's count and the badge total each drop by one, and
     * the list redraws. There is no animation.
     */
    public void removea(View view, int line, String pid) {
        InfoUtil.setPcon(pmodel.list.get(line).id, InfoUtil.getPcon(pmodel.list.get(line).id) - 1);
        InfoUtil.setzPcon(InfoUtil.getzPcon() - 1);
        shoppingCartTotalNum.setText(InfoUtil.getzPcon() + "");
        if (type.equals("1")) {
            adapter3.notifyDataSetChanged();
        } else {
            adapter4.notifyDataSetChanged();
        }
    }

    /**
     * Quantity in the popup. tv_qr sets it back to 1 after sending.
     */
    int count = 1;
    /**
     * Product shown in the popup. setList compares it with cart entries.
     */
    String pid = "0";
    /**
     * Highest quantity the popup allows: the product's stock, less its in-cart quantity once
     * setList has run.
     */
    int stockCount = 0;

    @OnClick(R.id.shopping_cart_layout)
    public void onViewClicked() {
    }

    /**
     * One handler for the header, sort tabs, cart button and the controls of the quantity popup,
     * chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.kefu_layout, R.id.iv_right, R.id.tv_txt, R.id.tv_zh, R.id.tv_jg, R.id.shopping_cart_layout,
            R.id.iv_finish, R.id.iv_remove, R.id.iv_add, R.id.tv_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.kefu_layout:
                EventBus.getDefault().post(new AnyEventType("kefu"));
                break;
            case R.id.iv_right:
                Router.newIntent(this).to(SousActivity.class).launch();
                break;
            case R.id.tv_txt:
                Router.newIntent(this).to(AdderXActivity.class).putString("type", "1").launch();
                break;
            // Switching sort recolours the two tabs, clears adapter3 and reloads page 1 by
            // category with the new Sort. This path only fills the category list.
            case R.id.tv_zh:
                tvZh.setTextColor(getResources().getColor(R.color.menu_ye1));
                tvJg.setTextColor(getResources().getColor(R.color.text_66));
                Sort = "1";
                Page = 1;
                adapter3.clearData();
                getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);
                break;
            case R.id.tv_jg:
                tvZh.setTextColor(getResources().getColor(R.color.text_66));
                tvJg.setTextColor(getResources().getColor(R.color.menu_ye1));
                Sort = "2";
                Page = 1;
                adapter3.clearData();
                getP().GetProductListByCategoryId(Id, Type, Page + "", Sort);

                break;
            case R.id.shopping_cart_layout:
                Router.newIntent(this).to(ShopCartActivity.class).launch();
                break;
            // The popup is hidden at the end of the close animation, and the status bar goes back
            // to white then. The keyboard is hidden straight away.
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
                        ImmersionBar.with(ShopActivity.this)
                                .statusBarDarkFont(true)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .init();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.iv_remove:
                // An empty field counts as 0. Text that is not a number throws from parseInt.
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }

                // The quantity never drops below 1 from this button. At 1 it stays 1 and a toast
                // is shown.
                if (count > 1) {
                    count--;
                } else {
                    showToast("商品数量不能小于1");
                }

                // Example: with stockCount 3 and count going from 3 to 2, 2 < 3 so the add button
                // becomes clickable again.
                if (count < stockCount) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount.setText(count + "");
                break;
            case R.id.iv_add:
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }

                // Increments only while below stock. Example: stock 3 and a field showing 2 give
                // 3, and then 3 < 3 fails, so the add button is greyed.
                if (count < stockCount) {
                    count++;
                }

                if (count < stockCount) {
                    ivAdd.setClickable(true);
                    ivAdd.setImageResource(R.mipmap.shopadd2x);
                } else {
                    ivAdd.setClickable(false);
                    ivAdd.setImageResource(R.mipmap.shopaddh2x);
                }
                tvAccount.setText(count + "");
                break;
            case R.id.tv_qr:
                if (tvAccount.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount.getText().toString());
                }
                // A typed quantity must lie between 1 and stockCount. Otherwise a toast is shown
                // and nothing is sent.
                if (count <= 0) {
                    showToast("商品数量不能小于1");
                    break;
                } else if (count > stockCount) {
                    showToast("库存仅剩" + stockCount + "件");
                    break;
                }

                // Sends the chosen quantity for pid. The popup is then closed without the
                // slide-out animation, and count is set back to 1 for the next opening.
                getP().AddCar1(count, pid);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .init();
                rlSl.setVisibility(View.GONE);
                count = 1;
                break;
        }
    }
}
