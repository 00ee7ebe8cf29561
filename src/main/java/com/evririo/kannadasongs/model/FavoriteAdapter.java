/*
 * Plain holder for a favourite video's id, kept in imgThumbnail, and its title, serialized by
 * Common through Gson.
 */
package com.evririo.kannadasongs.model;

public class FavoriteAdapter {


    /**
     * Gson uses these field names as JSON keys, so renaming them stops saved favourites from
     * loading into these fields.
     */
    public String imgThumbnail;
    public String txtTitle;



    public String getThumbnail() {
        return imgThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.imgThumbnail = thumbnail;
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
    }



}
