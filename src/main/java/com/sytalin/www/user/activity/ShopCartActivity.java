/*
 * Shows the user's cart, keeps a running total of the checked entries, and runs checkout, batch
 * delete and a quantity popup for one product. The presenter fetches the cart in initData, in
 * onResume and after each quantity change, and setList merges each result into the static modelss,
 * whose per-entry ch flags mark what is selected. setList, updateTotal and the item-click callback
 * each recompute the total as memberPrice times countX over the checked entries, then choose the
 * freight text against a threshold from InfoUtil. Select-all and edit-mode switches re-derive the
 * flags by comparing stock with cart quantity. The total, freight and checkout ids end up in
 * public static fields.
 */
package com.sytalin.www.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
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
import com.sytalin.www.user.adapter.ShopCartListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.present.ShopCartPresent;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.ArithUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.utils.StringUtils;
import com.sytalin.www.user.widght.LastInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart screen. The right title button toggles edit mode (isEditing): the bottom button then deletes the
 * checked entries instead of checking out. A "gouwuchesl1" event opens the quantity popup rlSl for
 * one product.
 */
public class ShopCartActivity extends BaseActivity<ShopCartPresent> implements ShopCartImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_cart)
    XRecyclerView rvCart;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.iv_qx)
    ImageView ivQx;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.ll_jg)
    LinearLayout llJg;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_pd)
    ImageView ivPd;
    @BindView(R.id.tv_pd_name)
    TextView tvPdName;
    @BindView(R.id.tv_pd_price)
    TextView tvPdPrice;
    @BindView(R.id.ll_em)
    LinearLayout ll_em;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_remove1)
    ImageView ivRemove1;
    @BindView(R.id.tv_account1)
    LastInputEditText tvAccount1;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.tv_yf)
    TextView tvYf;

    /**
     * Passed unchanged to the presenter's loadData in initData.
     */
    private  String code = "YOUR_APP_CODE";

    /**
     * Cart held across reloads. The first setList call adopts the loaded model, later calls only
     * copy quantities into it, and onDestroy clears it so the next instance starts from a fresh
     * first load.
     */
    public static PListModel modelss;

    ShopCartListAdapter adapter;
    /**
     * Static, so it outlives the activity; onCreate resets it so a new screen never opens in edit
     * mode.
     */
    public static boolean isEditing = false;
    /**
     * Mirrors the select-all checkbox icon. It starts true to match the checked icon that init
     * sets, and the item-click callback turns it off when any entry is unchecked.
     */
    boolean isAllChecked = true;
    /**
     * Product shown in the quantity popup. setList matches it against each entry's productId to
     * refresh stockCount, and "0" until an event sets it.
     */
    String pid = "0";
    /**
     * Only the first load sets the ch flags from stock, so later reloads keep the user's own
     * checks.
     */
    boolean isFirstLoad = true;
    /**
     * Last computed total as a string, written by setList, updateTotal and the item-click
     * callback.
     */
    public static String jg;
    public static String freight;
    public static String carId;
    /**
     * Quantity typed in the popup. It is reset to 1 after a confirmed add, so the next popup opens
     * showing 1.
     */
    int count = 1;
    /**
     * Set from the event payload, then setList sets it to the same product's stock less its cart
     * quantity. Example: stock 10 with 3 already in the cart gives 7.
     */
    int stockCount;

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_finish, R.id.tv_qr, R.id.iv_remove1, R.id.iv_add1, R.id.iv_qx, R.id.tv_js})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                setRight();

                break;
            case R.id.iv_finish:
                // The popup layer is hidden only when the close animation ends; hiding it at once
                // would cut the animation off.
                Animation anim = AnimationUtil.bottompopclose();
                rlPop.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlSl.setVisibility(View.GONE);
                        // Restores the white status bar that the popup's open path replaced with
                        // the popup colour.
                        ImmersionBar.with(ShopCartActivity.this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                //隐藏键盘
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.tv_qr:
                LogUtil.Log(count + "-" + stockCount);
                // An empty field counts as 0, which the check below rejects with a toast. Example:
                // with stockCount 7, entering 8 is refused and the toast reports 7 left.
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
                // Only a quantity between 1 and stockCount reaches the presenter. The popup is
                // then closed without the close animation.
                getP().AddCar1(count,pid);
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                rlSl.setVisibility(View.GONE);
                count = 1;
                break;
            case R.id.iv_remove1:
                if (tvAccount1.getText().toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(tvAccount1.getText().toString());
                }
                // The quantity never goes below 1 here; pressing minus at 1 only shows the toast.
                if (count > 1) {
                    count--;
                } else {
                    showToast("商品数量不能小于1");
                }
                // The plus button stays enabled only while there is room below stockCount.
                // Example: stock 3 and field 3 gives count 2, so plus is re-enabled.
                if (count < stockCount) {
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
                // The quantity grows only while below stockCount. Example: stockCount 5 and field
                // 4 gives 5, and plus is then disabled and greyed.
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
                tvAccount1.setText(count + "");
                break;
            case R.id.iv_qx:
                if (modelss == null) break;
                // Turning select-all on checks entries whose stock covers their quantity. Entries
                // short of stock are checked only in edit mode, so they can still be deleted.
                // Outside edit mode they keep their current flag. Turning select-all off unchecks
                // every entry.
                if (!isAllChecked) {
                    isAllChecked = true;
                    ivQx.setImageResource(R.mipmap.checkboxtrue2x);
                    for (PListModel.CarListBean models : modelss.carList) {
                        if (Integer.parseInt(models.stockCount) >= Integer.parseInt(models.countX)) {
                            models.ch = true;
                        } else {
                            if (isEditing) {
                                models.ch = true;
                            }
                        }
                    }
                } else {
                    isAllChecked = false;
                    ivQx.setImageResource(R.mipmap.checkboxfalse2x);
                    for (PListModel.CarListBean models : modelss.carList) {
                        models.ch = false;
                    }
                }
                updateTotal();
                break;
            case R.id.tv_js:
                // An empty or not yet loaded cart stops both delete and checkout.
                if (modelss == null || modelss.carList.size() == 0) {
                    showToast("购物车没有商品");
                    return;
                }
                if (isEditing) {
                    // Deletion needs a confirmation. On yes, checked entries have their quantity
                    // and stored per-product count set to zero, are dropped from the local list,
                    // and their cart ids go to DeleteCar as one comma-joined string.
                    new AlertDialog.Builder(this).setTitle("确认").setMessage("确定删除购物车吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < modelss.carList.size(); i++) {
                                if (modelss.carList.get(i).ch) {
                                    list.add(modelss.carList.get(i).id);
                                    modelss.carList.get(i).countX="0";
                                    InfoUtil.setPcon(modelss.carList.get(i).productId,0);
                                }
                            }
                            // The second pass uses the iterator's own remove, because removing
                            // from the list inside a for-each loop over it throws
                            // ConcurrentModificationException.
                            Iterator<PListModel.CarListBean> iter = modelss.carList.iterator();
                            while (iter.hasNext()) {
                                PListModel.CarListBean s = iter.next();
                                if (s.ch) {
                                    iter.remove();
                                }
                            }

                            if (list.size() != 0) {
                                String id = StringUtils.join(list, ",");
                                LogUtil.Log(id);
                                getP().DeleteCar(id);
                            } else {
                                showToast("请选择商品");
                            }
                            // Leaves edit mode with the same widget changes as setRight's else
                            // branch, but without reapplying the selection flags.
                            isEditing = false;
                            tvRight.setText("编辑");
                            tvJs.setBackgroundResource(R.color.menu_ye);
                            tvJs.setText("结算");
                            tvJg.setVisibility(View.VISIBLE);
                            tvYf.setVisibility(View.VISIBLE);
                            tvJs.setTextColor(getResources().getColor(R.color.black));

                        }
                    }).setNegativeButton("否", null).show();
                } else {
                    // Checkout takes checked entries with a nonzero quantity. Their ids are joined
                    // into carId before OrderQActivity is launched, for example "12,15" for two
                    // entries.
                    List<String> list = new ArrayList<>();
                    for (PListModel.CarListBean model : modelss.carList) {
                        if (model.ch && Integer.parseInt(model.countX) != 0) {
                            list.add(model.id);
                        }
                    }
                    if (list.size() == 0) {
                        showToast(" 请选择商品");
                        return;
                    } else {
                        carId = StringUtils.join(list, ",");
                        Router.newIntent(this).to(OrderQActivity.class).launch();
                    }
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        // onCreate sets the layout and binds views itself instead of relying on this value.
        return 0;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flag must be cleared before the views are built, or leftover edit state from
        // an earlier screen would carry over.
        isEditing = false;
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        // init touches bound views, so it must run after ButterKnife.bind.
        init();
    }

    @Override
    public ShopCartPresent newP() {
        return new ShopCartPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);

    }

    private void init() {
        rlTop.setVisibility(View.VISIBLE);
        // Watches layout changes to detect the soft keyboard. If the visible frame is more than a
        // third of the root height short, the gap is taken as the keyboard height. Example: root
        // 1920 and visible bottom 1100 give 820, which is more than 640, so the popup is padded up
        // by 820.
        tvAccount1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                /*r will be populated with the coordinates of your view that area still visible.*/
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算软键盘的高度
                int heightDifference = screenHeight - r.bottom;

                boolean isKeyboardShowing;
                if (heightDifference > (screenHeight / 3)) {
                    isKeyboardShowing = true;
                } else {
                    isKeyboardShowing = false;
                }
                if (isKeyboardShowing) {
                    //键盘显示,获取键盘高度
                    LogUtil.Log("软键盘显示");
                    // Bottom padding lifts the popup layer above the keyboard so the quantity
                    // field stays visible.
                    rlSl.setPadding(0, 0, 0, heightDifference);
                } else {
                    LogUtil.Log("软键盘隐藏");
                    rlSl.setPadding(0, 0, 0, 0);
                }
            }
        });
        setTitle("购物车");
        setRightT("编辑");
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        ivQx.setImageResource(R.mipmap.checkboxtrue2x);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        modelss = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made on other screens show up in the
        // quantities.
        getP().GetUserCarList("0");
    }

    @Override
    protected void setRight() {
        super.setRight();
        // Entering edit mode turns the bottom button into a red delete button and hides the total
        // and freight. Leaving restores the checkout look.
        if (!isEditing) {
            isEditing = true;
            tvRight.setText("完成");
            tvJs.setBackgroundResource(R.color.red);
            tvJs.setText("删除");
            tvJg.setVisibility(View.GONE);
            tvYf.setVisibility(View.GONE);
            tvJs.setTextColor(getResources().getColor(R.color.white));
        } else {
            isEditing = false;
            tvRight.setText("编辑");
            tvJs.setBackgroundResource(R.color.menu_ye);
            tvJs.setText("结算");
            tvJg.setVisibility(View.VISIBLE);
            tvYf.setVisibility(View.VISIBLE);
            tvJs.setTextColor(getResources().getColor(R.color.black));
        }
        // Reapplies selection after a mode switch. With select-all on, entering edit mode checks
        // over-stock entries and leaving it unchecks them. With select-all off, only over-stock
        // entries are unchecked. Before the cart has loaded there is nothing to reapply.
        if (modelss == null) return;
        if (isAllChecked) {
            ivQx.setImageResource(R.mipmap.checkboxtrue2x);
            for (PListModel.CarListBean models : modelss.carList) {
                if (Integer.parseInt(models.stockCount) >= Integer.parseInt(models.countX)) {
                    models.ch = true;
                } else {
                    if (isEditing) {
                        models.ch = true;
                    } else {
                        models.ch = false;
                    }

                }
            }
        } else {
            ivQx.setImageResource(R.mipmap.checkboxfalse2x);
            for (PListModel.CarListBean models : modelss.carList) {
                if (Integer.parseInt(models.stockCount) < Integer.parseInt(models.countX)) {
                    models.ch = false;
                }
            }

        }
        updateTotal();
    }

    public void setList(PListModel models) {
        double pc = 0;
        // First load: the model is adopted as is, and each entry is checked only when its stock
        // covers its cart quantity. Example: stock 2 with 3 in the cart starts unchecked and is
        // left out of the total.
        if (modelss == null) {
            modelss = models;
            for (PListModel.CarListBean model : modelss.carList) {
                if (pid.equals(model.productId)) {
                    // Popup room is stock less what is already in the cart. The plus button is
                    // enabled while the popup count, 1 after a reset, is below that.
                    stockCount = Integer.parseInt(model.stockCount) -Integer.parseInt(model.countX);
                    if (count < stockCount) {
                        ivAdd1.setClickable(true);
                        ivAdd1.setImageResource(R.mipmap.shopadd2x);
                    } else {
                        ivAdd1.setClickable(false);
                        ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                    }
                }
                if (isFirstLoad) {
                    if (Integer.parseInt(model.stockCount) >= Integer.parseInt(model.countX)) {
                        model.ch = true;
                    } else {
                        model.ch = false;
                    }

                }
                if (model.ch) {
                    // The total is a sum of price times quantity through ArithUtil. Example: 2.5
                    // times 4 adds 10.0.
                    double result = ArithUtil.mul(Double.parseDouble(model.memberPrice), Double.parseDouble(model.countX));
                    pc = ArithUtil.add(pc, result);
                }
            }
            isFirstLoad = false;
        } else {
            // Later loads keep the held entries and their ch flags, and copy countX from the new
            // result by productId. New entries are not added and entries missing from the result
            // are not dropped.
            for (PListModel.CarListBean model : modelss.carList) {
                if (pid.equals(model.productId)) {
                    stockCount = Integer.parseInt(model.stockCount) -Integer.parseInt(model.countX);
                    if (count < stockCount) {
                        ivAdd1.setClickable(true);
                        ivAdd1.setImageResource(R.mipmap.shopadd2x);
                    } else {
                        ivAdd1.setClickable(false);
                        ivAdd1.setImageResource(R.mipmap.shopaddh2x);
                    }
                }
                for (PListModel.CarListBean model1 : models.carList) {
                    if (model.productId.equals(model1.productId)) {
                        model.countX = model1.countX;
                    }
                }
                if (model.ch) {
                    double result = ArithUtil.mul(Double.parseDouble(model.memberPrice), Double.parseDouble(model.countX));
                    pc = ArithUtil.add(pc, result);
                }
            }
        }
        // The empty-cart view shows only when the held list has no entries.
        if (modelss.carList.size() == 0) {
            ll_em.setVisibility(View.VISIBLE);
        } else {
            ll_em.setVisibility(View.GONE);
        }
        jg = pc + "";
        tvJg.setText("¥" + pc);
        InfoUtil.setZP(pc + "");
        try {
            // Below the threshold from InfoUtil the freight fee is added, otherwise freight is
            // "0". Any exception from this step is swallowed, leaving the previous text and
            // freight value unchanged.
            if (pc < Double.parseDouble(InfoUtil.getfreightFeePrice())) {
                tvYf.setText("另需" + InfoUtil.getfreight() + "元配送费");
                freight = InfoUtil.getfreight();
            } else {
                tvYf.setText("免配送费");
                freight = "0";
            }
        } catch (Exception e) {

        }
        // The adapter is rebuilt on every load and bound to the held list, so the lists it shows
        // are the ones the click handlers change.
        adapter = new ShopCartListAdapter(this);
        adapter.setData(modelss.carList);
        adapter.setShopCartImp(this);
        // After an item is clicked, the total is rebuilt from the ch flags. Select-all ends up on
        // only when no entry is unchecked, because each unchecked entry turns it off while the
        // loop runs.
        adapter.setRecItemClick(new RecyclerItemCallback<PListModel.CarListBean, ShopCartListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.CarListBean model, int tag, ShopCartListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                isAllChecked = true;
                ivQx.setImageResource(R.mipmap.checkboxtrue2x);
                double pc = 0;
                for (PListModel.CarListBean model1 : modelss.carList) {
                    if (model1.ch) {
                        double result = ArithUtil.mul(Double.parseDouble(model1.memberPrice), Double.parseDouble(model1.countX));
                        pc = ArithUtil.add(pc, result);
                    } else {
                        isAllChecked = false;
                        ivQx.setImageResource(R.mipmap.checkboxfalse2x);
                    }
                }
                jg = pc + "";
                tvJg.setText("¥" + pc);
                InfoUtil.setZP(pc + "");
                // Same freight rule as setList, but any parse failure here is not caught.
                if (pc < Double.parseDouble(InfoUtil.getfreightFeePrice())) {
                    tvYf.setText("另需" + InfoUtil.getfreight() + "元配送费");
                    freight = InfoUtil.getfreight();
                } else {
                    tvYf.setText("免配送费");
                    freight = "0";
                }


            }
        });
        rvCart.setAdapter(adapter);
    }

    public void setAddCar(View view, int postion, String id) {
        // Raises the local quantity and the stored per-product count by one, then reloads so
        // setList can copy the server quantities and redo the total.
        int i = Integer.parseInt(modelss.carList.get(postion).countX);
        i++;
        modelss.carList.get(postion).countX = i + "";
        InfoUtil.setPcon(modelss.carList.get(postion).productId,InfoUtil.getPcon(modelss.carList.get(postion).productId)+1);
        getP().GetUserCarList("0");


    }

    public void setDeleteCar() {
        getP().GetUserCarList("0");

    }

    public void setRemoveCar(View view, int postion, String id) {
        int i = Integer.parseInt(modelss.carList.get(postion).countX);
        i--;
        modelss.carList.get(postion).countX = i + "";
        // The entry is removed locally once its stored count reaches 0, because later setList
        // loads never drop held entries.
        InfoUtil.setPcon(modelss.carList.get(postion).productId,InfoUtil.getPcon(modelss.carList.get(postion).productId)-1);
        if(InfoUtil.getPcon(modelss.carList.get(postion).productId)==0){
            modelss.carList.remove(postion);
        }
        getP().GetUserCarList("0");
    }


    @Override
    public void add(View view, int postion, String id) {
        getP().AddCar(view,postion, id);
    }

    @Override
    public void remove(View view, int postion, String id) {
        // A stored count of 0 under this id deletes the whole cart entry by its cart id. Otherwise
        // the presenter's AddCar1 is called with the view and position.
        if (InfoUtil.getPcon(id)==0){
            getP().DeleteCar(modelss.carList.get(postion).id);
        }else{
            getP().AddCar1(view,postion, id);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Both the "go_home" and "cart" messages close the cart screen.
        if (loginEvent.getMsg().equals("go_home")) {
            finish();
        }
        if (loginEvent.getMsg().equals("cart")) {
            finish();
        }
        // The popup opens only while select-all is on. Payload order is name, price, image,
        // product id, stock. The reload then sets stock less the cart quantity.
        if (loginEvent.getMsg().equals("gouwuchesl1") && isAllChecked) {
            // The field shows the current count, which is 1 unless a popup was closed without
            // confirming. stockCount comes from the payload until the reload below recomputes it
            // as stock less cart quantity.
            tvAccount1.setText(count + "");
            tvPdName.setText(loginEvent.getStrings().get(0));
            tvPdPrice.setText("¥" + loginEvent.getStrings().get(1));
            Glide.with(this).load(loginEvent.getStrings().get(2)).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    placeholder(R.mipmap.iconprimg3x).centerCrop().into(ivPd);
            pid = loginEvent.getStrings().get(3);
            stockCount = Integer.parseInt(loginEvent.getStrings().get(4));
            getP().GetUserCarList("0");
            // The status bar takes the popup colour while the popup is open. Closing the popup
            // restores white.
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.pop).init();
            rlSl.setVisibility(View.VISIBLE);
            rlPop.startAnimation(AnimationUtil.bottompopopen());

        }
    }

    /**
     * Recomputes the total and freight over the checked entries and refreshes the list so the
     * check icons follow the flags. It reads modelss and adapter, so it runs only after a load.
     */
    public void updateTotal() {
        double pc = 0;
        for (PListModel.CarListBean models : modelss.carList) {
            if (models.ch) {
                double result = ArithUtil.mul(Double.parseDouble(models.memberPrice), Double.parseDouble(models.countX));
                pc = ArithUtil.add(pc, result);
            }
        }
        jg = pc + "";
        tvJg.setText("¥" + pc);
        InfoUtil.setZP(pc + "");
        // Example: a total of 30.0 with a threshold of 50 shows the freight fee from InfoUtil; a
        // total of 50.0 or more makes freight "0".
        if (pc < Double.parseDouble(InfoUtil.getfreightFeePrice())) {
            tvYf.setText("另需" + InfoUtil.getfreight() + "元配送费");
            freight = InfoUtil.getfreight();
        } else {
            tvYf.setText("免配送费");
            freight = "0";
        }
        adapter.notifyDataSetChanged();
    }
}
