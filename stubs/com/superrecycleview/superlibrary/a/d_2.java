/*
 * Stand-in for SuperRecyclerView's base adapter (obfuscated as a.d_2 in the app; the library is not served
 * by any registry). Rows, in adapter positions: the refresh indicator, the header views, the data of list
 * `a`, the footer views, the load-more indicator. A data row's layout is b(position, item); b(holder, item,
 * position) binds it, a(holder, item, position) re-binds it for a change with a payload (a(int, Object)).
 * Positions handed to the subclass and to the d_3 listener are indexes in `a`.
 */
package com.superrecycleview.superlibrary.a;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class d_2 extends RecyclerView.Adapter<c_2> {

    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_FOOTER = 2000;

    /** The data rows. */
    public List a;
    private final Context context;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private d_3 listener;
    private RecyclerView recyclerView;

    public d_2(Context context, List data) {
        this.context = context;
        this.a = data == null ? new ArrayList() : data;
    }

    /** Binds a data row. */
    protected abstract void b(c_2 holder, Object item, int position);

    /** The layout of a data row. */
    protected abstract int b(int position, Object item);

    /** Re-binds a data row changed with a payload. */
    protected void a(c_2 holder, Object item, int position) {
    }

    /** Sets the item click listener. */
    public void a(d_3 listener) {
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /** Number of header views. */
    public int j() {
        return headers.size();
    }

    /** notifyDataSetChanged. */
    public void f() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged for the data row at this index of list `a`. */
    public void f(int index) {
        notifyItemChanged(index + 1 + headers.size());
    }

    /** notifyItemChanged with a payload, for an adapter position. */
    public void a(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    @Override
    public int getItemCount() {
        return 2 + headers.size() + a.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - 1 - headers.size();
        if (position == 0) {
            return TYPE_REFRESH;
        } else if (index < 0) {
            return TYPE_HEADER + position - 1;
        } else if (index < a.size()) {
            return b(index, a.get(index));
        } else if (index - a.size() < footers.size()) {
            return TYPE_FOOTER + index - a.size();
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH || viewType == TYPE_LOAD_MORE) {
            return new c_2(SuperRecyclerView.newIndicator(parent.getContext()));
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new c_2(footers.get(viewType - TYPE_FOOTER));
        } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new c_2(headers.get(viewType - TYPE_HEADER));
        }
        final c_2 holder = new c_2(LayoutInflater.from(context).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition() - 1 - headers.size();
                if (listener != null && index >= 0 && index < a.size()) {
                    listener.onItemClick(view, a.get(index), index);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position, List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_REFRESH || type == TYPE_LOAD_MORE) {
            if (recyclerView instanceof SuperRecyclerView) {
                ((SuperRecyclerView) recyclerView).showIndicator(holder.itemView, type == TYPE_REFRESH);
            }
            return;
        }
        int index = position - 1 - headers.size();
        if (index < 0 || index >= a.size()) {
            return;
        }
        if (payloads.isEmpty()) {
            b(holder, a.get(index), index);
        } else {
            a(holder, a.get(index), index);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        recyclerView = view;
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) view.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int index = position - 1 - headers.size();
                    return index >= 0 && index < a.size() ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        recyclerView = null;
    }

    public interface d_3 {
        void onItemClick(View view, Object item, int position);
    }
}
