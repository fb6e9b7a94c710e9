/*
 * Shows a password-entry popup for paying from the balance. When the MNPasswordEditText reports
 * complete input, it posts a "pays" EventBus event carrying the password and clears the field 400
 * ms later. On a "pays" event, onDataSynEvent stores the password through InfoUtil and picks a
 * presenter call from the isLattice intent extra. A "payment" event whose second string is "1", or
 * a tap on the close icon, hides the keyboard and finishes the screen after 400 ms.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PayPopsPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.KeyboardUtils;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPopsActivity extends BaseActivity<PayPopsPresent> {



    @BindView(R.id.ed_tt)
    MNPasswordEditText edTt;
    @BindView(R.id.rl_mima)
    RelativeLayout rlMima;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String code = "YOUR_CODE_HERE";
    int isLattice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_pay);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and 0 selects payOrderBalance in onDataSynEvent.
        isLattice = getIntent().getIntExtra("isLattice", 0);
        // Dark status bar icons on the pop colour, so the status bar stays readable above the
        // popup.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.pop).init();
        KeyboardUtils.showSoftInput(PayPopsActivity.this);
        edTt.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                if (isComplete) {
                    // The event list is [password, "1", "WX"]; the "pays" handler below reads only
                    // index 0.
                    ArrayList<String> SS = new ArrayList<>();
                    SS.add(text);
                    SS.add("1");
                    SS.add("WX");
                    EventBus.getDefault().post(new AnyEventType("pays", SS));
                    // The 400 ms delay clears the field after the event has gone out. The catch
                    // ignores any failure if the view is no longer usable by then.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                edTt.setText("");
                            } catch (Exception e) {

                            }
                        }
                    }, 400);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero animations remove the exit transition when the popup is closed with back.
        overridePendingTransition(0, 0);
    }

    @Override
    public PayPopsPresent newP() {
        return new PayPopsPresent();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("payment")) {
            // Reads index 1, so a "payment" event needs at least two strings; only "1" closes the
            // popup.
            if (loginEvent.getStrings().get(1).equals("1")) {
                KeyboardUtils.hideSoftInput(PayPopsActivity.this);
                // Finishing is delayed 400 ms so that the keyboard hides before the activity goes
                // away.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 400);
            }
        }
        if (loginEvent.getMsg().equals("pays")) {
            // The password is stored before the presenter call, so the presenter can use it for
            // the payment request.
            InfoUtil.settradePwd(loginEvent.getStrings().get(0));
            // Each value triggers at most one call: 2, 21, 22, 0 or 4. Any other value does nothing.
            if (isLattice == 2) {
                getP().CreatePreOrder("balance");
            }
            if (isLattice == 21) {
                getP().XCreatePreOrderByProductId("balance");
            } else if (isLattice == 0) {
                getP().payOrderBalance();
            } else if (isLattice == 22) {
                getP().XCreatePreOrderByCartId("balance");
            } else if (isLattice == 4) {
                getP().CreatePrePay("balance");
            }
        }
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(PayPopsActivity.this);
        // Same delayed close as a "payment" success, with the exit animation disabled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        }, 400);
    }
}
