/*
 * Shows a list of photo albums in a focusable popup window, one row per album with a cover image,
 * album name and picture count, and reports the chosen row to a listener. The constructor inflates
 * the popup layout, wires the inner adapter to the supplied list and sets up touch handling.
 * showAtAnchor positions the window below a given view. A row tap first dismisses the popup, then
 * passes the row position and its displayed name to the registered ItemClickListener, if one is
 * set.
 */
package com.brarono.ebusiness.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

public class AlbumPopup extends PopupWindow {

    /**
     * Pixel gap subtracted from the screen width when computing the popup's horizontal position in
     * showAtAnchor.
     */
    protected final int margin = 10;

    private ListView listView;
    private Context context;
    /**
     * The constructor replaces this list, and the adapter keeps the same list reference. Later
     * changes to that list appear only after the adapter is told to refresh.
     */
    private List<AlbumBean> albums = new ArrayList<>();
    private PhotoFolderAdapter adapter;
    private int screenWidth;
    private int screenHeight;
    private Rect anchorRect = new Rect();
    private final int[] location = new int[2];
    private boolean dismissOnTouch;
    private int gravity = 0;
    private ItemClickListener itemClickListener;


    public AlbumPopup(Context context, int width, int height, List<AlbumBean> list) {
        this.context = context;
        albums = list;
        adapter = new PhotoFolderAdapter(this.context, albums);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        screenWidth = DensityUtil.getInstance().getScreenWidth(this.context);
        screenHeight = DensityUtil.getInstance().getScreenHeight(this.context);
        setWidth(width);
        setHeight(height);
        // A background drawable is set so that touches outside the window can dismiss it, together
        // with the outside-touchable flag set above.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.fragment_photofolder, null));
        // This must run after setContentView, because it looks up the list inside the content
        // view.
        initListView();
    }


    private void initListView() {
        listView = (ListView) getContentView().findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs. The name passed on is read from the
                // row's visible text, not taken from the bean.
                dismiss();
                TextView tv_info = (TextView) view.findViewById(R.id.info);
                notifyItemClick(position, tv_info.getText().toString());
            }
        });

    }

    public void showAtAnchor(View v) {
        v.getLocationOnScreen(location);
        // The full anchor rectangle is recorded, but only its bottom edge is used to place the
        // popup.
        anchorRect.set(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
        // With gravity 0 the offsets are absolute. For example, with screen width 1080 and popup
        // width 400, x is 1080 - 10 - 200 = 870, and y is the anchor's bottom edge on screen.
        showAtLocation(v, gravity, screenWidth - margin - (getWidth() / 2), anchorRect.bottom);
    }

    public class PhotoFolderAdapter extends BaseAdapter {
        private Context context;
        private List<AlbumBean> albums;
        private LayoutInflater inflater;
        private ViewHolder holder;

        public PhotoFolderAdapter(Context context, List<AlbumBean> list) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            albums = list;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if it carries a ViewHolder tag. Otherwise a new row is
            // inflated and its three child views are looked up once and cached.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_photofolder, null);
                holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.imageView);
                holder.name = (TextView) convertView.findViewById(R.id.info);
                holder.count = (TextView) convertView.findViewById(R.id.num);
                convertView.setTag(holder);
            }
            AlbumBean albumBean = albums.get(position);
            ImageLoader.loadImageWithPlaceholder(
                    holder.cover,
                    albumBean.getPath_file(), 0);
            holder.name.setText(albumBean.getName_album());
            // The count comes from the size of the album's own list, so an album with 12 pictures
            // shows (12张).
            holder.count.setText("(" + albums.get(position).getList().size() + "张)");

            return convertView;
        }

        public class ViewHolder {
            public SimpleDraweeView cover;
            public TextView name;
            public TextView count;
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position, String name);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Nothing happens when no listener has been registered.
     */
    private void notifyItemClick(int position, String str) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, str);
        }
    }

}
