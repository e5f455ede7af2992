/*
 * Lists cars, residents or occupancy records in a paged, searchable RecyclerView, choosing which
 * one from the "type" intent extra read in init. A query submit, a pull-to-refresh, an address
 * pick or the adapter's load-more each call search. search builds a page request object for the
 * presenter and blocks further requests until the presenter answers through carList, peopleList,
 * roomerList or error. Those callbacks replace or extend the shown list, tell the adapter whether
 * more pages remain, and advance the shared nowPage counter. The page request classes turn a page
 * index into a start offset with a fixed count of 10, and the nested adapters draw each record and
 * open another screen when it is tapped.
 */
package com.renvivan.starlightservice.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.CarListEntity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.ui.add.AddActivity;
import com.renvivan.starlightservice.ui.manage.set.SetActivity;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.AddressSelector;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ManageContract.View so the presenter can hand results back. Only one of the three
 * adapter and list pairs is created per instance, chosen by type.
 */
public class ManageActivity extends BaseActivity<ManagePresenter> implements ManageContract.View {

    @BindView(R.id.search_manage)
    SearchView search_manage;
    @BindView(R.id.rv_manage)
    RecyclerView rv_manage;
    @BindView(R.id.tv_selector)
    TextView tv_selector;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Each adapter wraps its list, so the lists are changed in place and then notifyDataSetChanged
     * is called; assigning a new list to the field would not reach the adapter. Only the pair
     * matching type is non-null.
     */
    private PeopleAdapter peopleAdapter;
    private List<PeopleListEntity.AaDataBean> peopleList;
    private CarAdapter carAdapter;
    private List<CarListEntity.AaDataBean> carList;
    private RoomerAdapter roomerAdapter;
    private List<RoomerAddressListEntity.AaDataBean> roomerList;

    /**
     * Must be "车辆", "居民" or "入住" for an adapter to be set up; the same value later selects the
     * branch in search and error and the request that is built.
     */
    private String type;

    /**
     * Index of the next page to request. It is reset to 0 for a fresh query, refresh or address
     * pick, and grows by one after each successful page; 0 in a callback means the list is
     * replaced rather than appended to.
     */
    private int nowPage = 0;
    /**
     * Guards against overlapping requests: search sets it, and only error or one of the three list
     * callbacks clear it, so any search call made while a request is in flight is dropped.
     */
    private boolean isSearch = false;
    /**
     * Last submitted query text, kept across refreshes and load-more so later pages use the same
     * filter.
     */
    private String searchStr;
    /**
     * Address filter from the selector, used only for "入住". Together with level it takes
     * precedence over searchStr, and a query submit clears both.
     */
    private String addressId;
    private String level;

