/*
 * Shows three totals for residents, cars and one further count, fetched once from the count
 * service when the fragment initialises. Tapping one of the three rows opens ManageActivity. Its
 * "type" extra tells the activity which category was chosen.
 */
package com.renvivan.starlightservice.ui.main.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.CountEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.manage.ManageActivity;

public class ManageFragment extends BaseFragment {

    @BindView(R.id.tv_all_car_number)
    TextView tv_all_car_number;
    @BindView(R.id.tv_all_people_number)
    TextView tv_all_people_number;
    @BindView(R.id.tv_all_ruzhu_number)
    TextView tv_all_ruzhu_number;

    @Override
    protected int getLayout() {
        return R.layout.fragment_manage;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        BaseSubscriber<CountEntity> subscriber = new BaseSubscriber<CountEntity>() {
            @Override
            public void onNext(CountEntity countEntity) {
                super.onNext(countEntity);
                // Only code "00" updates the texts. Any other code leaves them as they were in the
                // layout.
                if (countEntity.code.equals("00")) {
                    // Joining with "" turns the number into a string. TextView.setText(int) would
                    // read a bare int as a resource id.
                    tv_all_people_number.setText("" + countEntity.data.roomerSumCount);
                    tv_all_car_number.setText("" + countEntity.data.carSumCount);
                    tv_all_ruzhu_number.setText("" + countEntity.data.roomerAddressCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // The request goes out every time init runs, so the counts are fetched again whenever the
        // fragment is set up again.
        HttpHolder.getInstance().request(HttpHolder.service.count(getBody()), subscriber);
    }

    @OnClick({R.id.rl_people, R.id.rl_car, R.id.rl_ruzhu})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, ManageActivity.class);
        // Each row's id picks the type string. The same ManageActivity handles all three
        // categories.
        switch (view.getId()) {
            case R.id.rl_people:
                intent.putExtra("type", "居民");
                break;
            case R.id.rl_car:
                intent.putExtra("type", "车辆");
                break;
            case R.id.rl_ruzhu:
                intent.putExtra("type", "入住");
                break;
        }
        startActivity(intent);
    }

}
