/*
 * Checks how Request signs and serializes the app's API envelope. The expected sign is the MD5 hex
 * of a text built as follows: the key passed to the constructor, then each parameter name and
 * value in name order with the data written as JSON, then the key again. The tests rebuild this
 * text by hand and compare. The first test also checks what Gson writes when the request is sent.
 */
package com.brarono.ebusiness.util.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain Application keeps the app's own startup out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Sign 1 makes BigInteger read the digest as positive, and %032x pads it to 32 hex digits
        // so that leading zeros stay.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsTheDocumentedTextAndSendsWhatItSigned() throws Exception {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mobile", "13800000001");
        // The < and & check that the signed JSON keeps these characters as they are, where Gson's
        // default output would escape them.
        data.put("note", "a<b&c");
        Request<Map<String, String>> request = new Request<>(RuntimeEnvironment.getApplication(), "k", data);

        // Names follow in name order with no separators, and the key k wraps the whole text. The
        // timestamp is read back from the request because it is fixed when the request is made.
        String text = "kactionapp_keyshopdata{\"mobile\":\"13800000001\",\"note\":\"a<b&c\"}formatjson"
                + "platformAndroidsign_methodmd5timestamp" + request.getTimestamp() + "version2.0.5k";
        assertEquals(md5(text), request.getSign());

        // the body Retrofit's Gson converter writes
        JsonObject sent = new Gson().toJsonTree(request).getAsJsonObject();
        assertEquals("2.0.5", sent.get("version").getAsString());
        assertEquals("Android", sent.get("platform").getAsString());
        // The names sent differ from the signed ones, such as AppKey and Timestamp.
        assertEquals("shop", sent.get("AppKey").getAsString());
        assertEquals(request.getTimestamp(), sent.get("Timestamp").getAsString());
        assertEquals("13800000001", sent.getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void emptyPayloadSignsTwoQuotes() throws Exception {
        // Without data the payload is an empty string, so it enters the signed text as its JSON
        // form, two quotes, and is sent as an empty string.
        Request<String> request = new Request<>(RuntimeEnvironment.getApplication(), "k");
        String text = "kactionapp_keyshopdata\"\"formatjsonplatformAndroidsign_methodmd5timestamp"
                + request.getTimestamp() + "version2.0.5k";
        assertEquals(md5(text), request.getSign());
        assertEquals("", new Gson().toJsonTree(request).getAsJsonObject().get("data").getAsString());
    }
}
