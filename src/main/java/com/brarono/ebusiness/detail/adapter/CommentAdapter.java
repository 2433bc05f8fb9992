/*
 * Binds CommentBean items to goods_comment_item rows. Each row gets the author's head picture as a
 * 100x100 thumbnail, the nickname, time and text, a rating parsed from the score text, and a flow
 * of picture thumbnails. Tapping a thumbnail opens PhoViewActivity with that row's whole picture
 * list and the tapped index.
 */
package com.brarono.ebusiness.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.CommentBean;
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
 * 商品评价列表（只读）：头像、昵称、评分、时间、内容和晒图，点图全屏看
 */
public class CommentAdapter extends d_2 {
    /**
     * Kept to build picture views, convert dp values and start the picture viewer.
     */
    private final Context context;

    public CommentAdapter(Context context, List<CommentBean> comments) {
        super(context, comments);
        this.context = context;
    }

    @Override
    protected int b(int position, Object item) {
        // Every position uses the same layout, whatever the item is.
        return R.layout.goods_comment_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        CommentBean bean = (CommentBean) item;
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView) holder.c(R.id.iv_head),
                CommonUtil.resizeImageUrl(bean.getHeadPic(), 100, 100), R.drawable.def);
        // The rating below parses score with Float.parseFloat, so it must be decimal text such as
        // "4.5". Other text throws NumberFormatException, and null throws NullPointerException.
        holder.a(R.id.tv_nick, (CharSequence) bean.getNickName())
                .a(R.id.tv_time, (CharSequence) bean.getDt())
                .a(R.id.tv_content, (CharSequence) bean.getComment());
        ((RatingBar) holder.c(R.id.rb_score)).setRating(Float.parseFloat(bean.getScore()));

        FlowLayout layout = (FlowLayout) holder.c(R.id.fl_pics);
        // Rows are recycled, so the pictures of a previously bound comment are cleared first.
        // Without this, a reused row would show the old pictures followed by the new ones.
        layout.removeAllViews();
        final ArrayList<String> urls = new ArrayList<>();
        // The copy is a final ArrayList that the click listeners can capture and that Intent
        // accepts as a Serializable extra. A null list just yields no pictures.
        if (bean.getUrls() != null) urls.addAll(bean.getUrls());
        // Each thumbnail is an 80dp square with 6dp top and right margins, converted to pixels for
        // this context. One LayoutParams object serves every image in the row.
        int wh = DensityUtil.getInstance().dip2px(context, 80.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
        lp.setMargins(0, DensityUtil.getInstance().dip2px(context, 6.0F), DensityUtil.getInstance().dip2px(context, 6.0F), 0);
        for (int i = 0; i < urls.size(); i++) {
            // Each listener keeps its own picture's position, so tapping the third picture sends
            // index 2.
            final int index = i;
            SimpleDraweeView image = new SimpleDraweeView(context);
            // The thumbnail is requested at 100x100, while the viewer receives the unresized paths
            // from urls.
            ImageLoader.loadImageWithPlaceholder(image, CommonUtil.resizeImageUrl(urls.get(i), 100, 100), R.drawable.mr_pic);
            layout.addView(image, lp);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhoViewActivity.class);
                    intent.putExtra("data", urls);
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                }
            });
        }
    }
}
