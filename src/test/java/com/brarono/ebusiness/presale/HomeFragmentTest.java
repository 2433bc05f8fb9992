/*
 * Exercises the pre-sale tab against the in-process ShopServer. shelve() reaches the server's
 * private store by reflection and puts extra goods at the front. Drags trigger pull-to-refresh and
 * the next page. Stopping the server makes the tap-to-retry empty view appear. restartServer()
 * starts a new server on the port taken from the running one's URL, so the address the app holds
 * keeps working. The @After hook stops whatever was restarted.
 */
package com.brarono.ebusiness.presale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.HostedApplication;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/**
 * The pre-sale tab (HomeFragment, first tab of the main screen): goods by category for the located city,
 * pull-to-refresh, the next page, and the empty view whose tap retries.
 */
public class HomeFragmentTest extends AppTestBase {

    /**
     * Set only by restartServer; stays null in tests that never restart, which stopRestarted
     * checks.
     */
    private ShopServer restarted;

    /** The server comes back on the port the app was given. */
    private void restartServer() throws Exception {
        // Stops an earlier restarted server first, so two never try to hold the same port.
        stopRestarted();
        String url = HostedApplication.server().url();
        // Takes the text after the last ':' of the URL as the port number.
        restarted = ShopServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    @After
    public void stopRestarted() {
        if (restarted != null) {
            restarted.stop();
        }
    }

    /** The shop puts goods on the front of its shelf: copies of goods 101 (Shenzhen) in the category, named name1... */
    @SuppressWarnings("unchecked")
    private static void shelve(String category, String name, int count) throws Exception {
        Field store = ShopServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(HostedApplication.server());
        Field field = state.getClass().getDeclaredField("goods");
        field.setAccessible(true);
        List<JsonObject> goods = (List<JsonObject>) field.get(state);
        // Holds the store object's monitor while inserting into the goods list.
        synchronized (state) {
            for (int i = 1; i <= count; i++) {
                // Each copy goes to index 0, so later rounds copy the previous copy; only id, name
                // and cid are overwritten. With count 32, name32 ends up first and name1 last of
                // the added goods.
                JsonObject g = goods.get(0).deepCopy();
                // The id joins the name's hash with the index, so ids differ across names and
                // rounds.
                g.addProperty("goodsId", name.hashCode() + "" + i);
                g.addProperty("goodsName", name + i);
                g.addProperty("cid", category);
                goods.add(0, g);
            }
        }
    }

    @Test
    public void browsesByCategoryRefreshesAndLoadsTheNextPage() throws Exception {
        // Thirty-two vegetables are shelved; the test later expects 青菜32 on the first page and 青菜1
        // only after more loading.
        shelve("2", "青菜", 32);
        MainActvity main = launch(MainActvity.class);
        drag(main, -300);
        waitUntil("Shenzhen's fruit", () -> texts(main).containsAll(Arrays.asList("深圳市", "水果", "石岩荔枝（认养）", "高山苹果")));

        shelve("1", "荔枝", 1);
        // The downward drags pull the list to refresh, which fetches again and so picks up the
        // newly shelved 荔枝1.
        drag(main, 300);
        drag(main, 300);
        drag(main, -300);
        waitUntil("the refreshed fruit", () -> texts(main).contains("荔枝1"));

        click(main, "蔬菜");
        waitUntil("the first page of vegetables", () -> texts(main).contains("青菜32"));
        // Drags up again on each check until the next page's last vegetable, 青菜1, shows.
        waitUntil("the next page", () -> {
            drag(main, -300);
            return texts(main).contains("青菜1");
        });
    }

    @Test
    public void emptyViewsRetryOnceTheServerIsBack() throws Exception {
        // The server is stopped before launch, so the first load fails: the empty view shows and
        // no category tabs appear.
        HostedApplication.server().stop();
        MainActvity main = launch(MainActvity.class);
        waitUntil("the empty view", () -> texts(main).contains("暂无数据，点击重试"));
        assertFalse(texts(main).contains("水果"));

        restartServer();
        click(main, "暂无数据，点击重试");
        drag(main, -300);
        waitUntil("the goods", () -> texts(main).containsAll(Arrays.asList("水果", "高山苹果")));

        // A failed refresh after the categories loaded shows the list's empty view while 水果 stays
        // on screen.
        restarted.stop();
        drag(main, 300);
        drag(main, 300);
        drag(main, -300);
        waitUntil("the list's empty view", () -> texts(main).contains("暂无数据，点击重试"));
        assertTrue(texts(main).contains("水果"));
        restartServer();
        click(main, "暂无数据，点击重试");
        waitUntil("the goods again", () -> texts(main).contains("高山苹果"));
    }
}
