/*
 * A share panel that shows one grid cell per ShareItem at the bottom of the screen and starts the
 * share for the tapped cell. Builder gathers handlers and contents into a ShareConfig; build pairs
 * them by index into ShareItem objects and stores them on a new dialog; show adds the fragment to
 * the activity. On start the dialog sizes its window, and when its view is created it fills a
 * four-column SuperRecyclerView with a ShareAdapter. A tap asks AppInstallChecker about the item's
 * platform, passes the handler and content to ShareManager, and dismisses the panel.
 */
package com.brarono.ebusiness.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.DensityUtil;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.e_2;

import java.util.List;

/**
 * 分享面板
 */
public class ShareDialog extends DialogFragment implements d_2.d_3 {

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set by setItems before the view is created; onViewCreated hands it to the adapter.
     */
    private List<ShareItem> items;
    private ShareAdapter adapter;


    public static ShareDialog newInstance() {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the caller's listener so that a detached fragment no longer holds it.
        dismissListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 removes the dialog frame and keeps the default theme for
        // that style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog and its window already exist by
        // onStart. setupWindow skips the work when there is no dialog.
        setupWindow();
    }

    private void setupWindow() {

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Anchors the window at bottom centre. With the MATCH_PARENT width set below, it spans
            // the screen, is 165dp tall, and dims the content behind it to 0.55.
            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = DensityUtil.getInstance().dip2px(getActivity(), 165.0F);
            params.dimAmount = 0.55f;
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_board, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SuperRecyclerView recyclerView = (SuperRecyclerView) view.findViewById(R.id.rcy_view);
        // Four cells per row; e_2 receives 14dp, converted to pixels, for each of its three
        // arguments.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new e_2(DensityUtil.getInstance().dip2px(getActivity(), 14.0F),
                DensityUtil.getInstance().dip2px(getActivity(), 14.0F),
                DensityUtil.getInstance().dip2px(getActivity(), 14.0F)));
        // items must already be set, so the dialog has to come from Builder.build, or setItems
        // must be called before it is shown.
        adapter = new ShareAdapter(this.getActivity(), this.items);
        adapter.a(this);
        recyclerView.setAdapter(adapter);

        ImageView close = (ImageView) view.findViewById(R.id.close_iv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dismiss(); }
        });
    }


    public void setItems(List<ShareItem> items) {
        this.items = items;
    }


    //点击了,微信,朋友圈,QQ,微博其中之一
    @Override
    public void onItemClick(View view, Object model, int position) {
        // The item is read back from adapter.a at position rather than taken from model. Its
        // platform comes from the content, not from the handler.
        ShareItem item = (ShareItem) adapter.a.get(position);
        if (AppInstallChecker.getInstance().isInstalled(getContext(), item.content.platform)) {
            ShareManager.getInstance().share(item.handler, item.content);
            // The panel is dismissed only after the share has been handed on, and
            // dismissAllowingStateLoss still works if the activity has already saved its state.
            // When the app is not installed, the panel stays open and shows a toast instead.
            dismissAllowingStateLoss();
        } else {
            Toast.makeText(getContext(), "该客户端尚未安装", Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        /**
         * The nth handler is paired with the nth content. Both must therefore be added in the same
         * platform order, and contents needs at least as many entries as handlers.
         */
        private final ShareConfig config;

        public Builder(Context context) {
            config = new ShareConfig(context);
            new LoadingDialog(context, 0);
        }

        public Context getContext(){
            return  config.context;
        }

        // handler 相当于分享的客户端
        public Builder addHandler(ShareHandler... handler) {
            for (int i = 0; i < handler.length; i++) {
                config.handlers.add(handler[i]);
            }
            return this;
        }

        /**
         * Adds the WEIXIN handler and then the CIRCLE handler, the same order in which addWebPage
         * adds its two contents. A builder using both methods yields the WeChat pair as item 0 and
         * the Circle pair as item 1.
         */
        public Builder addWeixinHandlers(ShareCallback callback) {
            config.handlers.add(new WeChatShareHandler(config.context, callback));
            config.handlers.add(new CircleShareHandler(config.context, callback));
            return this;
        }

        // 分享平台必须要跟参数一致
        public Builder addContent(ShareContent... shareContent) {
            for (int i = 0; i < shareContent.length; i++) {
                config.contents.add(shareContent[i]);
            }
            return this;
        }

        /**
         * Adds one WEBPAGE content per platform, both built from the same title, text, url and
         * image.
         */
        public Builder addWebPage(String title, String text, String url, ShareContent.ShareImageSource image) {
            config.contents.add(WeChatShareContent.create(config.context, WeChatShareContent.ContentType.WEBPAGE, title, text, url, image));
            config.contents.add(CircleShareContent.create(config.context, CircleShareContent.ContentType.WEBPAGE, title, text, url, image));
            return this;
        }

        public ShareDialog build() {
            ShareDialog dialog = ShareDialog.newInstance();
            List<ShareItem> items = ShareItem.buildItems(config.handlers, config.contents);
            dialog.setItems(items);
            return dialog;
        }

        public ShareDialog show(FragmentActivity activity) {
            ShareDialog dialog = build();
            dialog.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName());
            return dialog;
        }
    }
}
