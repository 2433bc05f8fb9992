/*
 * Feeds a list of shipments. Each PosterInfo row shows its post name, number and time, an optional
 * receive time, and one tappable entry per goods number that opens TraceInnerActivity with that
 * number. getView inflates list_poster_item only for a new view and keeps its widgets in a
 * PosterViewHolder stored as the view tag. It then refills them for the current position and
 * rebuilds the goods-number entries on every call.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.PosterInfo;
import com.brarono.ebusiness.user.order.TraceInnerActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;

import java.util.Arrays;
import java.util.List;

public class PosterInfoAdapter extends BaseAdapter {
	private Context context;
	private List<PosterInfo> posters;

	public PosterInfoAdapter(Context context,
			List<PosterInfo> posters) {
		super();
		this.context = context;
		this.posters = posters;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list asks for no rows.
		return posters != null ? posters.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return posters != null ? posters.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PosterViewHolder poster = null;
		// Only a fresh view is inflated and searched; a recycled view's tag already holds its
		// holder.
		if (view == null) {
			poster = new PosterViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.list_poster_item, null);
			poster.postName = (TextView) view.findViewById(R.id.tv_pname);
			poster.postNo = (TextView) view.findViewById(R.id.tv_pno);
			poster.postTime = (TextView) view.findViewById(R.id.tv_time);
			poster.braceletText = (TextView) view.findViewById(R.id.tv_b);
			poster.receiveTimeText = (TextView) view.findViewById(R.id.tv_recive);
			poster.braceletLayout = (LinearLayout) view.findViewById(R.id.ll_bracelet);
			poster.receiveLayout = (LinearLayout) view.findViewById(R.id.ll_recive);
			view.setTag(poster);
		} else {
			poster = (PosterViewHolder) view.getTag();
		}

		PosterInfo item = posters.get(position);

		poster.postName.setText(item.getPostName());
		poster.postNo.setText(item.getPostNo());
		poster.postTime.setText(item.getPostTime());

		// The goods numbers arrive as an array and are wrapped in a fixed-size list backed by it.
		List<String> goodsNos = Arrays.asList(item.getListGoodsNo());

		if (goodsNos != null && goodsNos.size() > 0) {
			poster.braceletText.setVisibility(View.VISIBLE);
			addTraceNumbers(poster.braceletLayout, goodsNos);
		} else {
			poster.braceletText.setVisibility(View.GONE);
			// This clear is needed because a recycled row may still hold entries from another
			// shipment.
			poster.braceletLayout.removeAllViews();
		}

		// A null or empty receive time hides the whole receive block.
		if (TextUtils.isEmpty(item.getReceiveTime())) {
			poster.receiveLayout.setVisibility(View.GONE);
		} else {
			poster.receiveLayout.setVisibility(View.VISIBLE);
			poster.receiveTimeText.setText(item.getReceiveTime());
		}

		return view;
	}

	private void addTraceNumbers(LinearLayout bracelet, List<String> goodsnos) {
		// Clearing first keeps repeated binds of a row from adding the same entries twice.
		bracelet.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < goodsnos.size(); i++) {
			View view = inflater.inflate(R.layout.kuadi_layout, null, false);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Each entry fills the width, with 15 dp side margins and 10 dp above, converted to
			// pixels.
			params.setMargins(
					DensityUtil.getInstance().dip2px(context, 15.0F),
					DensityUtil.getInstance().dip2px(context, 10.0F),
					DensityUtil.getInstance().dip2px(context, 15.0F), 0);
			view.setLayoutParams(params);
			TextView gno = (TextView) view.findViewById(R.id.tv_bno);
			// Copied into a final local so each click listener opens the number of its own entry.
			final String goodsno = goodsnos.get(i);
			gno.setText(goodsno);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, TraceInnerActivity.class);
					intent.putExtra("gno", goodsno);
					context.startActivity(intent);
					// The cast requires context to be an Activity.
					CommonUtil.slideInFromRight((Activity) context);
				}
			});
			bracelet.addView(view);
		}
	}

	/**
	 * Holds the row widgets found once at inflation, so later binds skip findViewById.
	 */
	public class PosterViewHolder {
		public TextView postName;
		public TextView postNo;
		public TextView postTime;
		public TextView braceletText;
		public TextView receiveTimeText;
		public LinearLayout braceletLayout;
		public LinearLayout receiveLayout;
	}
}
