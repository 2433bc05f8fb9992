/*
 * Shows a history list that arrives as a JSON string. newInstance stores the string in the
 * arguments and onCreate reads it back. onCreateView binds the views, parses the string into
 * PostBean items with Gson, and hands them to FlowLayoutFiller to fill flowView. Of the
 * IObjModeView callbacks, only showData touches the view, and it only hides the loading frame.
 */
package com.brarono.ebusiness.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.been.PostBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.widget.FlowLayoutFiller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFragment extends Fragment implements IObjModeView {

    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.flow_view)
    LinearLayout flowView;

    private String hisParam;
    private List<AdverBean> adverList = new ArrayList<>();
    private List<PostBean> postList = new ArrayList<>();

    /**
     * hisP should be the JSON text of a PostBean array, kept under the argument key hisP. It is
     * the fragment's only data input.
     */
    public static HistoryFragment newInstance(String hisP) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("hisP", hisP);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance. Otherwise getArguments()
        // returns null and this line throws.
        hisParam = getArguments().getString("hisP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before filling, since flowView stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this, view);

        try {
            Gson gson = new Gson();
            // Gson returns null for null input, so postList can end up null. On malformed JSON the
            // exception is swallowed and postList keeps its earlier value, which is an empty list
            // on the first creation.
            postList = gson.fromJson(hisParam, new TypeToken<List<PostBean>>() {
            }.getType());
        } catch (JsonSyntaxException ignored) {
        }

        // This guards the null result of parsing. An empty list still goes to the filler.
        if (postList != null) {
            FlowLayoutFiller flowLayoutFiller = new FlowLayoutFiller();
            flowLayoutFiller.fillFlowView(getActivity(), flowView, postList);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adverList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean bean) {
        // The loading frame is hidden before the code check, so it disappears for error responses
        // too. bean and its code must be non-null or this method throws.
        frLoading.setVisibility(View.GONE);
        if (bean.getCode().equals("0") && bean.getData() != null) {
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
    }

    private void buildQueryMap(String query) {
        Map<String, String> params = new HashMap<>();
        params.put("query_str", query);
    }

}
