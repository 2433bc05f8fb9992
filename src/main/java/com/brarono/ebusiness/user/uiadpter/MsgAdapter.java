/*
 * Binds MsgBean items into msg_item layouts, casting each untyped item and forwarding it to
 * bindMsg, getItemLayout or the empty onBindExtra hook. bindMsg fills the title, message and time,
 * then rebuilds a FlowLayout of up to nine thumbnails. Each thumbnail opens PhoViewActivity with
 * the list of shown URLs and its own index. The constructor also reads the first stored SignInfo
 * through LitePal, which is null when none is stored.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.MsgBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.MsgListActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.widget.FlowLayout;
import com.brarono.ebusiness.widget.PhoViewActivity;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MsgAdapter extends d_2 {
    private Context context;
    private SignInfo signInfo;
    private MsgListActivity activity;

    public MsgAdapter(MsgListActivity activity, List<MsgBean> orders) {
        super(activity, orders);
        this.context = activity;
        this.activity = activity;
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (MsgBean) item, position);
    }

    protected void bindMsg(c_2 holder, MsgBean item, int position) {
        holder.a(R.id.tv_content, (CharSequence) item.getMessage());
        holder.a(R.id.tv_title, (CharSequence) item.getTitle());
        // Any exception while reading or passing the time is caught and ignored, so the rest of
        // the item still binds.
        try {
            holder.a(R.id.tv_time, (CharSequence) item.getDt());
        } catch (Exception e) {
        }
        final FlowLayout layout = (FlowLayout) holder.c(R.id.flayout);
        // Clears thumbnails added by an earlier bind of the same layout, so pictures do not pile
        // up when it is bound again.
        layout.removeAllViews();

        // One params object, 80 dp square with 6 dp top and right margins, is shared by every
        // thumbnail in the layout.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DensityUtil.getInstance().dip2px(context, 80),
                DensityUtil.getInstance().dip2px(context, 80));
        params.setMargins(0, DensityUtil.getInstance().dip2px(context, 6),
                DensityUtil.getInstance().dip2px(context, 6), 0);
        if (item.getPics() != null && item.getPics().size() > 0) {
            final ArrayList<String> datas = new ArrayList<>();
            List<SimpleDraweeView> imges = new ArrayList<SimpleDraweeView>();
            // at most nine pictures are shown
            for (int i = 0; i < (item.getPics().size() > 9 ? 9
                    : item.getPics().size()); i++) {
                final SimpleDraweeView image = new SimpleDraweeView(context);
                imges.add(image);
                // The tag records the loop index i, which the click handler reads back as the
                // "index" extra.
                image.setTag(i);
                // datas collects only the shown URLs, so with twelve pictures it holds the first
                // nine, and index 8 is the last one.
                datas.add((String) item.getPics().get(i));
                ImageLoader.loadImageWithPlaceholder(
                        image,
                        CommonUtil.resizeImageUrl((String) item.getPics().get(i), 100, 100),
                        R.drawable.mr_pic);
                layout.addView(image, params);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the tag is not an Integer, the ClassCastException is printed and the
                        // click then does nothing.
                        try {
                            Intent intent = new Intent(context, PhoViewActivity.class);
                            intent.putExtra("data", datas);
                            intent.putExtra("index", ((Integer) image.getTag()).intValue());
                            context.startActivity(intent);
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            layout.removeAllViews();
        }
    }

    protected void onBindExtra(c_2 holder, MsgBean item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (MsgBean) item);
    }

    protected int getItemLayout(int viewType, MsgBean item) {
        return R.layout.msg_item;
    }

    /**
     * Calls a with j() + offset + 1 and a count of 1; for a j() of 2 and an offset of 3, that is
     * a(6, 1).
     */
    public void addAtOffset(int offset) {
        a(j() + offset + 1, 1);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindMsg(holder, (MsgBean) item, position);
    }
}
