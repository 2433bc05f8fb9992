/*
 * Chat SDK stand-in (com.hyphenate): listener of the connection to the chat service; onConnected is
 * called after each login, on the login's worker thread.
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
