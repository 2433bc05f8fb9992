package com.brarono.ebusiness.Friends.model;

/**
 * A command message (a chat message the user does not see), parsed from its JSON body and posted
 * on EventBus; nothing in the app reads its fields yet.
 */
public class CmdMessage {
}
