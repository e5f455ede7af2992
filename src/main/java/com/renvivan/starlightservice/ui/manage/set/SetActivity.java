/*
 * Edits a resident's residence record, or creates a new one, depending on whether a "json" extra
 * arrives. With the extra, the record is parsed, shown in the form and later sent to resetRoomer
 * with its id, while the address and resident rows stay locked. Without it, the user picks an
 * address and a resident through SearchActivity, and the form goes to addRoomer. On submit, Bean
 * copies the form text into its fields, checks that the required ones are filled, disables the
 * button and sends the request. The subscriber finishes on code "00" and otherwise re-enables the
 * button.
 */
package com.renvivan.starlightservice.ui.manage.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.AddEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.manage.search.SearchActivity;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.AddressSelector;
import com.renvivan.starlightservice.widget.ItemView;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

public class SetActivity extends BaseActivity {

    @BindView(R.id.item_01)
    ItemView item_01;
    @BindView(R.id.item_02)
    ItemView item_02;
    @BindView(R.id.item_03)
    ItemView item_03;
    @BindView(R.id.item_04)
    ItemView item_04;
    @BindView(R.id.item_05)
    ItemView item_05;
    @BindView(R.id.item_06)
    ItemView item_06;
    @BindView(R.id.item_07)
    ItemView item_07;
    @BindView(R.id.item_08)
    ItemView item_08;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private BaseSubscriber<AddEntity> subscriber;
    /**
     * A non-null json means edit mode. The branches below test json instead of a separate flag.
     */
    private String json;
    private Bean bean;

