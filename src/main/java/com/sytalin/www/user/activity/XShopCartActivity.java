/*
 * Shows the X-shop cart list, lets the user check entries, and then either checks them out or
 * deletes them. Each onResume asks XShopCartPresent for the cart, and its answer arrives in
 * setList, which adopts or merges into the static modelss, rebuilds the adapter and recomputes the
 * total. The ch flags on the modelss entries are the state shared by setRight, onViewClicked, the
 * item callback and setJg, and setJg and updateTotal need setList to have run first. The
 * ShopCartImp callbacks add and remove go to the presenter, while setAddCar, setRemoveCar and
 * setDeleteCar adjust local counts and reload.
 */
package com.sytalin.www.user.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.XShopCartListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.present.XShopCartPresent;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.ArithUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * X-shop cart. Works like ShopCartActivity without the quantity popup and the delivery fee: the
 * right header text toggles edit mode (isEditing), in which the bottom button deletes the checked entries
 * instead of checking out. Checkout puts the checked cart ids into carId and opens XOrderQActivity
 * with type "2", which lists the checked lines of modelss.
 */
public class XShopCartActivity extends BaseActivity<XShopCartPresent> implements ShopCartImp {
    @BindView(R.id.rv_cart)
    XRecyclerView rvCart;
    @BindView(R.id.ll_em)
    LinearLayout ll_em;
    @BindView(R.id.iv_qx)
    ImageView ivQx;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.tv_js)
    TextView tvJs;

    /**
     * Static, so XOrderQActivity can read the checked lines. Once set, setList merges new data
     * into it so the ch flags survive reloads; onDestroy clears it.
     */
    public static PListModel modelss;
    /**
     * Checked cart ids, comma-joined, read by XOrderQPresent and PayPopPresent.
     */
    public static String carId;
    /**
     * Edit mode; reset in onCreate so a new screen never opens in delete mode.
     */
    public static boolean isEditing = false;

    XShopCartListAdapter adapter;
    /**
     * Tracks whether every entry is checked and picks the select-all icon. It starts true to match
     * the checked icon set in onCreate, and the item callback recomputes it after each tap.
     */
    boolean isAllChecked = true;
    /**
     * Lets setList assign the initial ch flags at most once per activity instance.
     */
    boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself through baseSetContentView.
        return 0;
    }

    @Override
    public XShopCartPresent newP() {
        return new XShopCartPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and would otherwise carry over from an earlier cart screen.
        isEditing = false;
        baseSetContentView(R.layout.xactivity_shop_cart);
        ButterKnife.bind(this);
        setTitle("购物车");
        setRightT("编辑");
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        ivQx.setImageResource(R.mipmap.checkboxtrue2x);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the order screen.
        getP().GetUserCarList("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static model sends the next cart screen through setList's adopt branch with
        // fresh data.
        modelss = null;
    }

    @Override
    protected void setRight() {
        super.setRight();
        // Before the first load there are no entries to re-flag, so the mode does not change.
        if (modelss == null) {
            return;
        }
        if (!isEditing) {
            // Edit mode turns the bottom button into a red delete button and hides the total.
            isEditing = true;
            setRightT("完成");
            tvJs.setBackgroundResource(R.color.red);
            tvJs.setText("删除");
            tvJg.setVisibility(View.GONE);
            tvJs.setTextColor(getResources().getColor(R.color.white));
        } else {
            isEditing = false;
            setRightT("编辑");
            tvJs.setBackgroundResource(R.color.menu_ye);
            tvJs.setText("结算");
            tvJg.setVisibility(View.VISIBLE);
            tvJs.setTextColor(getResources().getColor(R.color.black));
        }
        // Same selection rules as ShopCartActivity: entries short of stock are checked only in
        // edit mode.
        if (isAllChecked) {
            ivQx.setImageResource(R.mipmap.checkboxtrue2x);
            for (PListModel.CarListBean models : modelss.carList) {
                // Example: stockCount "3" and countX "5" fail the test, so the entry is checked
                // while editing and unchecked otherwise. Both strings must parse as integers, or
                // parseInt throws.
                if (Integer.parseInt(models.stockCount) >= Integer.parseInt(models.countX)) {
                    models.ch = true;
                } else {
                    models.ch = isEditing;
                }
            }
        } else {
            // With select-all off, only entries short of stock are forced off and the others keep
            // their flags. So leaving edit mode drops a short entry that was checked only for
            // deletion.
            ivQx.setImageResource(R.mipmap.checkboxfalse2x);
            for (PListModel.CarListBean models : modelss.carList) {
                if (Integer.parseInt(models.stockCount) < Integer.parseInt(models.countX)) {
                    models.ch = false;
                }
            }
        }
        // Needs the adapter, which setList creates alongside modelss.
        updateTotal();
    }

    @OnClick({R.id.iv_qx, R.id.tv_js})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qx:
                if (modelss == null) {
                    return;
                }
                // Turning select-all on checks entries with enough stock, or every entry in edit
                // mode. Short entries outside edit mode keep their current flag.
                if (!isAllChecked) {
                    isAllChecked = true;
                    ivQx.setImageResource(R.mipmap.checkboxtrue2x);
                    for (PListModel.CarListBean models : modelss.carList) {
                        if (Integer.parseInt(models.stockCount) >= Integer.parseInt(models.countX) || isEditing) {
                            models.ch = true;
                        }
                    }
                } else {
                    // Turning it off unchecks every entry regardless of mode.
                    isAllChecked = false;
                    ivQx.setImageResource(R.mipmap.checkboxfalse2x);
                    for (PListModel.CarListBean models : modelss.carList) {
                        models.ch = false;
                    }
                }
                updateTotal();
                break;
            case R.id.tv_js:
                // An unloaded or empty cart blocks both delete and checkout.
                if (modelss == null || modelss.carList.size() == 0) {
                    showToast("购物车没有商品");
                    return;
                }
                if (isEditing) {
                    new AlertDialog.Builder(this).setTitle("确认").setMessage("确定删除购物车吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The first pass gathers the checked cart ids and zeroes their local
                            // and InfoUtil counts. The second pass removes them through the
                            // Iterator, because removing inside the for-each would throw
                            // ConcurrentModificationException.
                            List<String> list = new ArrayList<>();
                            for (PListModel.CarListBean model : modelss.carList) {
                                if (model.ch) {
                                    list.add(model.id);
                                    model.countX = "0";
                                    InfoUtil.setPcon(model.productId, 0);
                                }
                            }
                            Iterator<PListModel.CarListBean> iter = modelss.carList.iterator();
                            while (iter.hasNext()) {
                                if (iter.next().ch) {
                                    iter.remove();
                                }
                            }
                            // The server gets one comma-joined id list; for example, ids "7" and
                            // "9" become "7,9".
                            if (list.size() != 0) {
                                getP().DeleteCar(StringUtils.join(list, ","));
                            } else {
                                showToast("请选择商品");
                            }
                            // isEditing is still true here, so setRight switches back to checkout
                            // mode and recomputes flags and total, whether or not anything was
                            // deleted.
                            setRight();
                        }
                    }).setNegativeButton("否", null).show();
                } else {
                    List<String> list = new ArrayList<>();
                    for (PListModel.CarListBean model : modelss.carList) {
                        // Checked entries whose quantity is 0 are left out of the order.
                        if (model.ch && Integer.parseInt(model.countX) != 0) {
                            list.add(model.id);
                        }
                    }
                    if (list.size() == 0) {
                        showToast("请选择商品");
                        return;
                    }
                    // carId must be set before the launch, because the order screen's presenters
                    // read it.
                    carId = StringUtils.join(list, ",");
                    Router.newIntent(this).to(XOrderQActivity.class).putString("type", "2").launch();
                }
                break;
        }
    }

    /**
     * The first load adopts the model and checks the entries whose stock covers the cart quantity;
     * later loads keep the entries and their ch flags and copy only countX, matched by productId.
     */
    public void setList(PListModel models) {
        if (modelss == null) {
            modelss = models;
            if (isFirstLoad) {
                for (PListModel.CarListBean model : modelss.carList) {
                    model.ch = Integer.parseInt(model.stockCount) >= Integer.parseInt(model.countX);
                }
                isFirstLoad = false;
            }
        } else {
            // Merge step: nested loops match entries by productId and copy only countX. Entries
            // absent from the new data remain, and entries that exist only in the new data are not
            // added.
            for (PListModel.CarListBean model : modelss.carList) {
                for (PListModel.CarListBean model1 : models.carList) {
                    if (model.productId.equals(model1.productId)) {
                        model.countX = model1.countX;
                    }
                }
            }
        }
        // The empty placeholder follows the merged list, not the incoming one.
        if (modelss.carList.size() == 0) {
            ll_em.setVisibility(View.VISIBLE);
        } else {
            ll_em.setVisibility(View.GONE);
        }
        // A new adapter and item callback are built on every load and bound to modelss.carList,
        // the same list the other methods mutate.
        adapter = new XShopCartListAdapter(this);
        adapter.setData(modelss.carList);
        adapter.setShopCartImp(this);
        adapter.setRecItemClick(new RecyclerItemCallback<PListModel.CarListBean, XShopCartListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.CarListBean model, int tag, XShopCartListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Any unchecked entry turns select-all off.
                isAllChecked = true;
                ivQx.setImageResource(R.mipmap.checkboxtrue2x);
                // Example: flags true, false, true leave isAllChecked false with the unchecked
                // icon, while all true leaves it true.
                for (PListModel.CarListBean model1 : modelss.carList) {
                    if (!model1.ch) {
                        isAllChecked = false;
                        ivQx.setImageResource(R.mipmap.checkboxfalse2x);
                    }
                }
                setJg();
            }
        });
        rvCart.setAdapter(adapter);
        // The total is recomputed after every load because countX may have changed.
        setJg();
    }

    /**
     * Adds 1 to the entry's local quantity and its InfoUtil count, then reloads.
     */
    public void setAddCar(View view, int postion, String id) {
        // postion must be a valid index into modelss.carList.
        PListModel.CarListBean model = modelss.carList.get(postion);
        model.countX = (Integer.parseInt(model.countX) + 1) + "";
        // The InfoUtil count per productId is kept in step with countX.
        InfoUtil.setPcon(model.productId, InfoUtil.getPcon(model.productId) + 1);
        getP().GetUserCarList("0");
    }

    /**
     * Reloads the cart after a deletion so that setList merges the server's counts.
     */
    public void setDeleteCar() {
        getP().GetUserCarList("0");
    }

    /**
     * Subtracts 1 from both counts; the entry leaves the list once its count reaches 0.
     */
    public void setRemoveCar(View view, int postion, String id) {
        PListModel.CarListBean model = modelss.carList.get(postion);
        model.countX = (Integer.parseInt(model.countX) - 1) + "";
        InfoUtil.setPcon(model.productId, InfoUtil.getPcon(model.productId) - 1);
        // The entry is removed by position once the stored count reaches 0, before the reload
        // merges the rest.
        if (InfoUtil.getPcon(model.productId) == 0) {
            modelss.carList.remove(postion);
        }
        getP().GetUserCarList("0");
    }

    @Override
    public void add(View view, int postion, String id) {
        // Passes the add request to the presenter with the row's view, position and id.
        getP().AddCar(view, postion, id);
    }

    @Override
    public void remove(View view, int postion, String id) {
        // A stored count of 0 for id deletes the row's entry on the server by its cart id. Any
        // other count goes through the presenter's AddCar1 request.
        if (InfoUtil.getPcon(id) == 0) {
            getP().DeleteCar(modelss.carList.get(postion).id);
        } else {
            getP().AddCar1(view, postion, id);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Either "go_home" or "cart" closes the cart screen; other messages are ignored.
        if (loginEvent.getMsg().equals("go_home")) {
            finish();
        }
        if (loginEvent.getMsg().equals("cart")) {
            finish();
        }
    }

    /**
     * Recomputes the total from the ch flags and redraws the list.
     */
    public void updateTotal() {
        // Both steps need setList to have run: setJg reads modelss and the redraw uses adapter.
        setJg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Total of the checked entries, price times quantity, e.g. 2 x 12.5 + 1 x 3 = 28.0.
     */
    private void setJg() {
        double pc = 0;
        for (PListModel.CarListBean model : modelss.carList) {
            if (model.ch) {
                // ArithUtil does the multiply and the add; memberPrice and countX must parse as
                // numbers.
                pc = ArithUtil.add(pc, ArithUtil.mul(Double.parseDouble(model.memberPrice), Double.parseDouble(model.countX)));
            }
        }
        // The label uses Double's own text, so a total of 28 shows as "¥28.0".
        tvJg.setText("¥" + pc);
        // The same total is also stored as a string through InfoUtil.setZP.
        InfoUtil.setZP(pc + "");
    }
}
