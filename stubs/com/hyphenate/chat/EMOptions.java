/*
 * Chat SDK stand-in (com.hyphenate.chat): the options given to EMClient.init. The stand-in keeps
 * them; attachments are kept by path in this process, so the transfer/download choices change nothing.
 */
package com.hyphenate.chat;

public class EMOptions {

    boolean acceptInvitationAlways = true, autoTransferMessageAttachments, autoDownloadThumbnail;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }
}