    @OnClick({R.id.btn_ok, R.id.item_01, R.id.item_02, R.id.item_03, R.id.item_04, R.id.item_05, R.id.item_06, R.id.item_07, R.id.item_08})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_01:
                // In edit mode the address cannot be changed, so the tap is ignored.
                if (json != null) return;
                AddressSelector.getInstance().show(mContext, new AddressSelector.OnSelector() {
                    @Override
                    public void selector(String addressId, String level, String addressName) {
                        // The selector's address id goes into the bean right away. Only the name
                        // is shown, so the id cannot be rebuilt from the text later.
                        bean.addressId = addressId;
                        item_01.textView02.setText(addressName);
                    }
                },false);
                break;
            case R.id.item_02:
                if (json != null) return;
                // Request code 1 is the code onActivityResult matches to read back the chosen
                // resident.
                startActivityForResult(new Intent(mContext, SearchActivity.class), 1);
                break;
            case R.id.item_03:
                // Values picked for items 3 to 6 are not stored here. Bean.setDate reads them back
                // from each item's text when the form is submitted.
                Utils.optionsPicker(mContext, AppHolder.LIVING_MODE, item_03, null);
                break;
            case R.id.item_04:
                Utils.optionsPicker(mContext, AppHolder.RESIDENCE_LENGTH, item_04, null);
                break;
            case R.id.item_05:
                Utils.optionsPicker(mContext, Dictionary.getInstance().getYFZGX_list(), item_05, null);
                break;
            case R.id.item_06:
                Utils.optionsPicker(mContext, Dictionary.getInstance().getJZSY_list(), item_06, null);
                break;
            case R.id.item_07:
                // The chosen time is written only to the item text. startTime and endTime are
                // taken from that text on submit.
                Utils.selectorTime(mContext, new Utils.OnSelectorTime() {
                    @Override
                    public void onBack(String s) {
                        item_07.textView02.setText(s);
                    }
                });
                break;
            case R.id.item_08:
                Utils.selectorTime(mContext, new Utils.OnSelectorTime() {
                    @Override
                    public void onBack(String s) {
                        item_08.textView02.setText(s);
                    }
                });
                break;
            case R.id.btn_ok:
                // The current form text is copied into the bean before any check, so validation
                // sees what is on screen.
                bean.setDate();
                Utils.log(bean);
                if (json != null) {
                    // Edit mode checks only the six form values. The request identifies the record
                    // by the id loaded from json, so addressId and roomerId are not needed.
                    if (bean.isEmpty()) {
                        sendToast("有信息未填写,无法提交!");
                        return;
                    }
                    // Disabling the button blocks repeated submits. The subscriber re-enables it
                    // on an error or a code other than "00"; on success it finishes the activity.
                    btn_ok.setClickable(false);
                    LoadingUtil.getInstance().show(mContext);
                    HttpHolder.getInstance().request(HttpHolder.service.resetRoomer(
                            bean.id, bean.livingMode, bean.residenceLength, bean.isOwner,
                            bean.temporaryReason, bean.startTime, bean.endTime
                    ), subscriber);
                } else {
                    bean.setDate();
                    // Add mode also requires addressId and roomerId, which come only from the
                    // address selector and the resident search result.
                    if (bean.addIsEmpty()) {
                        sendToast("有信息未填写,无法提交!");
                        return;
                    }
                    btn_ok.setClickable(false);
                    LoadingUtil.getInstance().show(mContext);
                    HttpHolder.getInstance().request(HttpHolder.service.addRoomer(
                            bean.roomerId, bean.addressId, bean.livingMode, bean.residenceLength,
                            bean.isOwner, bean.temporaryReason, bean.startTime, bean.endTime
                    ), subscriber);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from request 1 is used. SearchActivity sets both the name and id extras
        // when it returns that result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            item_02.textView02.setText(data.getStringExtra("name"));
            bean.roomerId = data.getStringExtra("id");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        TitleBarInfilater.form(mContext).setTitleText("入住信息").setElevation(5);
        bean = new Bean();

        // The bean must exist before parsing, because setDate(AaDataBean) writes into both the
        // bean and the bound item views.
        json = getIntent().getStringExtra("json");
        if (json != null)
            bean.setDate(new Gson().fromJson(json, RoomerAddressListEntity.AaDataBean.class));

        subscriber = new BaseSubscriber<AddEntity>() {
            @Override
            public void onNext(AddEntity addEntity) {
                super.onNext(addEntity);
                // Any code other than "00" counts as failure and leaves the screen open for
                // another try.
                if (addEntity.code.equals("00")) {
                    sendToast("提交成功!");
                    finish();
                } else {
                    btn_ok.setClickable(true);
                    sendToast("提交失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                btn_ok.setClickable(true);
            }
        };
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    /**
     * Holds the request values. id identifies an existing record for resetRoomer, while roomerId
     * and addressId are used only by addRoomer.
     */
    class Bean {
        public String roomerId, id, addressId, livingMode, residenceLength,
                isOwner, temporaryReason, startTime, endTime;

        /**
         * Returns true if any of the eight add fields is null or empty; StringUtils.isEmpty treats
         * both the same way.
         */
        public boolean addIsEmpty() {
            if (StringUtils.isEmpty(addressId) ||
                    StringUtils.isEmpty(endTime) ||
                    StringUtils.isEmpty(isOwner) ||
                    StringUtils.isEmpty(livingMode) ||
                    StringUtils.isEmpty(residenceLength) ||
                    StringUtils.isEmpty(roomerId) ||
                    StringUtils.isEmpty(startTime) ||
                    StringUtils.isEmpty(temporaryReason)
                    ) return true;
            else return false;
        }

        /**
         * Runs the same test as addIsEmpty without addressId and roomerId, which edit mode never
         * fills.
         */
        public boolean isEmpty() {
            if (StringUtils.isEmpty(endTime) ||
                    StringUtils.isEmpty(isOwner) ||
                    StringUtils.isEmpty(livingMode) ||
                    StringUtils.isEmpty(residenceLength) ||
                    StringUtils.isEmpty(startTime) ||
                    StringUtils.isEmpty(temporaryReason)
                    ) return true;
            else return false;
        }

        /**
         * livingMode, residenceLength and the two times are taken as the displayed text. The YFZGX
         * and JZSY rows are mapped from label to id with name2id. An isOwner id loaded from json
         * is shown as its label and, on submit, goes out as that same id again.
         */
        public void setDate() {
            livingMode = item_03.textView02.getText().toString();
            residenceLength = item_04.textView02.getText().toString();
            isOwner = Dictionary.getInstance().name2id(item_05.textView02.getText().toString(), "YFZGX");
            temporaryReason = Dictionary.getInstance().name2id(item_06.textView02.getText().toString(), "JZSY");
            startTime = item_07.textView02.getText().toString();
            endTime = item_08.textView02.getText().toString();
        }

        /**
         * Loads a stored record. The bean gets the raw ids, and the view shows labels through
         * id2name for the two dictionary rows. addressId and roomerId are left unset here.
         */
        public void setDate(RoomerAddressListEntity.AaDataBean aaDataBean) {
            livingMode = aaDataBean.livingMode;
            residenceLength = aaDataBean.residenceLength;
            isOwner = aaDataBean.isOwner;
            temporaryReason = aaDataBean.temporaryReason;
            startTime = aaDataBean.startTime;
            endTime = aaDataBean.endTime;
            id = aaDataBean.id;

            item_01.textView02.setText(aaDataBean.addressName);
            item_02.textView02.setText(aaDataBean.name);
            item_03.textView02.setText(aaDataBean.livingMode);
            item_04.textView02.setText(aaDataBean.residenceLength);
            item_05.textView02.setText(Dictionary.getInstance().id2name(aaDataBean.isOwner,"YFZGX"));
            item_06.textView02.setText(Dictionary.getInstance().id2name(aaDataBean.temporaryReason,"JZSY"));
            item_07.textView02.setText(aaDataBean.startTime);
            item_08.textView02.setText(aaDataBean.endTime);
        }
    }
}
