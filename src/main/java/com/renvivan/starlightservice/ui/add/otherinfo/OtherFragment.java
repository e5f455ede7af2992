/*
 * Lets the user fill in an Info record through seven clickable ItemView rows and shows each value
 * on that row's textView02. newInstance stores optional JSON in the arguments. init starts from a
 * blank Info and, when JSON is present, hands the parsed record to setInfo, which turns stored ids
 * back into display names. Four rows open option pickers whose callbacks write the chosen id into
 * info, and the region row opens CitySelector. The two free-text rows launch InputActivity from
 * the host activity, whose result has to be passed back through onActivityResult; callers read the
 * edited record with getInfo.
 */
package com.renvivan.starlightservice.ui.add.otherinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.ui.add.InputActivity;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.CitySelector;
import com.renvivan.starlightservice.widget.ItemView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

public class OtherFragment extends BaseFragment {

    /**
     * The record being edited. The click callbacks, setInfo and onActivityResult all share it, and
     * setInfo replaces it whole rather than merging into it.
     */
    private Info info;

    /**
     * These row fields stay null until the binding fills them, so setInfo and every callback below
     * need the view to be bound first.
     */
    @BindView(R.id.item_nationality)
    ItemView item_nationality;
    @BindView(R.id.item_politicalLandscape)
    ItemView item_politicalLandscape;//政治面貌
    @BindView(R.id.item_educationLevel)
    ItemView item_educationLevel;//文化程度名称
    @BindView(R.id.item_maritalStatus)
    ItemView item_maritalStatus;//婚姻状况
    @BindView(R.id.item_huji)
    ItemView item_huji;// 户籍区划名称
    @BindView(R.id.item_xxdz)
    ItemView item_xxdz;// 详细地址
    @BindView(R.id.item_gzdw)
    ItemView item_gzdw;// 工作单位

    @Override
    protected int getLayout() {
        return R.layout.fragment_other;
    }