    /**
     * Built with this view so its results come back through the ManageContract.View callbacks.
     */
    @Override
    protected ManagePresenter getPresenter() {
        return new ManagePresenter(mContext, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_manage;
    }

    /**
     * Sets up the search box, list and refresh header for the current type, then starts the first
     * load through autoRefresh.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        search_manage.onActionViewExpanded();
        search_manage.setSubmitButtonEnabled(true);
        search_manage.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query starts at the first page and drops any address filter, so the
                // results reflect only the typed text.
                nowPage = 0;
                searchStr = query;
                addressId = null;
                level = null;
                search();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        rv_manage.setLayoutManager(new LinearLayoutManager(mContext));
        // Decides the hint, title, title-bar button and adapter below; the same value routes
        // requests and callbacks later.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "车辆":
                search_manage.setQueryHint("请输入车牌或人名");
                TitleBarInfilater.form(mContext).setTitleText(type + "管理");
                carList = new ArrayList<>();
                carAdapter = new CarAdapter(R.layout.layout_manage_card, carList);
                // Shown by the adapter while carList has no rows, for example after a first page
                // with no data.
                carAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                carAdapter.setEnableLoadMore(true);
                // Reaching the end of rv_manage asks for the next page; search uses nowPage, which
                // the last successful callback has already advanced.
                carAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        search();
                    }
                }, rv_manage);
                rv_manage.setAdapter(carAdapter);
                rv_manage.addItemDecoration(new DecorationUtils.Line());
                break;
            case "居民":
                search_manage.setQueryHint("请输入人名");
                // Residents get an add button that opens AddActivity with no extras, unlike the
                // row tap, which passes the record id as "edit".
                TitleBarInfilater.form(mContext, TitleBarInfilater.IMAGE, TitleBarInfilater.IMAGE)
                        .setTitleText(type + "管理")
                        .setRightImageResId(R.drawable.selector_btn_add)
                        .setRightViewClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, AddActivity.class));
                            }
                        });
                peopleList = new ArrayList<>();
                peopleAdapter = new PeopleAdapter(R.layout.layout_manage_card, peopleList);
                peopleAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                peopleAdapter.setEnableLoadMore(true);
                peopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        search();
                    }
                }, rv_manage);
                rv_manage.setAdapter(peopleAdapter);
                rv_manage.addItemDecoration(new DecorationUtils.Line());
                break;
            case "入住":
                // Only the occupancy list shows the address selector, so addressId and level can
                // only be set for this type.
                tv_selector.setVisibility(View.VISIBLE);
                search_manage.setQueryHint("请输入人名");
                // The add button opens SetActivity without the "json" extra that a tapped row
                // passes.
                TitleBarInfilater.form(mContext, TitleBarInfilater.IMAGE, TitleBarInfilater.IMAGE)
                        .setTitleText(type + "管理")
                        .setRightImageResId(R.drawable.selector_btn_add)
                        .setRightViewClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, SetActivity.class));
                            }
                        });
                roomerList = new ArrayList<>();
                roomerAdapter = new RoomerAdapter(R.layout.layout_manage_card, roomerList);
                roomerAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                roomerAdapter.setEnableLoadMore(true);
                roomerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        search();
                    }
                }, rv_manage);
                rv_manage.setAdapter(roomerAdapter);
                rv_manage.addItemDecoration(new DecorationUtils.Line());
                break;
        }
        // Paging comes from the adapters' load-more, so the refresh layout handles only
        // pull-to-refresh and its own onLoadMore stays empty.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps searchStr and the address filter and reloads from the first page;
                // if a request is already running, search ignores this call.
                nowPage = 0;
                search();
                // Closes the refresh header after a 500 ms delay; the list callbacks also close it
                // as soon as data arrives.
                refreshLayout.finishRefresh(500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Triggers onRefresh above, which loads page 0; no other first load is issued.
        refresh_layout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the list each time the screen resumes, so the search field expanded in
        // init does not keep it.
        rv_manage.setFocusable(true);
        rv_manage.setFocusableInTouchMode(true);
        rv_manage.requestFocus();
    }

    /**
     * Sends one page request for the current type, built from nowPage and the active filter, and
     * shows the loading dialog. The result or failure arrives later through the View callbacks,
     * which clear isSearch.
     */
    private void search() {
        if (!isSearch) {
            search_manage.clearFocus();
            LoadingUtil.getInstance().show(mContext);
            isSearch = true;
            switch (type) {
                case "居民":
                    PeoplePage peoplePage;
                    // An empty query is treated like no query, so the request carries only start
                    // and count.
                    if (searchStr != null && searchStr.length() > 0) {
                        peoplePage = new PeoplePage(searchStr, nowPage + "");
                    } else {
                        peoplePage = new PeoplePage(nowPage + "");
                    }
                    mPresenter.searchPeople(peoplePage);
                    break;
                case "车辆":
                    CarPage carPage;
                    if (searchStr != null && searchStr.length() > 0) {
                        carPage = new CarPage(searchStr, nowPage + "");
                    } else {
                        carPage = new CarPage(nowPage + "");
                    }
                    mPresenter.searchCar(carPage);
                    break;
                case "入住":
                    RoomerPage roomerPage;
                    // Filter order for occupancy: the address pair if both parts are set, else the
                    // query text, else no filter.
                    if (addressId != null && level != null) {
                        roomerPage = new RoomerPage(addressId, level, nowPage + "");
                    } else if (searchStr != null && searchStr.length() > 0) {
                        roomerPage = new RoomerPage(searchStr, nowPage + "");
                    } else {
                        roomerPage = new RoomerPage(nowPage + "");
                    }
                    mPresenter.searchRoomer(roomerPage);
                    break;
            }
        }
    }

    /**
     * Marks the refresh as failed and lifts the guard so the next search can run. nowPage is left
     * unchanged, so a retry asks for the same page.
     */
    @Override
    public void error(String msg) {
        refresh_layout.finishRefresh(false);
        isSearch = false;
        // On page 0 the adapter was not loading more, so only a later page needs loadMoreFail to
        // put its footer into the failed state.
        if (nowPage != 0) {
            switch (type) {
                case "居民":
                    peopleAdapter.loadMoreFail();
                    break;
                case "车辆":
                    carAdapter.loadMoreFail();
                    break;
                case "入住":
                    roomerAdapter.loadMoreFail();
                    break;
            }
        }
    }

    /**
     * Handles a car page: the first page replaces the list and later pages append to it, then
     * nowPage moves on for the next load-more.
     */
    @Override
    public void carList(CarListEntity entity) {
        refresh_layout.finishRefresh(true);
        isSearch = false;
        if (nowPage == 0) {
            carList.clear();
            carList.addAll(entity.aaData);
        } else {
            carList.addAll(entity.aaData);
        }
        // Ends paging once every record is shown, counting 10 rows for each earlier page. With
        // nowPage 2, 5 rows and 25 total, 20 + 5 = 25, so loadMoreEnd stops further requests. With
        // nowPage 1, 10 rows and 25 total, 10 + 10 = 20, so loading stays enabled.
        if ((nowPage * 10 + entity.iTotalDisplayRecords) == entity.iTotalRecords) {
            carAdapter.loadMoreEnd();
        } else {
            carAdapter.loadMoreComplete();
        }
        carAdapter.notifyDataSetChanged();
        // Incremented after the check above, which needs the index of the page just received.
        nowPage += 1;
    }

    /**
     * Same flow as carList for residents, including the end-of-data check against iTotalRecords.
     */
    @Override
    public void peopleList(PeopleListEntity entity) {
        refresh_layout.finishRefresh(true);
        isSearch = false;
        if (nowPage == 0) {
            peopleList.clear();
            peopleList.addAll(entity.aaData);
        } else {
            peopleList.addAll(entity.aaData);
        }
        if ((nowPage * 10 + entity.iTotalDisplayRecords) == entity.iTotalRecords) {
            peopleAdapter.loadMoreEnd();
        } else {
            peopleAdapter.loadMoreComplete();
        }
        peopleAdapter.notifyDataSetChanged();
        nowPage += 1;
    }

    /**
     * Same flow as carList for occupancy records.
     */
    @Override
    public void roomerList(RoomerAddressListEntity entity) {
        refresh_layout.finishRefresh(true);
        isSearch = false;
        if (nowPage == 0) {
            roomerList.clear();
            roomerList.addAll(entity.aaData);
        } else {
            roomerList.addAll(entity.aaData);
        }
        if ((nowPage * 10 + entity.iTotalDisplayRecords) == entity.iTotalRecords) {
            roomerAdapter.loadMoreEnd();
        } else {
            roomerAdapter.loadMoreComplete();
        }
        roomerAdapter.notifyDataSetChanged();
        nowPage += 1;
    }

    // View Event
    @OnClick({R.id.tv_selector})
    public void onViewClicked(View view) {
        // Only tv_selector is bound to this handler.
        switch (view.getId()) {
            case R.id.tv_selector:
                // The chosen address replaces the filter and reloads from page 0. searchStr is
                // kept but goes unused while addressId and level are both set.
                AddressSelector.getInstance().show(mContext, new AddressSelector.OnSelector() {
                    @Override
                    public void selector(String addressId, String level, String addressName) {
                        ManageActivity.this.addressId = addressId;
                        ManageActivity.this.level = level;
                        nowPage = 0;
                        search();
                    }
                }, true);
                break;
        }
    }

    /**
     * Request body for occupancy searches. Each constructor sets one filter form plus start = page
     * × 10 and count 10, so page "3" gives start "30". page must be numeric for parseInt; search
     * passes nowPage + "".
     */
    class RoomerPage {

        public RoomerPage(String page) {
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public RoomerPage(String name, String page) {
            this.name = name;
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public RoomerPage(String addressId, String level, String page) {
            this.addressId = addressId;
            this.level = level;
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public String addressId;
        public String level;
        public String name;

        public String start; // 记录开始位置
        public String count; // 记录个数
    }

    /**
     * Request body for resident searches, with an optional name and the same start and count rule
     * as RoomerPage.
     */
    class PeoplePage {

        public PeoplePage(String page) {
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public PeoplePage(String name, String page) {
            this.name = name;
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public String name; // 姓名
        public String start; // 记录开始位置
        public String count; // 记录个数
    }

    /**
     * Request body for car searches; keyword is optional, and page "1" gives start "10" with count
     * "10".
     */
    class CarPage {

        public CarPage(String keyword, String page) {
            this.keyword = keyword;
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public CarPage(String page) {
            this.start = Integer.parseInt(page) * 10 + "";
            this.count = "10";
        }

        public String keyword; // 关键字在人名和车牌号中查询
        public String start; // 记录开始位置
        public String count; // 记录个数
    }

    /**
     * Binds a car row. The plate is the title, the car type is translated through Dictionary with
     * the "CLLX" code, and the other fields are shown raw; a tap calls Utils.gotoInfo for "车辆"
     * with the plate.
     */
    class CarAdapter extends BaseQuickAdapter<CarListEntity.AaDataBean, BaseViewHolder> {

        public CarAdapter(int layoutResId, @Nullable List<CarListEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CarListEntity.AaDataBean item) {
            helper.setText(R.id.tv_name, item.carNumber)
                    .setVisible(R.id.iv_img, false)
                    .setText(R.id.tv_info, "车类型:" + Dictionary.getInstance().id2name(item.carType, "CLLX") + "    卡类型:" + item.cardType
                            + "\n过期状态:" + item.validStatus + "    停车卡有效期:" + item.validDate);
            ((TextView) helper.getView(R.id.tv_info)).setLineSpacing(0f, 1.4f);
            // setVisible(false) above only makes the image invisible; GONE also frees its space
            // for the text.
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.gotoInfo(ManageActivity.this, "车辆", item.carNumber);
                }
            });
        }
    }

    /**
     * Binds a resident row with sex translated via the "XB" dictionary code; a tap opens
     * AddActivity with the row's roomerId under "edit".
     */
    class PeopleAdapter extends BaseQuickAdapter<PeopleListEntity.AaDataBean, BaseViewHolder> {

        public PeopleAdapter(int layoutResId, @Nullable List<PeopleListEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleListEntity.AaDataBean item) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_info, "性别:" + Dictionary.getInstance().id2name(item.sex, "XB") + "\n身份证:" + item.idCardNo);
            ((TextView) helper.getView(R.id.tv_info)).setLineSpacing(0f, 1.4f);
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddActivity.class);
                    intent.putExtra("edit", item.roomerId);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds an occupancy row; a tap sends the whole item to SetActivity as a Gson JSON string
     * under "json".
     */
    class RoomerAdapter extends BaseQuickAdapter<RoomerAddressListEntity.AaDataBean, BaseViewHolder> {

        public RoomerAdapter(int layoutResId, @Nullable List<RoomerAddressListEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RoomerAddressListEntity.AaDataBean item) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_info, "身份证:" + item.idCardNo + "\n所在房屋:" + item.addressName);
            ((TextView) helper.getView(R.id.tv_info)).setLineSpacing(0f, 1.4f);
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SetActivity.class);
                    intent.putExtra("json", new Gson().toJson(item));
                    startActivity(intent);
                }
            });
        }
    }
}
