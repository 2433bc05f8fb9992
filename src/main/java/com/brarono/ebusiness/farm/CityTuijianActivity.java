/*
 * Lets the user pick recommended counties and stores the choice in the local LitePal table.
 * onCreate shows a loading indicator and asks the presenter for recommendations. showData fills a
 * multiple-choice ListView and checks the counties already stored as selected. tv_sure copies the
 * check states into the county objects, replaces the stored table with them and closes the screen.
 */
package com.brarono.ebusiness.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.presenter.CityRecommendPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.CityInfoTuijian;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐区县：列出服务器推荐的区县，勾选后点"确定"存入本地（CityInfoTuijian，isSelect 为 1 的是选中的），
 * 然后回到打开它的界面（首次启动的引导页之后是主界面，或地区列表）。
 */
public class CityTuijianActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.lv_county)
    ListView lvCounty;

    private CityRecommendPresenter presenter;
    /**
     * Row i of the ListView is counties.get(i). It starts empty, so confirming before any data
     * arrives stores nothing.
     */
    private List<CityInfoTuijian> counties = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_tuijian);
        ButterKnife.bind(this);
        commonTitleText.setText(R.string.recommend_county);
        lvCounty.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        presenter = new CityRecommendPresenter(this);
        LoadingManager.getInstance().showLoading(this);
        presenter.loadCityRecommend();
    }

    @OnClick({R.id.back_img, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_sure:
                // Each county gets isSelect 1 or 0, so unchecked counties are saved too, as
                // unselected.
                for (int i = 0; i < counties.size(); i++) {
                    counties.get(i).setIsSelect(lvCounty.isItemChecked(i) ? 1 : 0);
                }
                // With no counties the delete is skipped, so confirming without loaded data keeps
                // the earlier stored selection.
                if (!counties.isEmpty()) {
                    DataSupport.deleteAll(CityInfoTuijian.class);
                    DataSupport.saveAll(counties);
                }
                finish();
                CommonUtil.slideInFromRight(this);
                break;
        }
    }

    @Override
    public void showData(ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
        // A null result, a code other than "0", or missing data leaves the list as it was; only
        // the loading indicator is dismissed.
        if (data == null || !"0".equals(data.getCode()) || data.getData() == null) {
            return;
        }
        counties = (List<CityInfoTuijian>) data.getData();
        List<String> names = new ArrayList<>();
        for (CityInfoTuijian county : counties) {
            // The row label is the county name followed by the city name in full-width
            // parentheses.
            names.add(county.getCountyName() + "（" + county.getCityName() + "）");
        }
        lvCounty.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // 之前选过的仍然勾上
        for (int i = 0; i < counties.size(); i++) {
            // A row is checked when the local table has a row with this countyId and isSelect 1.
            // This runs one query per county.
            lvCounty.setItemChecked(i, !DataSupport.where("countyId = ? and isSelect = 1", counties.get(i).getCountyId())
                    .find(CityInfoTuijian.class).isEmpty());
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy finish even if presenter was never assigned.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
