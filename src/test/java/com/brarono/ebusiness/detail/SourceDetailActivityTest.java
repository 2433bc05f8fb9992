/*
 * Opens the trace screen with a "goodsNo" extra, as a scan result would. A known number shows the
 * goods, then the flow records and the origin row as the list is scrolled. An unknown number
 * brings a toast and leaves no loading dialog showing.
 */
package com.brarono.ebusiness.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The trace of a goods number, started as a scan result starts it ("goodsNo"): nothing in the app opens it.
 */
public class SourceDetailActivityTest extends AppTestBase {

    private SourceDetailActivity open(String goodsNo) {
        return launch(SourceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity.class).putExtra("goodsNo", goodsNo));
    }

    @Test
    public void traceByGoodsNumber() {
        SourceDetailActivity screen = open("1010001");
        waitUntil("the goods", () -> texts(screen).contains("石岩荔枝（认养）"));
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("商品溯源", "生长周期：90天", "开始饲养日期：2024-03-01", "资质证书")));
        SuperRecyclerView trace = screen.findViewById(R.id.rcy_view);
        // The texts are read after each scroll, 400 px and then 2000 px more, which brings first
        // the flow records and then the origin row into the list.
        trace.scrollBy(0, 400);
        assertTrue(texts(screen).containsAll(Arrays.asList("流转记录", "2024-06-10 08:00:00", "经办：石岩村服务站", "经办人：陈站长")));
        trace.scrollBy(0, 2000);
        assertTrue(texts(screen).toString(), texts(screen).contains("产地：张大伯"));
    }

    @Test
    public void anUnknownGoodsNumberIsToldAndLeavesNoLoadingUp() {
        open("999");
        waitUntil("the refusal", () -> "未找到该商品编号".equals(ShadowToast.getTextOfLatestToast()));
        // A loading dialog counts only while it is showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
    }
}
