/*
 * Chat SDK stand-in (com.hyphenate.chat): a chat group as the server gave it (chat/groups,
 * chat/group): id, name, owner, members (owner first) and admins, by uid.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    String groupId, groupName, owner, announcement;
    List<String> members = new ArrayList<>(), admins = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        return admins;
    }
}
