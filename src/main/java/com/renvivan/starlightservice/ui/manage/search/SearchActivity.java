/*
 * Lets the user look up residents by name and pick one for the calling screen. Submitting the
 * search box sends one people-list request for the typed text. The subscriber then replaces the
 * list contents with the returned rows, or shows a toast when none come back. The isSearch flag
 * blocks new submissions until that request finishes, whether it succeeds or fails. Tapping a row
 * ends the activity with RESULT_OK and passes the resident's name and roomerId as the "name" and
 * "id" extras.
 */
package com.renvivan.starlightservice.ui.manage.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;

    private BaseSubscriber<PeopleListEntity> subscriber;
    private List<PeopleListEntity.AaDataBean> list;
    private Adapter adapter;
    private boolean isSearch = false;

    @Override
    public void init(Bundle savedInstanceState) {
        TitleBarInfilater.form(mContext).setTitleText("选择居民").setElevation(5);

        search.onActionViewExpanded();//展开查询框
        search.setSubmitButtonEnabled(true);//设置查询提交可用

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submit that arrives while a request is in flight is still consumed (true is
                // returned) but sends nothing.
                if (!isSearch) {
                    //点击提交,执行方法
                    isSearch = true;
                    LoadingUtil.getInstance().show(mContext);
                    // subscriber is assigned further down in init. init has finished by the time a
                    // user can submit, so the field is set when this line runs.
                    HttpHolder.getInstance().request(HttpHolder.service.peopleList(getBody(new Bean(s))),
                            subscriber
                    );
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the SearchView's default handling. Nothing is
                // searched until submit.
                return false;
            }

        });//设置查询文本监听

        subscriber = new BaseSubscriber<PeopleListEntity>() {
            @Override
            public void onNext(PeopleListEntity peopleListEntity) {
                super.onNext(peopleListEntity);
                // When aaData is null or empty, the previous results stay on screen and only the
                // toast appears.
                if (peopleListEntity.aaData != null && peopleListEntity.aaData.size() > 0) {
                    // The adapter was built on this same list object, so clearing before addAll
                    // replaces the rows instead of appending to them.
                    list.clear();
                    list.addAll(peopleListEntity.aaData);
                    adapter.notifyDataSetChanged();
                } else sendToast("没有搜索到相关居民");
                isSearch = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error only reopens searching. This method shows no message for it.
                isSearch = false;
            }
        };
        list = new ArrayList<>();
        rv_search.setLayoutManager(new LinearLayoutManager(mContext));
        rv_search.addItemDecoration(new DecorationUtils.Line());
        adapter = new Adapter(R.layout.layout_manage_card, list);
        rv_search.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    class Adapter extends BaseQuickAdapter<PeopleListEntity.AaDataBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<PeopleListEntity.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleListEntity.AaDataBean item) {
            // The info line shows sex, then the phone label and number. A second line shows the ID
            // label and idCardNo passed through Utils.hideIDcard.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_info, item.sex + "手机号:" + item.phone + "\n"
                            + "身份证:" + Utils.hideIDcard(item.idCardNo));
            // The shared card layout has an image view, which this list hides.
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SetActivity reads these two extras in onActivityResult to fill its resident
                    // row and roomerId.
                    Intent intent = new Intent();
                    intent.putExtra("name", item.name);
                    intent.putExtra("id", item.roomerId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Request body for the search. name is the submitted text, while start "0" and count "20" are
     * fixed, so only that one window of results is ever requested.
     */
    class Bean {
        public String name, start, count;

        public Bean(String name) {
            this.name = name;
            this.count = "20";
            this.start = "0";
        }
    }

}
