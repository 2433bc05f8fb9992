/*
 * Chat UI kit stand-in (com.hyphenate.easeui.domain): a big expression of the kit's emoji panel;
 * its identity code is what a chat sends as text. The stand-in input menu has no emoji panel, so
 * none is made.
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private String identityCode;

    public String getIdentityCode() {
        return identityCode;
    }
}
