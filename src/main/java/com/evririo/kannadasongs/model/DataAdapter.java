package com.evririo.kannadasongs.model;

/**
 * One video of the grid: the same record as a wishlist entry, its thumbnail being the video id.
 */
public class DataAdapter extends FavoriteAdapter {
}
