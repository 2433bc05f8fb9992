/*
 * Screen for choosing a village. It shows the villages cached in the local LitePal table at once,
 * then asks VillageListPresenter for a fresh list; showData sorts that list, stores it in place of
 * the cache and shows it. A header row opens a search screen or picks the recommended choice, and
 * the BladeView index jumps to the section for a letter. Every choice ends in returnResult, which
 * posts the chosen VillageBean in a Bundle on the default EventBus and closes the screen. The
 * caller therefore gets the result by subscribing, not through onActivityResult.
 */
package com.brarono.ebusiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.presenter.VillageListPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.VillageBean;
import com.brarono.ebusiness.farm.CityTuijianActivity;
import com.brarono.ebusiness.uiadpter.VaillageListAdapter;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.CityInfoTuijian;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.VillageComparator;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.widget.BladeView;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class VaillageListActivity extends TranSlucentActivity implements VaillageListAdapter.OnVillageClickListener, IObjModeView {

    /**
     * Filled from the rows with isSelect = 1 each time the recommended entry is tapped. Only
     * element 0 is read; its county id becomes the id of the "推荐" selection.
     */
    List<CityInfoTuijian> recommendedCities;


    TextView headerTextView;
    VaillageListAdapter adapter;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.blade_view)
    BladeView mBladeView;

    @BindView(R.id.list_view)
    PinnedHeaderListView mListView;
    @BindView(R.id.tv_right)
    TextView tvRight;


    private VillageListPresenter presenter;
    private List<VillageBean> villages;
    /**
     * Label the caller passes as "sel_name". It is null when the extra is missing, and the header
     * shows it only when it is non-empty.
     */
    private String selectedName = "";

    /**
     * 城市数据的比较器。
     */
    VillageComparator comparator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        recommendedCities = new ArrayList<>();
        presenter = new VillageListPresenter(this);
        selectedName = getIntent().getStringExtra("sel_name");
        comparator = new VillageComparator();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();

        }
        super.onDestroy();
    }

    private void initViews() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("地区");
        commonTitleText.setText(R.string.select_valliage);
        View head = View.inflate(this, R.layout.city_head, null);
        if (!TextUtils.isEmpty(selectedName))
            ((TextView) head.findViewById(R.id.tv_location)).setText(selectedName);
        mListView.addHeaderView(head);

        head.findViewById(R.id.editext).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(VaillageListActivity.this, CityTuijianActivity.class));
            }
        });

        head.findViewById(R.id.tuijian_select).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no recommended row is selected, the list stays empty and the tap does
                // nothing.
                recommendedCities.addAll(queryRecommended());

                if (recommendedCities.size() > 0) {
                    VillageBean city = new VillageBean();
                    city.setVillageName("推荐");
                    city.setVillageId(recommendedCities.get(0).getCountyId());
                    returnResult(city);
                }
            }
        });

        adapter = new VaillageListAdapter(this);
        adapter.setOnVaillageClickListener(this);
        mListView.setAdapter(adapter);

        // A click reports a section index and a child index, which the adapter maps back to a
        // VillageBean; taps on section headers are ignored.
        mListView.setOnItemClickListener(new PinnedHeaderListView.PinnedItemClickListener() {
            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
                VillageBean city = adapter.getItem(groupPosition, childPosition);
                Log.d("listview点击选择的城市：", city.getAreaName());
                returnResult(city);
            }
        });

        // 设置导航视图的item点击事件
        mBladeView.setOnItemClickListener(new BladeView.SectionSelectListener() {
            @Override
            public void onSectionSelected(String letter) {
                // Maps the letter to a section index, then the section to a list position. Either
                // lookup returns -1 when the letter has no entries, and the current selection is
                // then left unchanged.
                if (!TextUtils.isEmpty(letter)) {
                    // 该字母首次出现的位置
                    int section = adapter.getSection(letter);
                    if (section != -1) {
                        int position = adapter.getPositionForSection(section);
                        if (position != -1) {
                            mListView.setSelection(position);
                        }

                    }

                }

            }

        });

        loadVillages();
    }

    private void loadVillages() {
        // Cached rows are shown first so the screen has content before the network reply; with an
        // empty cache the list stays empty until showData runs.
        villages = DataSupport.findAll(VillageBean.class);
        if (villages != null && villages.size() > 0) {
            adapter.setData(villages);
            mBladeView.setSections(adapter.getSections());
        }
        Map<String, String> param = new HashMap<>();
        // The request is sent with level "2"; the reply arrives in showData or
        // loadDataFailureWithCode.
        param.put("level", "2");
        presenter.loadVillages(param);
    }

    /***
     * 把返回结果传给上一个页面
     */
    private void returnResult(VillageBean city) {
        // The Bundle holds the bean under "data", so anything subscribed to Bundle events on the
        // default bus receives it; the screen closes right after posting.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", city);
        EventBus.getDefault().post(bundle);
        finish();
    }

    @Override
    public void onCityClick(VillageBean city) {
        returnResult(city);
    }

    @Override
    public void showData(ObjModeBean o) {
        LoadingManager.getInstance().dismissLoading();
        if (null != o && o.getCode().equals("0")) {
            List<VillageBean> list = new ArrayList<>();
            try {
                // At runtime this cast only checks that the payload is a List. A payload that is
                // not a list ends in the catch and leaves the empty list, and a null payload is
                // replaced just below.
                list = (List<VillageBean>) o.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // The list is sorted with VillageComparator before it is saved and shown, so the cache
            // keeps the same order as the screen.
            Collections.sort(list, comparator);
            // The cache is replaced only by a non-empty list. An empty reply keeps the stored rows
            // but still leaves the shown list empty.
            if (list.size() > 0) {
                VillageBean.deleteAll(VillageBean.class);
                DataSupport.saveAll(list);
            }
            adapter.setData(list);
            mBladeView.setSections(adapter.getSections());
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean o) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // A fixed fallback text is shown when the presenter gives no message.
        CommonUtil.showToastOnce(this, TextUtils.isEmpty(msg) ? "登录失败" : msg);
    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Returns a fixed VillageBean built from the button's own label rather than a
                // village from the list.
                returnResult(new VillageBean("地区", "地区", ""));
                break;
        }
    }

    private List<CityInfoTuijian> queryRecommended() {
        return DataSupport.where("isSelect = 1").find(CityInfoTuijian.class);
    }
}
