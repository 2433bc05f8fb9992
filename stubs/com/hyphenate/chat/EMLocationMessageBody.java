/*
 * Chat SDK stand-in (com.hyphenate.chat): the body of a location message; toString is
 * location:"<address>".
 */
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {

    final double latitude, longitude;
    final String address;

    EMLocationMessageBody(double latitude, double longitude, String address) {
        super("location");
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    String content() {
        return address;
    }
}
