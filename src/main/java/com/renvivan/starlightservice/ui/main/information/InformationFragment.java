/*
 * Runs a keyword search and lists the results, which are residents, cars or addresses. Pressing
 * the keyboard's search action in the title bar's edit box calls search(). search() posts the
 * keyword through HttpHolder to the one shared subscriber. That subscriber's onNext parses the
 * reply into a QueryEntity, fills rv_query with one of three adapters and collapses the app bar. A
 * listener on the app bar's offset cross-fades tv_shequsousuo against the title bar's left image.
 * init must run before search(), because search() uses builder and subscriber and init sets both.
 */
package com.renvivan.starlightservice.ui.main.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.QueryEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.building.BuildingActivity;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.LoginHolder;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.tv_shequsousuo)
    TextView tv_shequsousuo;
    @BindView(R.id.rv_query)
    RecyclerView rv_query;
    /**
     * Holds the title bar. Its center view is used as the search EditText and its left view as the
     * button that expands the header again. Both search() and the offset listener read it.
     */
    private TitleBarInfilater.Builder builder;
    /**
     * One instance serves every search, including the repeat after a re-login. The retried flag it
     * carries therefore lasts from one request to the next.
     */
    private BaseSubscriber<ResponseBody> subscriber;

    @Override
    protected int getLayout() {
        return R.layout.fragment_information;
    }


    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The center slot is built as EDIT. The casts of view_center to EditText below rely on
        // that choice.
        builder = TitleBarInfilater.form(mContext, R.id.tool_bar_info, TitleBarInfilater.EDIT, TitleBarInfilater.IMAGE, TitleBarInfilater.NONE)
                .setElevation(5)
                .setLeftImageResId(R.drawable.info_icon_return_default);
        builder.setLayoutBackground(R.color.transparent)
                .setToolbarBackground(R.color.transparent).view_center.setBackgroundResource(R.drawable.bg_archives);
        builder.setTitleTextColor(R.color.MainTextColor)
                .setTitleTextSize(14)
                .setLeftViewClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Brings the header back into view. The offset listener keeps this button
                        // clickable only while the bar is not fully expanded.
                        appbar_layout.setExpanded(true, true);
                    }
                });
        ((EditText) builder.view_center).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    KeyboardUtils.hideSoftInput(mContext);
                    return true;
                }
                return false;
            }
        });
        // Stops the edit box from holding focus when the screen opens.
        builder.view_center.clearFocus();
        rv_query.setLayoutManager(new LinearLayoutManager(mContext));
        rv_query.addItemDecoration(new DecorationUtils.Line());
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int range = appBarLayout.getTotalScrollRange();
                // An offset of 0 means the header is fully expanded. The search label is then
                // fully shown, and the left button is hidden and cannot be clicked.
                if (verticalOffset == 0) {
                    tv_shequsousuo.setAlpha(1f);
                    builder.view_left.setAlpha(0f);
                    builder.view_left.setClickable(false);
                } else {
                    //0-1
                    float v = 1f * (range - Math.abs(verticalOffset)) / range;
                    tv_shequsousuo.setAlpha(v);
                    builder.view_left.setAlpha(1 - v);
                    builder.view_left.setClickable(true);
                }
            }
        });
        subscriber = new BaseSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                // Any reply that reaches onNext resets the flag. A later 404 can then start a new
                // re-login.
                retried = false;
                String json = null;
                try {
                    json = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A body that cannot be read, or has 10 characters or fewer, is dropped without
                // parsing and without a message.
                if (json != null && json.length() > 10) {
                    json.replace("json.contains(\"\\\"addressList\\\": [],\")", "");
                    json.replace("json.contains(\"\\\"roomerList\\\": [],\")", "");
                    json.replace("\"carList\": []", "");
                    QueryEntity entity = new Gson().fromJson(json, QueryEntity.class);
                    // Only code "00" is handled. Any other code leaves the current list in place
                    // and shows nothing.
                    if (entity.code.equals("00")) {
                        // The lists are checked in the order roomer, car, address, and only the
                        // first non-empty one is shown. A reply with 2 roomers and 3 cars shows
                        // just the 2 roomers.
                        if (entity.ResultMap.roomerList != null && entity.ResultMap.roomerList.size() > 0) {
                            rv_query.setAdapter(new PeopleAdapter(R.layout.item_search_list, entity.ResultMap.roomerList));
                            // Collapsing the bar also moves the offset, which fades in the left
                            // button.
                            appbar_layout.setExpanded(false, true);
                        } else if (entity.ResultMap.carList != null && entity.ResultMap.carList.size() > 0) {
                            rv_query.setAdapter(new CarAdapter(R.layout.item_search_list, entity.ResultMap.carList));
                            appbar_layout.setExpanded(false, true);
                        } else if (entity.ResultMap.addressList != null && entity.ResultMap.addressList.size() > 0) {
                            rv_query.setAdapter(new BuildingAdapter(R.layout.item_search_list, entity.ResultMap.addressList));
                            appbar_layout.setExpanded(false, true);
                        } else {
                            sendToast("没有搜索到结果!");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A 404 is handled as an expired login. After a successful re-login, the keyword
                // currently in the box is searched again, once until an answer arrives; a failed
                // re-login does nothing.
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    // The flag is set before reLogin, so a 404 from the repeated search does not
                    // start another re-login.
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity entity) {
                            // Reads the box again, so a keyword edited in the meantime is the one
                            // that gets sent.
                            search();
                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }
            }
        };

    }

    private void search() {
        // An empty key sends no request and shows no loading dialog.
        String key = ((EditText) builder.view_center).getText().toString();
        if (key != null && key.length() > 0) {
            LoadingUtil.getInstance().show(mContext);
            // The Query object becomes the request body via getBody. The loading dialog shown just
            // above is left to the subscriber's base handling.
            HttpHolder.getInstance().request(HttpHolder.service.query(getBody(new Query(key))), subscriber);
        }
    }

    /**
     * The request payload, carrying a single keyword field.
     */
    class Query {
        String keyword;

        public Query(String key) {
            keyword = key;
        }
    }

    class PeopleAdapter extends BaseQuickAdapter<QueryEntity.ResultMapBean.RoomerListBean, BaseViewHolder> {

        public PeopleAdapter(int layoutResId, @Nullable List<QueryEntity.ResultMapBean.RoomerListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryEntity.ResultMapBean.RoomerListBean item) {
            // The info line is the address followed by the car number on a second line. A null car
            // number gives the address alone.
            helper.setImageResource(R.id.iv_image, R.drawable.info_icon_person_deault)
                    .setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_info, item.completeAddreass + (item.carNumber == null ? "" : ("\n" + item.carNumber)));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A resident is opened by its roomerId.
                    Utils.gotoInfo(getActivity(), "居民", item.roomerId);
                }
            });
        }
    }

    class CarAdapter extends BaseQuickAdapter<QueryEntity.ResultMapBean.CarListBean, BaseViewHolder> {

        public CarAdapter(int layoutResId, @Nullable List<QueryEntity.ResultMapBean.CarListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryEntity.ResultMapBean.CarListBean item) {
            helper.setImageResource(R.id.iv_image, R.drawable.info_icon_car_default)
                    .setText(R.id.tv_name, item.carNumber)
                    .setText(R.id.tv_info, "车主  " + item.name + "\n" + item.validTime);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A car is opened by its carNumber, which is the only key this item passes.
                    Utils.gotoInfo(getActivity(), "车辆", item.carNumber);
                }
            });
        }
    }

    class BuildingAdapter extends BaseQuickAdapter<QueryEntity.ResultMapBean.AddressListBean, BaseViewHolder> {

        public BuildingAdapter(int layoutResId, @Nullable List<QueryEntity.ResultMapBean.AddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryEntity.ResultMapBean.AddressListBean item) {
            helper.setImageResource(R.id.iv_image, R.drawable.info_icon_house_default)
                    .setText(R.id.tv_name, item.addressName)
                    .setText(R.id.tv_info, item.completeAddressName);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent takes the adapter's context but is started by the fragment. The
                    // address is passed under the "addressId" extra.
                    Intent intent = new Intent(BuildingAdapter.this.mContext, BuildingActivity.class);
                    intent.putExtra("addressId", item.addressId);
                    startActivity(intent);
                }
            });
        }
    }
}
