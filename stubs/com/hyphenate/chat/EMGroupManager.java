/*
 * Chat SDK stand-in (com.hyphenate.chat): the logged-in member's chat groups. The server
 * (chat/groups, chat/group) is the truth for membership, names, admins, blocked members and the
 * announcement; this keeps a copy, refreshed on loadAllGroups/getJoinedGroupsFromServer, joined by
 * the group the server pushes when it adds the member, and replaced by the group each operation
 * answers, so getGroup/getAllGroups never wait. The operations block on the server (the app runs
 * them on worker threads) and throw the server's refusal.
 */
package com.hyphenate.chat;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    synchronized void clear() {
        groups.clear();
    }

    synchronized void add(EMGroup group) {
        groups.put(group.groupId, group);
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        JsonElement list = EMClient.getInstance().call("chat/groups", new JsonObject());
        Map<String, EMGroup> fresh = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            EMGroup g = EMClient.GSON.fromJson(e, EMGroup.class);
            fresh.put(g.groupId, g);
        }
        synchronized (this) {
            groups.clear();
            groups.putAll(fresh);
        }
        return getAllGroups();
    }

    /** Refreshes the groups from the server; on failure the copy stays as it was. */
    public void loadAllGroups() {
        try {
            getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            Log.w("EMGroupManager", "loadAllGroups: " + e.getMessage());
        }
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        return operate(groupId, "get", null, null).announcement;
    }

    public void changeGroupName(String groupId, String name) throws HyphenateException {
        operate(groupId, "name", null, name);
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        operate(groupId, "announcement", null, announcement);
    }

    public void addGroupAdmin(String groupId, String uid) throws HyphenateException {
        operate(groupId, "addAdmin", uid, null);
    }

    public void removeGroupAdmin(String groupId, String uid) throws HyphenateException {
        operate(groupId, "removeAdmin", uid, null);
    }

    /** Removes the member and keeps them out of the group. */
    public void blockUser(String groupId, String uid) throws HyphenateException {
        operate(groupId, "block", uid, null);
    }

    public void removeUserFromGroup(String groupId, String uid) throws HyphenateException {
        operate(groupId, "remove", uid, null);
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        operate(groupId, "leave", null, null);
    }

    /** One group operation on the server; the group it answers replaces the copy (none: dropped). */
    private EMGroup operate(String groupId, String op, String target, String value) throws HyphenateException {
        JsonObject d = new JsonObject();
        d.addProperty("groupId", groupId);
        d.addProperty("op", op);
        d.addProperty("target", target);
        d.addProperty("value", value);
        JsonElement answer = EMClient.getInstance().call("chat/group", d);
        synchronized (this) {
            if (answer == null || answer.isJsonNull()) {
                groups.remove(groupId);
                return null;
            }
            EMGroup g = EMClient.GSON.fromJson(answer, EMGroup.class);
            groups.put(groupId, g);
            return g;
        }
    }
}
