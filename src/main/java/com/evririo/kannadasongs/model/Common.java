/*
 * Saves and loads lists of FavoriteAdapter as Gson JSON strings in the "WISHLIST" preferences
 * file, one list per caller-chosen key.
 */
package com.evririo.kannadasongs.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Common
{
    Activity activity;
    public SharedPreferences settings;
    public Common(Activity activity)
    {
        this.activity = activity;
        settings = this.activity.getSharedPreferences("WISHLIST", Context.MODE_PRIVATE);
    }



    public void saveArrayList(String key , ArrayList<FavoriteAdapter> values)
    {

        Gson gson = new Gson();
        String text = gson.toJson(values);
        // Overwrites any list already stored under the key; apply writes to disk asynchronously.
        settings.edit().putString(key, text).apply();

    }
    public ArrayList<FavoriteAdapter> getArayList(String key)
    {

        Gson gson = new Gson();
        String text = settings.getString(key, "");
        Type listType = new TypeToken<ArrayList<FavoriteAdapter>>() {}.getType();
        return gson.fromJson(text, listType);

    }


}
