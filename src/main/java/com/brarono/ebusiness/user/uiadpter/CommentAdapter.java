/*
 * Binds editable comment rows for goods. Each AddCommentBean gets its goods name, comment text,
 * star score and a strip of pictures, and user edits write back into the bean through listeners,
 * so the bean list holds the current input. Both bind paths do the same work. A shared readOnly
 * flag, changed by setReadOnly, switches rows between editing, which has delete icons and a photo
 * picker, and viewing, where the inputs are disabled.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AddCommentBean;
import com.brarono.ebusiness.user.AddCommentActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.widget.FlowLayout;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

/**
 * 评论列表
 */
public class CommentAdapter extends d_2 {
    private final Context context;
    /**
     * Points to the same list object passed to the constructor.
     */
    private List<AddCommentBean> comments;
    /**
     * Read on every bind, so a row follows the mode that is set when it is bound.
     */
    private boolean readOnly = false;


    public CommentAdapter(Context context, List datas) {
        super(context, datas);
        this.comments = datas;
        this.context = context;
    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindCommentDetail(holder, (AddCommentBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (AddCommentBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindComment(holder, (AddCommentBean) item, position);
    }

    /**
     * The a(...) override routes here and the three-argument b(...) override routes to
     * bindComment. Both bodies are the same.
     */
    protected void bindCommentDetail(c_2 holder, final AddCommentBean bean, final int position) {
        final EditText contentEdit = (EditText) holder.c(R.id.et_content);
        // A reused EditText still carries the watcher of the row it showed before. Dropping it
        // first stops the coming text change, and later typing, from calling setComment on that
        // earlier bean.
        clearWatcher(contentEdit);
        holder.a(R.id.tv_gname, bean.getGoods_name())
                .a(R.id.et_content, bean.getComment());

        // keepWatcher stores the new watcher in the view tag so the next bind of this view can
        // find it and remove it.
        contentEdit.addTextChangedListener(keepWatcher(contentEdit, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setComment(s.toString());
            }
        }));

        final RatingBar ratingBar = (RatingBar) holder.c(R.id.rb_score);
        // Clearing the listener before setRating stops the programmatic change from reaching the
        // previous bean's listener, which would overwrite that bean's score.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(Float.valueOf(bean.getScore()));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Stores the rating after CommonUtil.formatDecimal, not the raw float.
                bean.setScore(CommonUtil.formatDecimal(v));
            }
        });


        holder.a(R.id.iv_logo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception is caught and dropped, including a ClassCastException when context
                // is not AddCommentActivity, so the tap then does nothing.
                try {
                    ((AddCommentActivity) context).showPhotoPop(bean.getPic_urls());
                } catch (Exception e) {
                }
            }
        });

        // Both branches set every state explicitly, because a recycled row may still carry the
        // other mode's settings.
        if (readOnly) {
            contentEdit.setEnabled(false);
            ratingBar.setEnabled(false);
            holder.b(R.id.iv_logo, false);
        } else {
            contentEdit.setEnabled(true);
            ratingBar.setEnabled(true);
            holder.b(R.id.iv_logo, true);
        }

        final FlowLayout layout = (FlowLayout) holder.c(R.id.fl_logo_img);
        // Pictures are rebuilt on each bind. Without this clear, a reused row would keep old
        // thumbnails in front of the new ones.
        layout.removeAllViews();
        // A null list shows no pictures, and an empty list shows none because the loop does not
        // run.
        if (bean.getPic_urls() != null) {
            for (int i = 0; i < bean.getPic_urls().size(); i++) {
                final View view = LayoutInflater.from(context)
                        .inflate(R.layout.image_del, null);
                // Each thumbnail is a 60 dp square with a 10 dp left margin, converted to pixels
                // for the current screen.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.getInstance().dip2px(context, 60.0F), DensityUtil.getInstance().dip2px(context, 60.0F));
                params.setMargins(DensityUtil.getInstance().dip2px(context, 10.0F), 0, 0, 0);
                final SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                final ImageView img_del = (ImageView) view.findViewById(R.id.iv_del);

                // In read-only mode the URL goes through ImageUrlHelper.getFullUrl. In edit mode
                // the stored string is loaded as is, and only edit mode shows the delete icon.
                if (readOnly) {
                    ImageLoader.loadImageWithPlaceholder(iv, ImageUrlHelper.getFullUrl((String) bean.getPic_urls().get(i)), 0);
                    img_del.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImageWithPlaceholder(iv, (String) bean.getPic_urls().get(i), 0);
                    img_del.setVisibility(View.VISIBLE);
                }


                // The loop index is copied into a final local so the click listener can capture
                // its value at bind time.
                final int j = i;
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes both the thumbnail view and its URL in the bean, then calls
                        // insertAt with this row's position.
                        layout.removeView(view);
                        bean.getPic_urls().remove(j);
                        insertAt(position);
                    }
                });
                layout.addView(view, params);
            }
        }

    }

    /**
     * Passes j() + position + 1 and a count of 1, so with j() at 0 and position 3 it passes 4.
     */
    public void insertAt(int position) {
        a(j() + position + 1, 1);
    }


    /**
     * The watcher is stored with the et_content id as the tag key. Anything else kept under that
     * key is skipped.
     */
    private void clearWatcher(EditText edit) {
        Object old = edit.getTag(R.id.et_content);
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Returns the watcher it is given, so the call can sit inside the addTextChangedListener
     * argument.
     */
    private TextWatcher keepWatcher(EditText edit, TextWatcher watcher) {
        edit.setTag(R.id.et_content, watcher);
        return watcher;
    }

    protected int getItemLayoutId(int position, AddCommentBean bean) {
        return R.layout.add_comment_item;
    }

    /**
     * Same steps as bindCommentDetail, so a change to one needs the same change in the other.
     */
    protected void bindComment(c_2 holder, final AddCommentBean bean, final int position) {
        final EditText contentEdit = (EditText) holder.c(R.id.et_content);
        clearWatcher(contentEdit);
        holder.a(R.id.tv_gname, bean.getGoods_name())
                .a(R.id.et_content, bean.getComment());

        contentEdit.addTextChangedListener(keepWatcher(contentEdit, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setComment(s.toString());
            }
        }));

        final RatingBar ratingBar = (RatingBar) holder.c(R.id.rb_score);
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(Float.valueOf(bean.getScore()));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                bean.setScore(CommonUtil.formatDecimal(v));
            }
        });


        holder.a(R.id.iv_logo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((AddCommentActivity) context).showPhotoPop(bean.getPic_urls());
                } catch (Exception e) {
                }
            }
        });

        if (readOnly) {
            contentEdit.setEnabled(false);
            ratingBar.setEnabled(false);
            holder.b(R.id.iv_logo, false);
        } else {
            contentEdit.setEnabled(true);
            ratingBar.setEnabled(true);
            holder.b(R.id.iv_logo, true);
        }

        final FlowLayout layout = (FlowLayout) holder.c(R.id.fl_logo_img);
        layout.removeAllViews();
        if (bean.getPic_urls() != null) {
            for (int i = 0; i < bean.getPic_urls().size(); i++) {
                final View view = LayoutInflater.from(context)
                        .inflate(R.layout.image_del, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.getInstance().dip2px(context, 60.0F), DensityUtil.getInstance().dip2px(context, 60.0F));
                params.setMargins(DensityUtil.getInstance().dip2px(context, 10.0F), 0, 0, 0);
                final SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                final ImageView img_del = (ImageView) view.findViewById(R.id.iv_del);

                if (readOnly) {
                    ImageLoader.loadImageWithPlaceholder(iv, ImageUrlHelper.getFullUrl((String) bean.getPic_urls().get(i)), 0);
                    img_del.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImageWithPlaceholder(iv, (String) bean.getPic_urls().get(i), 0);
                    img_del.setVisibility(View.VISIBLE);
                }


                final int j = i;
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout.removeView(view);
                        bean.getPic_urls().remove(j);
                        insertAt(position);
                    }
                });
                layout.addView(view, params);
            }
        }

    }

    /**
     * Sets the flag before f(), because rows read it only while they are being bound.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        f();
    }
}
