/*
 * Matisse stand-in (com.zhihu.matisse): the image types the picker lists; a() is the set of all
 * image types (the library's ofImage).
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> a() {
        return EnumSet.allOf(MimeType.class);
    }
}
