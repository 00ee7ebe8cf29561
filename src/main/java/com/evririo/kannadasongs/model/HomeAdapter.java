/*
 * Immutable pair of a category tag and its display title, both set once in the constructor.
 */
package com.evririo.kannadasongs.model;

/**
 * One category card of the home screen: the tag that selects its videos and the title shown.
 */
public class HomeAdapter {

    private String tag;
    private String title;

    public HomeAdapter(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
