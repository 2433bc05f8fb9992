/*
 * Shows a goods trace screen: a vertical list of trace entries headed by a picture banner, name
 * and growth details, and certificate thumbnails. newInstance puts the bean into the arguments,
 * onCreate reads it back, and onCreateView binds the views before setupViews builds the adapter
 * and header. Tapping a banner page or a thumbnail opens PhoViewActivity with that section's list
 * of picture URLs and the tapped index.
 */
package com.brarono.ebusiness.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.been.InnerTraceBean;
import com.brarono.ebusiness.been.ScanGoodsBean;
import com.brarono.ebusiness.detail.adapter.InnerTraceAdapter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.widget.FlowLayout;
import com.brarono.ebusiness.widget.PhoViewActivity;
import com.brarono.ebusiness.widget.cbanner.BannerHolder;
import com.brarono.ebusiness.widget.cbanner.BannerHolderCreator;
import com.brarono.ebusiness.widget.cbanner.BannerItemClickListener;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SourceDetailFragment extends Fragment {

    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private ScanGoodsBean goodsBean;
    private InnerTraceAdapter adapter;
    private ConvenientBanner banner;

    /**
     * The bean travels through the arguments Bundle under "goodsBean", so it is restored when the
     * system recreates the fragment and onCreate reads it again.
     */
    public static SourceDetailFragment newInstance(ScanGoodsBean bean) {
        SourceDetailFragment fragment = new SourceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the fragment without newInstance leaves getArguments() null, so this line
        // throws.
        this.goodsBean = (ScanGoodsBean) getArguments().getSerializable("goodsBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rcyview, container, false);
        // Binding must come first because setupViews dereferences rcyView right away.
        ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    private void setupViews() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(llm);
        // The list is built once from the bean and never reloaded, so pull-to-refresh and
        // load-more are both off.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // With no bean, no adapter is set and the header is never built, so the list stays empty.
        if (goodsBean != null) {
            // Builds one more trace entry from the farmer fields, with an empty handle time and
            // level -1, and appends it to the end of the bean's own agent list. Each later run of
            // setupViews on the same bean appends another one.
            InnerTraceBean texBean = new InnerTraceBean();
            texBean.setHandleTime("");
            texBean.setAgentName(goodsBean.getFarmerName());
            texBean.setLevel(-1);
            texBean.setDetailAddr(goodsBean.getFarmerAddr());
            texBean.setUserName(goodsBean.getBdName());
            goodsBean.getListAgent().add(texBean);
            adapter = new InnerTraceAdapter(getContext(), goodsBean.getListAgent());
            rcyView.setAdapter(adapter);
            // The parent is passed only so the header gets matching layout params; with attach set
            // to false it is not added until adapter.addHeaderView at the end.
            View headerView = getActivity().getLayoutInflater().inflate(
                    R.layout.source_detail_head, (ViewGroup) rcyView.getParent(), false);
            // banner must be assigned before setupBanner, which uses it without a null check.
            banner = (ConvenientBanner) headerView.findViewById(R.id.cb_banner);
            setupBanner();
            ((TextView) headerView.findViewById(R.id.tx_name)).setText(goodsBean.getGoodsName());
            ((TextView) headerView.findViewById(R.id.tx_price)).setText("\u751f\u957f\u5468\u671f\uff1a" + goodsBean.getGrowDays() + "\u5929");
            ((TextView) headerView.findViewById(R.id.tv_ku)).setText("\u5f00\u59cb\u9972\u517b\u65e5\u671f\uff1a" + goodsBean.getStartDate());

            RelativeLayout preView = (RelativeLayout) headerView.findViewById(R.id.rl_pre);
            TextView certInfo = (TextView) headerView.findViewById(R.id.tv_cer);

            // Goods type 0 shows both the rl_pre block and the certificate text; any other value
            // hides both with GONE, so they take no space.
            if (goodsBean.getGoodsType() == 0) {
                preView.setVisibility(View.VISIBLE);
                certInfo.setVisibility(View.VISIBLE);
            } else {
                preView.setVisibility(View.GONE);
                certInfo.setVisibility(View.GONE);
            }

            final FlowLayout flowLayout = (FlowLayout) headerView.findViewById(R.id.flow_view);

            // A null certificate array skips the whole thumbnail section. An empty array gives a
            // zero-size list, and the size check below then adds no views.
            if (goodsBean.getListCertPic() != null) {
                List<String> certPics = Arrays.asList(goodsBean.getListCertPic());
                final ArrayList<String> photoUrls = new ArrayList<>();
                photoUrls.addAll(certPics);
                if (certPics != null && certPics.size() > 0) {
                    // Every thumbnail shares one 80dp-square LayoutParams with 10dp left and top
                    // margins, so the flow layout spaces the images evenly.
                    int wh = DensityUtil.getInstance().dip2px(getContext(), 80.0F);
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
                    int x = DensityUtil.getInstance().dip2px(getContext(), 10.0F);
                    int y = DensityUtil.getInstance().dip2px(getContext(), 10.0F);
                    lp.setMargins(x, y, 0, 0);
                    for (int i = 0;i<certPics.size();i ++) {
                        final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                        // The tag stores the loop index i, because the click listener needs it as
                        // the viewer's start position and the loop variable itself can't be
                        // captured.
                        imageView.setTag(i);
                        // The thumbnail loads a 100x100 variant, while the viewer receives
                        // the unmodified paths from photoUrls.
                        ImageLoader.loadImageWithPlaceholder(imageView, CommonUtil.resizeImageUrl(certPics.get(i), 100, 100), R.drawable.mr_pic);
                        flowLayout.addView(imageView, lp);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent newIntent = new Intent(getContext(), PhoViewActivity.class);
                                newIntent.putExtra("data", photoUrls);
                                newIntent.putExtra("index", (int) imageView.getTag());
                                getContext().startActivity(newIntent);
                            }
                        });
                    }
                }
            }
            // The header is attached only after all its views are filled.
            adapter.addHeaderView(headerView);
        }
    }

    /**
     * Does nothing when the goods picture array is null. Each path goes through
     * ImageUrlHelper.getFullUrl into both an AdverBean for the banner and photoUrls, in the same
     * order, so banner position n matches photoUrls index n.
     */
    private void setupBanner() {
        if (goodsBean.getListGoodsPic() != null) {
            List<String> photoPath = Arrays.asList(goodsBean.getListGoodsPic());
            final ArrayList<String> photoUrls = new ArrayList<>();
            List<AdverBean> adverBeans = new ArrayList<>();
            AdverBean adverBean = null;
            for (String imagePath : photoPath) {
                adverBean = new AdverBean();
                adverBean.setAdvUrl(ImageUrlHelper.getFullUrl(imagePath));
                adverBeans.add(adverBean);
                photoUrls.add(ImageUrlHelper.getFullUrl(imagePath));
            }
                banner.setManualPageable(true);
                banner.setPointViewVisible(true);//设置指示器的可见性
                banner.setPageIndicator(new int[]{R.drawable.img_slid_indicate_normal, R.drawable.img_slid_indicate_sel});
                // Auto-turning is started with 4000 as its interval, and looping and manual paging
                // are also enabled, so pages cycle on their own and can be swiped.
                banner.startTurning(4000);
                banner.setCanLoop(true);
                banner.setPages(new BannerHolderCreator() {
                    @Override
                    public BannerHolder createHolder() {
                        return new BannerHolder();
                    }
                }, adverBeans).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                banner.setOnItemClickListener(new BannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes photoUrls directly, which works because both lists were
                        // filled in the same loop.
                        Intent newIntent = new Intent(getContext(), PhoViewActivity.class);
                        newIntent.putExtra("data", photoUrls);
                        newIntent.putExtra("index", position);
                        getActivity().startActivity(newIntent);
                    }
                });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
