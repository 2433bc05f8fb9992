/*
 * An album with a name and cover path fixed at construction and a list of image paths filled in
 * afterwards.
 */
package com.brarono.ebusiness.util.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册：名称、封面图片路径和相册里的图片路径
 */
public class AlbumBean {
    private String name_album;
    private String path_file;
    private List<String> list = new ArrayList<>();

    public AlbumBean(String name_album, String path_file) {
        this.name_album = name_album;
        this.path_file = path_file;
    }

    public String getName_album() {
        return name_album;
    }

    public String getPath_file() {
        return path_file;
    }

    public List<String> getList() {
        // Returns the live list, so callers add image paths straight into it.
        return list;
    }
}
