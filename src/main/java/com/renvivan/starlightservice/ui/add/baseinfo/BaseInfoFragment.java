/*
 * Shows and edits a person's basic details as a form of ItemView rows, keeping every value in one
 * shared Info object. Initial values come as a JSON string in the arguments, which init parses and
 * pushes to the rows through setInfo. Each row click in onViewClicked opens one of three things: a
 * picker, the image album with an upload, or the host activity's text-input screen. Picker
 * callbacks write straight into info, while typed text returns through onActivityResult(type,
 * result), matched by the same type label that was put into the Intent. Callers read the edited
 * data back with getInfo.
 */
package com.renvivan.starlightservice.ui.add.baseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.HeadEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.add.InputActivity;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.AddressSelector;
import com.renvivan.starlightservice.widget.ItemView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseInfoFragment extends BaseFragment {
    /**
     * Single model edited by every row callback; init always creates one, so it is non-null after
     * init even without arguments.
     */
    private Info info;
    @BindView(R.id.item_image)
    ItemView item_image;
    @BindView(R.id.item_name)
    ItemView item_name;
    @BindView(R.id.item_sex)
    ItemView item_sex;
    @BindView(R.id.item_nation)
    ItemView item_nation;
    @BindView(R.id.item_birthday)
    ItemView item_birthday;
    @BindView(R.id.item_phone)
    ItemView item_phone;
    @BindView(R.id.item_idCardNo)
    ItemView item_idCardNo;
    @BindView(R.id.item_addressId)
    ItemView item_addressId;
    @BindView(R.id.item_profession)
    ItemView item_profession;
    @BindView(R.id.item_livingMode)
    ItemView item_livingMode;
    @BindView(R.id.item_residenceLength)
    ItemView item_residenceLength;
    @BindView(R.id.item_isOwner)
    ItemView item_isOwner;
    @BindView(R.id.item_temporaryReason)
    ItemView item_temporaryReason;
    @BindView(R.id.item_username)
    ItemView item_username;
    @BindView(R.id.item_password)
    ItemView item_password;

    /**
     * Returns the live object, not a copy, so edits made in this fragment after the call are still
     * visible to the caller.
     */
    public Info getInfo() {
        return info;
    }

    /**
     * Replaces the model and refreshes the rows. It reads the bound ItemView fields, so it must
     * run after views are bound, and a null info throws NullPointerException at the first field
     * check. A null or empty field leaves its row's existing text untouched rather than clearing
     * it, and username and password are stored but never shown here.
     */
    public void setInfo(Info info) {
        this.info = info;
        if (!StringUtils.isEmpty(this.info.image)) {
            // The stored image value is a path, turned into a full URL by putting the file-host
            // prefix before Utils.resetUrlPath of it; the upload callback builds the URL the same
            // way.
            Glide.with(mContext).load("http://files.example/" + Utils.resetUrlPath(this.info.image))
                    .into(item_image.imageView2);
        }
        if (!StringUtils.isEmpty(this.info.name)) {
            item_name.textView02.setText(this.info.name);
        }
        if (!StringUtils.isEmpty(this.info.sex)) {
            // sex, nation, profession and isOwner hold dictionary ids and are shown as names via
            // id2name with their category codes "XB", "MZ", "ZYLB" and "YFZGX"; livingMode and
            // residenceLength below are shown exactly as stored.
            item_sex.textView02.setText(Dictionary.getInstance().id2name(this.info.sex, "XB"));
        }
        if (!StringUtils.isEmpty(this.info.nation)) {
            item_nation.textView02.setText(Dictionary.getInstance().id2name(this.info.nation, "MZ"));
        }
        if (!StringUtils.isEmpty(this.info.birthday)) {
            item_birthday.textView02.setText(this.info.birthday);
        }
        if (!StringUtils.isEmpty(this.info.phone)) {
            item_phone.textView02.setText(this.info.phone);
        }
        if (!StringUtils.isEmpty(this.info.idCardNo)) {
            item_idCardNo.textView02.setText(this.info.idCardNo);
        }
        // The row shows addressName, but the address picker updates only addressId, so addressName
        // keeps whatever the JSON supplied.
        if (!StringUtils.isEmpty(this.info.addressName)) {
            item_addressId.textView02.setText(this.info.addressName);
        }
        if (!StringUtils.isEmpty(this.info.profession)) {
            item_profession.textView02.setText(Dictionary.getInstance().id2name(this.info.profession, "ZYLB"));
        }
        if (!StringUtils.isEmpty(this.info.livingMode)) {
            item_livingMode.textView02.setText(this.info.livingMode);
        }
        if (!StringUtils.isEmpty(this.info.residenceLength)) {
            item_residenceLength.textView02.setText(this.info.residenceLength);
        }
        if (!StringUtils.isEmpty(this.info.isOwner)) {
            item_isOwner.textView02.setText(Dictionary.getInstance().id2name(this.info.isOwner, "YFZGX"));
        }
        if (!StringUtils.isEmpty(this.info.temporaryReason)) {
            item_temporaryReason.textView02.setText(this.info.temporaryReason);
        }
    }

    /**
     * Carries the initial data as a JSON string under the "json" key, which init reads back; a
     * null json leaves init's fresh empty Info in place.
     */
    public static BaseInfoFragment newInstance(String json) {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_info;
    }

    /**
     * No presenter: all work happens in this fragment and its callbacks.
     */
    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.item_image, R.id.item_name, R.id.item_sex, R.id.item_nation, R.id.item_birthday,
            R.id.item_phone, R.id.item_idCardNo, R.id.item_addressId, R.id.item_profession,
            R.id.item_livingMode, R.id.item_residenceLength, R.id.item_isOwner, R.id.item_temporaryReason,
            R.id.item_username, R.id.item_password})
    public void onViewClicked(View view) {
        // Built up front for every click, though only the text-input cases use it.
        Intent intent = new Intent(getActivity(), InputActivity.class);
        switch (view.getId()) {
            case R.id.item_image: {
                // Opens the album for one image with the camera option and four columns;
                // singleChoice is why the result handler reads only index 0.
                Album.image(this)
                        .singleChoice()
                        .camera(true)
                        .columnCount(4)
                        .afterFilterVisibility(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull final ArrayList<AlbumFile> result) {
                                // When the response has a url, it becomes info.image and the
                                // avatar reloads. A null url leaves info.image unchanged and only
                                // shows a failure toast, and errors go to the base subscriber's
                                // handling.
                                BaseSubscriber subscriber = new BaseSubscriber<HeadEntity>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(HeadEntity headEntity) {
                                        super.onNext(headEntity);
                                        if (headEntity.url != null) {
                                            sendToast("上传成功");
                                            info.image = headEntity.url;
                                            Glide.with(mContext)
                                                    .load("http://files.example/" + Utils.resetUrlPath(headEntity.url))
                                                    .into(item_image.imageView2);
                                        } else {
                                            sendToast("上传失败");
                                        }
                                    }
                                };
                                // Sends the chosen file as a multipart part whose form field name
                                // and file name are both the file's own name, e.g. "a.jpg" for
                                // both.
                                File file = new File(result.get(0).getPath());
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestFile);
                                // The response arrives asynchronously through the subscriber
                                // above, so info.image changes only after the request finishes.
                                HttpHolder.getInstance().request(HttpHolder.service.updateHead(body), subscriber);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {

                            }
                        })
                        .start();
            }
            break;
            case R.id.item_name: {
                intent.putExtra("type", "姓名");
                // Launched from the host activity with request code 1, so the result goes to the
                // activity rather than this fragment's framework callback. The "type" extra is the
                // label onActivityResult(type, result) switches on, and the two strings must match
                // exactly.
                getActivity().startActivityForResult(intent, 1);
            }
            break;
            case R.id.item_sex: {
                // Whatever value the picker hands back is written into info.sex; setInfo treats
                // this same field as a dictionary id.
                Utils.optionsPicker(mContext, Dictionary.getInstance().getXB_list(), item_sex, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.sex = value;
                    }
                });
            }
            break;
            case R.id.item_nation: {
                Utils.optionsPicker(mContext, Dictionary.getInstance().getMZ_list(), item_nation, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.nation = value;
                    }
                });
            }
            break;
            case R.id.item_birthday: {
                TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Keeps the first ten characters of TimeUtils' default yyyy-MM-dd HH:mm:ss
                        // format, i.e. the yyyy-MM-dd date, for both the row and info.birthday.
                        String value = TimeUtils.millis2String(date.getTime()).substring(0, 10);
                        item_birthday.textView02.setText(value);
                        info.birthday = value;
                    }
                });
                // The six flags select year, month, day, hour, minute and second, so only the date
                // wheels show; tapping outside dismisses without a change.
                pvTime.setType(new boolean[]{true, true, true, false, false, false})
                        .setOutSideCancelable(true);
                pvTime.build().show();
            }
            break;
            case R.id.item_phone: {
                intent.putExtra("type", "手机号");
                getActivity().startActivityForResult(intent, 1);
            }
            break;
            case R.id.item_idCardNo: {
                intent.putExtra("type", "身份证号");
                getActivity().startActivityForResult(intent, 1);
            }
            break;
            case R.id.item_addressId: {
                AddressSelector.getInstance().show(mContext, new AddressSelector.OnSelector() {
                    @Override
                    public void selector(String addressId, String area, String addressName) {
                        item_addressId.textView02.setText(addressName);
                        // Only the id and the display name are used; area is ignored and
                        // info.addressName is not updated.
                        info.addressId = addressId;
                    }
                }, false);
            }
            break;
            case R.id.item_profession: {
                Utils.optionsPicker(mContext, Dictionary.getInstance().getZYLB_list(), item_profession, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.profession = value;
                    }
                });
            }
            break;
            case R.id.item_livingMode: {
                // Options come from the fixed AppHolder list rather than the dictionary, matching
                // setInfo showing this field without id2name.
                Utils.optionsPicker(mContext, AppHolder.LIVING_MODE, item_livingMode, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.livingMode = value;
                    }
                });
            }
            break;
            case R.id.item_residenceLength: {
                Utils.optionsPicker(mContext, AppHolder.RESIDENCE_LENGTH, item_residenceLength, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.residenceLength = value;
                    }
                });
            }
            break;
            case R.id.item_isOwner: {
                Utils.optionsPicker(mContext, Dictionary.getInstance().getYFZGX_list(), item_isOwner, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String value) {
                        info.isOwner = value;
                    }
                });
            }
            break;
            case R.id.item_temporaryReason: {
                intent.putExtra("type", "居住事由");
                getActivity().startActivityForResult(intent, 1);
            }
            break;
            case R.id.item_username: {
                intent.putExtra("type", "用户名");
                getActivity().startActivityForResult(intent, 1);
            }
            break;
            case R.id.item_password: {
                intent.putExtra("type", "密码");
                getActivity().startActivityForResult(intent, 1);
            }
            break;
        }
    }

    /**
     * Starts from an empty Info so every callback has an object to write into, then replaces it
     * via setInfo when the "json" argument is present. Gson fills only the fields named in the
     * JSON, and the rest stay null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        info = new Info();
        if (getArguments() != null) {
            String json = getArguments().getString("json");
            if (json != null) {
                setInfo(new Gson().fromJson(json, Info.class));
            }
        }
    }

    /**
     * 获取 InputActivity 传来的参数
     */
    public void onActivityResult(String type, String result) {
        // The labels are the same strings put into the Intent's "type" extra in onViewClicked. An
        // unknown label does nothing, and a null type throws NullPointerException from the string
        // switch.
        switch (type) {
            case "姓名": {
                item_name.textView02.setText(result);
                info.name = result;
            }
            break;
            case "手机号": {
                item_phone.textView02.setText(result);
                info.phone = result;
            }
            break;
            case "身份证号": {
                item_idCardNo.textView02.setText(result);
                info.idCardNo = result;
            }
            break;
            case "居住事由": {
                item_temporaryReason.textView02.setText(result);
                info.temporaryReason = result;
            }
            break;
            case "用户名": {
                item_username.textView02.setText(result);
                info.username = result;
            }
            break;
            case "密码": {
                item_password.textView02.setText(result);
                info.password = result;
            }
            break;
        }
    }

    /**
     * Plain data holder filled by Gson from the "json" argument and by the row callbacks; its
     * field names must match the JSON keys.
     */
    public static class Info {
        public String name;
        public String image;
        public String sex;
        public String nation;
        public String birthday;
        public String phone;
        public String idCardNo;
        public String addressId;
        public String addressName;
        public String profession;
        public String residenceLength;
        public String livingMode;
        public String isOwner;
        public String temporaryReason;
        public String username;
        public String password;

        /**
         * 做必填内容是否有值的判断  即如果任一必填项为null 则判定此数据类没有值
         */
        public boolean isEmpty() {
            // The required fields are image, name, sex, nation, birthday, phone, idCardNo and
            // profession, and any null one makes this true. An empty string counts as filled, and
            // addressId, livingMode, residenceLength, isOwner, temporaryReason, username and
            // password are not checked. Example: all eight set but profession null gives true.
            return this.image == null ||
                    this.name == null ||
                    this.sex == null ||
                    this.nation == null ||
                    this.birthday == null ||
                    this.phone == null ||
                    this.idCardNo == null ||
                    this.profession == null;
        }
    }
}
