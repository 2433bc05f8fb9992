/*
 * Shows a sectioned city list with a letter index bar and a header row for the city passed in
 * under the "data" extra. Cities come from the local LitePal table first. If that is empty, a
 * loading dialog is shown and the presenter fetches them; showData then sorts them, replaces the
 * stored table and fills the adapter. Picking a city from the header, a row or an adapter callback
 * goes through selectCity, which records the name in MyApplication.locationData, returns the
 * CityBean as the "data" result and closes the screen.
 */
package com.brarono.ebusiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.presenter.CityListPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.uiadpter.CityListAdapter;
import com.brarono.ebusiness.util.CityComparator;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.widget.BladeView;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class CityListActivity extends TranSlucentActivity implements CityListAdapter.CityItemClickListener, IObjModeView {

    private List<CityBean> cityList;

    /**
     * Name shown in the header row and matched against cityname when the header is tapped.
     */
    private String currentCity = "";

    CityComparator cityComparator;
    @BindView(R.id.blade_view)
    BladeView mBladeView;

    @BindView(R.id.list_view)
    PinnedHeaderListView mListView;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    /**
     * Detached in onDestroy so its callbacks stop reaching this activity.
     */
    private CityListPresenter cityPresenter;

    TextView headerCityName;

    CityListAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        cityPresenter = new CityListPresenter(this);
        // Must be read before setupViews, which copies it into the header text.
        currentCity = getIntent().getStringExtra("data");
        cityComparator = new CityComparator();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        if (cityPresenter != null) {
            cityPresenter.detachView();
        }
        super.onDestroy();
    }

    private void setupViews() {

        commonTitleText.setText(R.string.select_city);

        View headerView = View.inflate(this, R.layout.city_locate_head_item, null);

        headerCityName = (TextView) headerView.findViewById(R.id.city_name_tv);

        // Added as a list header, so it scrolls with the list and is not part of any adapter
        // section.
        headerCityName.setText(currentCity);

        mListView.addHeaderView(headerView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for the bean whose cityname equals the current city; if none matches, the
                // tap does nothing and the screen stays open.
                for (CityBean city : cityList) {
                    if (city.cityname.equals(currentCity)) {
                        selectCity(city);
                        return;
                    }
                }
            }
        });

        cityAdapter = new CityListAdapter(this);
        cityAdapter.setOnCityClickListener(this);
        mListView.setAdapter(cityAdapter);

        mListView.setOnItemClickListener(new PinnedHeaderListView.PinnedItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {

                // The pinned list reports section and in-section position, which the adapter turns
                // back into a bean.
                CityBean city = cityAdapter.getItem(section, position);

                selectCity(city);
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

            }
        });

        mBladeView.setOnItemClickListener(new BladeView.SectionSelectListener() {
            @Override
            public void onSectionSelected(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // The index bar gives a section label; -1 from either lookup means the adapter
                    // has no rows for it, so the list is not moved.
                    int selectedSection = cityAdapter.getSection(s);
                    if (selectedSection != -1) {
                        int position = cityAdapter.getPositionForSection(selectedSection);
                        if (position != -1) {
                            mListView.setSelection(position);
                        }
                    }
                }
            }
        });

        loadCities();
    }

    private void loadCities() {
        // Stored cities come first, so the network is hit only when the local table is empty.
        cityList = DataSupport.findAll(CityBean.class);
        if (cityList != null && cityList.size() > 0) {
            cityAdapter.setData(cityList);
            mBladeView.setSections(cityAdapter.getSections());
        } else {
            // Dismissed again in showData or loadDataFailureWithCode.
            LoadingManager.getInstance().showLoading(this);
            Map<String, String> map = new HashMap<>();
            map.put("level", "2");
            cityPresenter.loadCityList(map);
        }
    }

    private void selectCity(CityBean city) {
        MyApplication app = (MyApplication) getApplication();
        // The result and the shared location are set only when locationData exists and a city was
        // given; otherwise the screen still closes, with no result set.
        if (MyApplication.locationData != null && city != null) {
            MyApplication.locationData.cityName = city.cityname;
            Intent intent = new Intent();
            intent.putExtra("data",city);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onCityClick(CityBean city) {
        selectCity(city);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showData(ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
        // Only a response whose code is "0" is used; any other response leaves the list as it was.
        if (data != null && data.getCode().equals("0")) {

            List<CityBean> cities = new ArrayList<>();
            try {
                // If the payload is not a list, the cast throws, the trace is printed and the
                // empty list is kept.
                cities = (List<CityBean>) data.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cities == null) {
                cities = new ArrayList<>();
            }
            Collections.sort(cities, cityComparator);
            // Only a non-empty result replaces the stored table, so an empty answer never wipes
            // cities that were saved earlier.
            if (cities.size() > 0) {
                CityBean.deleteAll(CityBean.class);
                DataSupport.saveAll(cities);
            }
            // cityList is updated too, so the header tap searches the new beans.
            cityList = cities;
            cityAdapter.setData(cities);
            // Sections come from the adapter's data, so they are refreshed after setData.
            mBladeView.setSections(cityAdapter.getSections());
        }
    }

    @Override
    public void loadDataOKWithCode(int url, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int url, String errorData) {
        LoadingManager.getInstance().dismissLoading();
        // Falls back to a fixed message when the presenter gives no error text.
        CommonUtil.showToastOnce(this, TextUtils.isEmpty(errorData) ? "登录失败" : errorData);
    }
}
