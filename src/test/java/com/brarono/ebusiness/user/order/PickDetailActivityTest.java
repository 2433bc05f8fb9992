package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brarono.ebusiness.been.PickHisBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The pick-up detail card, as the code has it: nothing in the app opens it; it shows the pick-up
 * record (a row of the pick-up history) handed to it as "pickDetail".
 */
public class PickDetailActivityTest extends OrderTestBase {

    @Test
    public void showsThePickUpRecordHandedToIt() throws Exception {
        order("101", 2, true);
        String line = rowId("1");
        applyPick(line, 1);
        receive(rowId("2"));
        Map<String, String> data = new HashMap<>();
        data.put("orderDetailId", line);
        data.put("goId", "101");
        PickHisBean record = api.getPickHistory(request(data)).execute().body().getData().get(0);
        Activity card = launch(PickDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PickDetailActivity.class).putExtra("pickDetail", record));
        assertTrue(texts(card).containsAll(Arrays.asList("王小明    13800000001", "农品速递", "张大伯", "石岩荔枝（认养）", "收货时间", line)));
    }
}
