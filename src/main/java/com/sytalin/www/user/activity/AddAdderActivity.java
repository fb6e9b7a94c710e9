/*
 * Drives an address form whose location part (distictCode, lat, lng) comes from one of two places:
 * the edited address copied in onCreate, or the first accepted fix in getLocation. The adder field
 * decides the mode throughout: it hides or shows delete, makes getLocation ignore fixes, and picks
 * update over add on save. onViewClicked checks the form and the location state, then hands all
 * fields to the presenter.
 */
package com.sytalin.www.user.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseMapActivity;
import com.sytalin.www.user.model.AdderListModel;
import com.sytalin.www.user.present.AddAdderPresent;
import com.sytalin.www.user.utils.InfoUtil;

/**
 * Adds or edits a delivery address. With the "adder" extra (an AdderListModel.AddressListBean as
 * JSON) the address is edited and can be deleted; without it a new one is added, placed at the
 * current location (district code, coordinates, and the located address as the default street).
 * The presenter closes the screen on success.
 */
public class AddAdderActivity extends BaseMapActivity<AddAdderPresent> {

    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.et_house)
    EditText etHouse;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_xj)
    RadioButton rbXj;
    @BindView(R.id.rb_xs)
    RadioButton rbXs;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Set when editing; null for a new address.
     */
    AdderListModel.AddressListBean adder;
    /**
     * distictCode doubles as the "have a location" flag: while null it blocks saving and lets
     * getLocation write all three; once set, later fixes are ignored.
     */
    String distictCode, lat, lng;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AddAdderPresent newP() {
        return new AddAdderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_add_adder);
        ButterKnife.bind(this);
        // Gson returns null for a null string, so a missing "adder" extra puts the screen in add
        // mode.
        adder = new Gson().fromJson(getIntent().getStringExtra("adder"), AdderListModel.AddressListBean.class);
        if (adder == null) {
            setTitle("新增地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            setTitle("编辑地址");
            tvDelete.setVisibility(View.VISIBLE);
            etStreet.setText(adder.streetName);
            etHouse.setText(adder.houseNumber);
            etName.setText(adder.name);
            etPhone.setText(adder.phone);
            // "0" is 小姐, anything else 先生, as the address lists show it.
            if ("0".equals(adder.sex)) {
                rbXj.setChecked(true);
            } else {
                rbXs.setChecked(true);
            }
            // An edited address keeps its stored location, so saving never waits for a fix in edit
            // mode.
            distictCode = adder.distictCode;
            lat = adder.lat;
            lng = adder.lng;
        }
    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        // Only a new address takes the location, and only the first good fix.
        if (adder != null || distictCode != null || (location.getLatitude() + "").equals("4.9E-324")) {
            return;
        }
        distictCode = location.getAdCode();
        // Coordinates are kept as strings built by concatenation, e.g. a latitude of 31.23 becomes
        // "31.23".
        lat = location.getLatitude() + "";
        lng = location.getLongitude() + "";
        // The street is filled only when the user has not typed one yet, so a late fix never
        // overwrites input.
        if (etStreet.getText().toString().isEmpty()) {
            etStreet.setText(InfoUtil.getadder());
        }
        stop();
    }

    @OnClick({R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String streetName = etStreet.getText().toString();
                String houseNumber = etHouse.getText().toString();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                // isEmpty does not trim, so a field holding only spaces passes this check.
                if (streetName.isEmpty() || houseNumber.isEmpty() || name.isEmpty() || phone.isEmpty()) {
                    showToast("请填写完整地址信息");
                    return;
                }
                // Checked after the text fields, so an incomplete form reports the missing fields
                // first even while the location is still pending.
                if (distictCode == null) {
                    showToast("正在获取位置信息，请稍后");
                    return;
                }
                // rb_xj maps to "0"; any other state, including neither button checked, sends "1".
                String sex = rbXj.isChecked() ? "0" : "1";
                if (adder == null) {
                    getP().AddUserAddress(streetName, houseNumber, distictCode, lat, lng, name, phone, sex);
                } else {
                    getP().UpdateUserAddress(adder.addressId, streetName, houseNumber, distictCode, lat, lng, name, phone, sex);
                }
                break;
            case R.id.tv_delete:
                // The negative button has no listener, so choosing 否 only closes the dialog and
                // nothing is deleted.
                new AlertDialog.Builder(this).setTitle("确认").setMessage("确定删除该地址吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // tvDelete is visible only in edit mode, so adder is set whenever this
                        // runs.
                        getP().DeleteUserAddress(adder.addressId);
                    }
                }).setNegativeButton("否", null).show();
                break;
        }
    }
}
