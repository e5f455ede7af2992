/*
 * Shows paged in/out records for either people or vehicles, chosen by the "type" extra, in one
 * RecyclerView. Every query path ends in search(): keyword typing or submit, time pickers, reset,
 * load-more and the first start. search() packs the current keyword, time range and page into a
 * Body and hands it to the presenter, which answers through peoplePage, carPage or error. The
 * fields name, startTime, endTime, nowPage and isSearch hold the shared query state, and nowPage
 * advances only when a page arrives. Body reads the static type, so init must set it before any
 * search.
 */
package com.renvivan.starlightservice.ui.iorecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.entity.CarPageEntity;
import com.renvivan.starlightservice.entity.PeoplePageEntity;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IORecordActivity extends BaseActivity<IORecordPresenter> implements IORecordContract.View {
    @BindView(R.id.search_record)
    SearchView search_record;
    @BindView(R.id.rv_io_record)
    RecyclerView rv_io_record;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    /**
     * Static so the nested Body constructors can pick between the name and carNumber fields; every
     * init overwrites it with that screen's type, 人员 or 车辆.
     */
    public static String type;
    /**
     * Backing lists handed to the adapters; only the one matching type is created and the other
     * stays null.
     */
    private List<PeoplePageEntity.AaDataBean> peoplePages;
    private List<CarPageEntity.AaDataBean> carPages;
    private PeopleAdapter peopleAdapter;
    private CarAdapter carAdapter;
    /**
     * Keyword filter; null or empty means no keyword. startTime and endTime are sent only when
     * both are set.
     */
    private String name;
    private String startTime;
    private String endTime;
    /**
     * Zero-based index of the next page to request; a page holds 10 rows, so page n starts at row
     * n*10. It is reset to 0 for a new query and incremented after each page is applied.
     */
    private int nowPage = 0;
    /**
     * True while a request is in flight; search() does nothing while it is set, so repeated
     * load-more or typing events cannot send overlapping requests.
     */
    private boolean isSearch = false;

    @Override
    protected IORecordPresenter getPresenter() {
        return new IORecordPresenter(mContext, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Expected to be 人员 or 车辆; the title, the hint and the adapter switch below all depend on
        // it, and any other value sets up no adapter.
        type = getIntent().getStringExtra("type");
        TitleBarInfilater.form(mContext)
                .setElevation(5)
                .setTitleText(type + "出入记录");
        search_record.setQueryHint("输入" + type + "关键词");
        // Shows the search field expanded rather than collapsed to an icon.
        search_record.onActionViewExpanded();
        search_record.setSubmitButtonEnabled(true);
        search_record.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts from page 0 and also takes the times shown on the
                // labels. A label still showing its placeholder text leaves the matching time as
                // it was.
                nowPage = 0;
                name = query;
                if (!tv_start_time.getText().toString().equals("起始时间")) {
                    startTime = tv_start_time.getText().toString();
                }
                if (!tv_over_time.getText().toString().equals("结束时间")) {
                    endTime = tv_over_time.getText().toString();
                }
                search();
                search_record.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text reloads the unfiltered page 0 at once. Other edits only store
                // the keyword, which goes out with the next search of any kind.
                if (newText.isEmpty()) {
                    nowPage = 0;
                    name = null;
                    search();
                } else {
                    name = newText;
                }
                return true;
            }
        });
        rv_io_record.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more on either adapter calls search(), which requests the nowPage already advanced
        // by the last page received.
        switch (type) {
            case "人员":
                peoplePages = new ArrayList<>();
                peopleAdapter = new PeopleAdapter(R.layout.item_io_record, peoplePages);
                peopleAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                peopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        search();
                    }
                }, rv_io_record);
                rv_io_record.setAdapter(peopleAdapter);
                break;
            case "车辆":
                carPages = new ArrayList<>();
                carAdapter = new CarAdapter(R.layout.item_io_record, carPages);
                carAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                carAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        search();
                    }
                }, rv_io_record);
                rv_io_record.setAdapter(carAdapter);
                break;
        }
        rv_io_record.addItemDecoration(new DecorationUtils.Line());
        // Initial load: page 0 with no filters, since name and both times are still null.
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the start-time label on every resume.
        tv_start_time.setFocusable(true);
        tv_start_time.setFocusableInTouchMode(true);
        tv_start_time.requestFocus(); //获取焦点 光标出现
    }

    @OnClick({R.id.tv_start_time, R.id.tv_over_time, R.id.tv_reset})
    public void onViewClicked(View view) {
        // Hides any keyboard left open by the search field before showing a picker or resetting.
        KeyboardUtils.hideSoftInput(mContext);
        switch (view.getId()) {
            case R.id.tv_start_time:
                Utils.selectorTime(mContext, new Utils.OnSelectorTime() {
                    @Override
                    public void onBack(String time) {
                        // Only the first 13 characters of the picked time are shown and sent.
                        // Picking a start time does not search by itself; it is used by the next
                        // search.
                        tv_start_time.setText(time.substring(0, 13));
                        startTime = time.substring(0, 13);
                    }
                });
                break;
            case R.id.tv_over_time:
                Utils.selectorTime(mContext, new Utils.OnSelectorTime() {
                    @Override
                    public void onBack(String time) {
                        tv_over_time.setText(time.substring(0, 13));
                        // Picking the end time starts a new search from page 0; the time filter is
                        // included only if a start time was also picked.
                        endTime = time.substring(0, 13);
                        nowPage = 0;
                        search();
                    }
                });
                break;
            case R.id.tv_reset:
                // Restores the placeholder labels and clears every filter, then reloads page 0.
                tv_start_time.setText("起始时间");
                tv_over_time.setText("结束时间");
                startTime = null;
                endTime = null;
                name = null;
                search_record.setQuery("", false);
                nowPage = 0;
                search();
                break;
        }
    }

    /**
     * Picks the Body constructor by which filters are present: keyword and both times, keyword
     * only, both times only, or none. A single time without the other is dropped. Example: name
     * "abc", startTime set and endTime null gives Body(page, "abc").
     */
    private void search() {
        if (!isSearch) {
            LoadingUtil.getInstance().show(mContext);
            isSearch = true;
            Body body;
            if (!StringUtils.isEmpty(name) && startTime != null && endTime != null) {
                body = new Body(String.valueOf(nowPage), name, startTime, endTime);
            } else if (!StringUtils.isEmpty(name)) {
                body = new Body(String.valueOf(nowPage), name);
            } else if (startTime != null && endTime != null) {
                body = new Body(String.valueOf(nowPage), startTime, endTime);
            } else {
                body = new Body(String.valueOf(nowPage));
            }
            request(body);
        }
    }

    /**
     * Routes the Body to the presenter call for the current type; the answer returns through
     * peoplePage, carPage or error.
     */
    private void request(Body body) {
        switch (type) {
            case "人员":
                mPresenter.peoplePage(body);
                break;
            case "车辆":
                mPresenter.carPage(body);
                break;
        }
    }

    /**
     * The in-flight flag is cleared and a later page marks the adapter's load-more as failed.
     * nowPage and the list are unchanged, so the next search retries the same page.
     */
    @Override
    public void error(String msg) {
        isSearch = false;
        // On page 0 no load-more is pending, so the adapter is left as it is.
        if (nowPage != 0) {
            switch (type) {
                case "人员":
                    peopleAdapter.loadMoreFail();
                    break;
                case "车辆":
                    carAdapter.loadMoreFail();
                    break;
            }
        }
    }

    @Override
    public void carPage(CarPageEntity carPageEntity) {
        isSearch = false;
        if (nowPage == 0) {
            carPages.clear();
            carPages.addAll(carPageEntity.aaData);
        } else {
            carPages.addAll(carPageEntity.aaData);
        }
        if (nowPage * 10 + carPageEntity.iTotalDisplayRecords == carPageEntity.iTotalRecords) {
            carAdapter.loadMoreEnd();
        } else {
            carAdapter.loadMoreComplete();
        }
        carAdapter.notifyDataSetChanged();
        nowPage++;
        KeyboardUtils.hideSoftInput(mContext);
    }

    @Override
    public void peoplePage(PeoplePageEntity peoplePageEntity) {
        isSearch = false;
        if (nowPage == 0) {
            peoplePages.clear();
            peoplePages.addAll(peoplePageEntity.aaData);
        } else {
            peoplePages.addAll(peoplePageEntity.aaData);
        }
        if (nowPage * 10 + peoplePageEntity.iTotalDisplayRecords == peoplePageEntity.iTotalRecords) {
            peopleAdapter.loadMoreEnd();
        } else {
            peopleAdapter.loadMoreComplete();
        }
        peopleAdapter.notifyDataSetChanged();
        nowPage++;
        KeyboardUtils.hideSoftInput(mContext);
    }

    /**
     * Binds a person record: snapshot image with a fallback drawable, name, and four lines giving
     * recognition way, access type, place and time. Tapping the image opens the photo, and tapping
     * the row opens resident details by roomerId.
     */
    class PeopleAdapter extends BaseQuickAdapter<PeoplePageEntity.AaDataBean, BaseViewHolder> {

        public PeopleAdapter(int layoutResId, @Nullable List<PeoplePageEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PeoplePageEntity.AaDataBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext)
                    .load(Utils.resetImageUrl(item.snapPic))
                    .apply(new RequestOptions()
                            .error(R.drawable.home_image_person)) //异常情况下显示图片
                    .into(iv_img);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jampPhoto(IORecordActivity.this, Utils.resetImageUrl(item.snapPic));
                }
            });
            helper.setText(R.id.tv_name, item.roomerName)
                    .setText(R.id.tv_info, "识别方式: " + item.getWay
                            + "\n出入方式: " + item.accessType +
                            "\n出入地点: " + item.deviceAddressName +
                            "\n出入时间: " + item.receiveTime
                    );
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.gotoInfo(IORecordActivity.this, "居民", item.roomerId);
                }
            });
        }
    }

    /**
     * Binds a vehicle record: pass image with a fallback drawable, plate, and lines for direction,
     * channel and time. Tapping the row opens vehicle details keyed by the plate.
     */
    class CarAdapter extends BaseQuickAdapter<CarPageEntity.AaDataBean, BaseViewHolder> {

        public CarAdapter(int layoutResId, @Nullable List<CarPageEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarPageEntity.AaDataBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext)
                    .load(Utils.resetImageUrl(item.passPicPath))
                    .apply(new RequestOptions()
                            .error(R.drawable.home_image_car)) //异常情况下显示图片
                    .into(iv_img);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jampPhoto(IORecordActivity.this, Utils.resetImageUrl(item.passPicPath));
                }
            });
            // passAction "0" is shown as 进 (in) and any other value as 出 (out).
            helper.setText(R.id.tv_name, item.passPlate)
                    .setText(R.id.tv_info, "出入方式: " + (item.passAction.equals("0") ? "进" : "出") +
                            "\n出入地点: " + item.passChannelName +
                            "\n出入时间: " + item.passTime
                    );
            ((TextView) helper.getView(R.id.tv_info)).setLineSpacing(0, 1.2f);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.gotoInfo(IORecordActivity.this, "车辆", item.passPlate);
                }
            });
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_iorecord;
    }


    /**
     * Request body for one page. start is the row offset nowPage*10 and count is always 10; for
     * nowPage "3", start is "30". nowPage must be a decimal string because Integer.parseInt reads
     * it. The keyword goes to name for 人员 or to carNumber for 车辆, following the static type.
     * Fields a constructor does not set stay null.
     */
    public static class Body {
        public String start;
        public String startTime;
        public String endTime;
        public String count;
        public String carNumber;
        public String name;

        public Body(String nowPage) {
            this.start = String.valueOf(Integer.parseInt(nowPage) * 10);
            this.count = String.valueOf(10);
        }

        public Body(String nowPage, String name) {
            this.start = String.valueOf(Integer.parseInt(nowPage) * 10);
            switch (type) {
                case "人员":
                    this.name = name;
                    break;
                case "车辆":
                    this.carNumber = name;
                    break;
            }
            this.count = String.valueOf(10);
        }

        public Body(String nowPage, String startTime, String endTime) {
            this.start = String.valueOf(Integer.parseInt(nowPage) * 10);
            this.startTime = startTime;
            this.endTime = endTime;
            this.count = String.valueOf(10);
        }

        public Body(String nowPage, String name, String startTime, String endTime) {
            this.start = String.valueOf(Integer.parseInt(nowPage) * 10);
            switch (type) {
                case "人员":
                    this.name = name;
                    break;
                case "车辆":
                    this.carNumber = name;
                    break;
            }
            this.startTime = startTime;
            this.endTime = endTime;
            this.count = String.valueOf(10);
        }

    }
}
