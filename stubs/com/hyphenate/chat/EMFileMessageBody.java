/*
 * Chat SDK stand-in (com.hyphenate.chat): the body of an image, voice or video message: the file on
 * this device, the video's thumbnail, the length in seconds; toString is image:"<file name>" (voice,
 * video alike).
 */
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {

    final String localUrl, thumbnail;
    final int length;

    EMFileMessageBody(String kind, String localUrl, String thumbnail, int length) {
        super(kind);
        this.localUrl = localUrl;
        this.thumbnail = thumbnail;
        this.length = length;
    }

    @Override
    String content() {
        return localUrl == null ? "" : new File(localUrl).getName();
    }
}