    /**
     * The JSON is optional: init parses it only when the key holds a non-null string, so passing
     * null gives an empty Info.
     */
    public static OtherFragment newInstance(String json) {
        OtherFragment fragment = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.item_gzdw, R.id.item_xxdz, R.id.item_huji, R.id.item_maritalStatus,
            R.id.item_educationLevel, R.id.item_politicalLandscape, R.id.item_nationality})
    public void onViewClicked(View view) {
        // The intent is built on every click but used only by the two free-text rows, where the
        // type extra names the field so the returned text can be routed.
        Intent intent = new Intent(getActivity(), InputActivity.class);
        switch (view.getId()) {
            case R.id.item_nationality:
                // Picker callbacks store the chosen id, not the label; setInfo later maps ids back
                // to names through Dictionary.
                Utils.optionsPicker(mContext, Dictionary.getInstance().getGJ_list(), item_nationality, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String id) {
                        info.nationality = id;
                    }
                });
                break;
            case R.id.item_politicalLandscape://政治面貌
                // Political status comes from a fixed AppHolder list, and setInfo shows its stored
                // value as is, without id2name.
                Utils.optionsPicker(mContext, AppHolder.POLITICAL_LANDSCAPE, item_politicalLandscape, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String id) {
                        info.politicalLandscape = id;
                    }
                });
                break;
            case R.id.item_educationLevel:// 文化程度名称
                Utils.optionsPicker(mContext, Dictionary.getInstance().getWHCD_list(), item_educationLevel, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String id) {
                        info.educationLevel = id;
                    }
                });
                break;
            case R.id.item_maritalStatus: // 婚姻状况
                Utils.optionsPicker(mContext, Dictionary.getInstance().getHYZK_list(), item_maritalStatus, new Utils.OnSelectorOptions() {
                    @Override
                    public void onBack(String id) {
                        info.maritalStatus = id;
                    }
                });
                break;
            case R.id.item_huji:// 户籍区划名称
                // This callback sets the row text itself from the combined result and keeps the
                // three ids separately, so setInfo can rebuild the label later.
                CitySelector.getInstance().show(mContext).setOnBack(new CitySelector.OnBack() {
                    @Override
                    public void onBack(String provinceId, String cityId, String countryId, String result) {
                        item_huji.textView02.setText(result);
                        info.hjProvinve = provinceId;
                        info.hjCity = cityId;
                        info.hjCountry = countryId;

                    }
                });
                break;
            case R.id.item_xxdz://  详细地址
                intent.putExtra("type", "详细地址");
                // Both free-text rows use request code 2, so only the type extra tells them apart
                // when the result comes back.
                getActivity().startActivityForResult(intent, 2);
                break;
            case R.id.item_gzdw://工作单位
                intent.putExtra("type", "工作单位");
                getActivity().startActivityForResult(intent, 2);
                break;

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fresh Info here means callers get an empty record when no JSON was passed.
        info = new Info();
        if (getArguments() != null) {
            String json = getArguments().getString("json");
            if (json != null) {
                // Gson fills Info's public fields by matching JSON keys to field names; missing
                // keys stay null, and setInfo skips them.
                setInfo(new Gson().fromJson(json, Info.class));
            }
        }
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Refreshes each row whose value is non-empty. Rows for empty fields keep whatever text they
     * already showed, except the region row, which is always rewritten.
     */
    public void setInfo(Info info) {
        this.info = info;
        if (!StringUtils.isEmpty(this.info.nationality)){
            item_nationality.textView02.setText(Dictionary.getInstance().id2name(this.info.nationality,"GJ"));
        }
        if (!StringUtils.isEmpty(this.info.politicalLandscape)){
            item_politicalLandscape.textView02.setText(this.info.politicalLandscape);//政治面貌
        }
        if (!StringUtils.isEmpty(this.info.educationLevel)){
            item_educationLevel.textView02.setText(Dictionary.getInstance().id2name(this.info.educationLevel,"WHCD"));//文化程度名称
        }
        if (!StringUtils.isEmpty(this.info.maritalStatus)){
            item_maritalStatus.textView02.setText(Dictionary.getInstance().id2name(this.info.maritalStatus,"HYZK"));
        }

        // The region label joins the province, city and district names with no separator, so names
        // A, B and C give "ABC". If all three ids are empty, the row is set to an empty string.
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(this.info.hjProvinve)){
            sb.append(CitySelector.getInstance().getName(this.info.hjProvinve));
        }
        if (!StringUtils.isEmpty(this.info.hjCity)){
            sb.append(CitySelector.getInstance().getName(this.info.hjCity));
        }
        if (!StringUtils.isEmpty(this.info.hjCountry)){
            sb.append(CitySelector.getInstance().getName(this.info.hjCountry));
        }
        item_huji.textView02.setText(sb.toString());// 户籍区化名称

        if (!StringUtils.isEmpty(this.info.registeredResidence)){
            item_xxdz.textView02.setText(this.info.registeredResidence);//详细地址
        }
        if (!StringUtils.isEmpty(this.info.organization)){
            item_gzdw.textView02.setText(this.info.organization);//工作单位
        }
    }


    /**
     * field must match the exact type extra sent in onViewClicked, and any other value is ignored.
     * This is a plain method, not the framework callback, so the host activity has to call it.
     */
    public void onActivityResult(String field, String data) {
        switch (field) {
            case "详细地址":
                item_xxdz.textView02.setText(data);
                info.registeredResidence = data;
                break;
            case "工作单位":
                item_gzdw.textView02.setText(data);
                info.organization = data;
                break;
        }
    }

    @Override
    protected IPresenter getPresenter() {
        // No presenter is returned; all state lives in info.
        return null;
    }

    /**
     * Plain string holder that Gson fills. Picker and region fields hold codes, while the address
     * and workplace fields hold free text.
     */
    public static class Info {
        public String nationality;
        public String politicalLandscape;//政治面貌
        public String educationLevel;//文化程度名称
        public String maritalStatus;// 婚姻状况
        public String hjProvinve;//户籍区划名称 省
        public String hjCity;//户籍区划名称 市
        public String hjCountry;//户籍区划名称 区
        public String registeredResidence;//详细地址
        public String organization;//工作单位


        /**
         * Returns true when any checked field is null, so it reports an incomplete record.
         * hjCountry is not checked, and empty strings count as filled.
         */
        public boolean isEmpty() {
            return nationality == null || politicalLandscape == null || educationLevel == null || maritalStatus == null || hjProvinve == null || hjCity == null
                    || registeredResidence == null || organization == null;
        }

    }
}
