/*
 * Binds growth records to report_item rows on behalf of a RecordFragment. The fragment supplies
 * the Context, the shared logo and name, the praise handling and the starting of activities.
 * Tapping the praise label hands the row position back to fragment.praise. Tapping the video icon
 * or a picture opens TempVideoPreviewActivity or PhoViewActivity from the fragment.
 */
package com.brarono.ebusiness.detail.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.ReportBean;
import com.brarono.ebusiness.detail.RecordFragment;
import com.brarono.ebusiness.detail.TempVideoPreviewActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.widget.FlowLayout;
import com.brarono.ebusiness.widget.PhoViewActivity;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录：农户头像和名字、时间、内容、图片（点开全屏）、视频（点开播放）和点赞
 */
public class ReportAdapter extends d_2 {
    /**
     * Held for its context, its logoUrl and objectName, praise, and startActivity.
     */
    private final RecordFragment fragment;

    public ReportAdapter(RecordFragment fragment, List<ReportBean> reports) {
        // getContext() is read here, so the fragment must already be attached.
        // Fragment.getContext() returns null when it is not.
        super(fragment.getContext(), reports);
        this.fragment = fragment;
    }

    @Override
    protected int b(int position, Object item) {
        // Every row uses report_item.
        return R.layout.report_item;
    }

    @Override
    protected void b(c_2 holder, Object item, final int position) {
        final ReportBean bean = (ReportBean) item;
        // The logo and name come from the fragment, not from the record, so every row shows the
        // same owner.
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView) holder.c(R.id.iv_logo),
                CommonUtil.resizeImageUrl(fragment.logoUrl, 100, 100), R.drawable.def);
        // The praise label puts the count after "赞 ", so 12 becomes "赞 12". The flag given for
        // iv_video is true only when the video path is neither null nor empty.
        holder.a(R.id.tv_name, (CharSequence) fragment.objectName)
                .a(R.id.tv_time, (CharSequence) bean.getDt())
                .a(R.id.tv_content, (CharSequence) bean.getContent())
                .a(R.id.tv_praise, (CharSequence) ("赞 " + bean.getPraiseCount()))
                .b(R.id.iv_video, !TextUtils.isEmpty(bean.getVideo()));
        // The listener passes the position this row was bound with. What happens to the count is
        // up to fragment.praise.
        holder.a(R.id.tv_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.praise(position);
            }
        });
        holder.a(R.id.iv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored video path is turned into a full address by ImageUrlHelper.getFullUrl
                // before being passed under the URLPATH key. Fragment.startActivity throws
                // IllegalStateException if the fragment is not attached.
                Intent intent = new Intent(fragment.getContext(), TempVideoPreviewActivity.class);
                intent.putExtra(TempVideoPreviewActivity.URLPATH, ImageUrlHelper.getFullUrl(bean.getVideo()));
                fragment.startActivity(intent);
            }
        });

        FlowLayout layout = (FlowLayout) holder.c(R.id.fl_pics);
        // A recycled row still holds the previous record's pictures, so they are removed before
        // new ones are added.
        layout.removeAllViews();
        final ArrayList<String> pics = new ArrayList<>();
        // Copying into a new ArrayList gives the listeners a final, Serializable list for the
        // Intent. A null pics value leaves the flow empty.
        if (bean.getPics() != null) pics.addAll(bean.getPics());
        // Each thumbnail is an 80dp square with 6dp top and right margins, all converted through
        // the fragment's context and shared by one LayoutParams object.
        int wh = DensityUtil.getInstance().dip2px(fragment.getContext(), 80.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
        lp.setMargins(0, DensityUtil.getInstance().dip2px(fragment.getContext(), 6.0F),
                DensityUtil.getInstance().dip2px(fragment.getContext(), 6.0F), 0);
        for (int i = 0; i < pics.size(); i++) {
            // Each listener keeps its own picture's position, so tapping the first picture opens
            // the viewer at index 0.
            final int index = i;
            SimpleDraweeView image = new SimpleDraweeView(fragment.getContext());
            // The thumbnail is fetched at 100x100, but the viewer gets the original paths held in
            // pics.
            ImageLoader.loadImageWithPlaceholder(image, CommonUtil.resizeImageUrl(pics.get(i), 100, 100), R.drawable.mr_pic);
            layout.addView(image, lp);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragment.getContext(), PhoViewActivity.class);
                    intent.putExtra("data", pics);
                    intent.putExtra("index", index);
                    fragment.startActivity(intent);
                }
            });
        }
    }
}
