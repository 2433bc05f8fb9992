/*
 * Chat SDK stand-in (com.hyphenate.chat): one chat message: type, chat type (single unless set),
 * body, id, sender (set on sending or receiving) and recipient (the group id for a group message).
 */
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE}

    public enum ChatType {Chat, GroupChat}

    private static final AtomicLong SEQ = new AtomicLong();

    private final Type type;
    private final EMMessageBody body;
    private final String to;
    private final String msgId = Long.toString(System.currentTimeMillis(), 36) + "-" + SEQ.incrementAndGet();
    private ChatType chatType = ChatType.Chat;
    String from;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * The stub ignores sendOriginalImage and keeps the image path as given. The SDK uses this flag
     * to choose between sending the full-size picture and a compressed one.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return new EMMessage(Type.IMAGE, new EMFileMessageBody("image", filePath, null, 0), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return new EMMessage(Type.VOICE, new EMFileMessageBody("voice", filePath, null, timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return new EMMessage(Type.VIDEO, new EMFileMessageBody("video", videoPath, thumbPath, timeLength), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return new EMMessage(Type.LOCATION, new EMLocationMessageBody(latitude, longitude, address), to);
    }

    /** A group text that member from sent, as it reaches this device. */
    static EMMessage received(String from, String groupId, String text) {
        EMMessage m = createTxtSendMessage(text, groupId);
        m.from = from;
        m.chatType = ChatType.GroupChat;
        return m;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The sender's uid. */
    public String getUserName() {
        return from;
    }
}
