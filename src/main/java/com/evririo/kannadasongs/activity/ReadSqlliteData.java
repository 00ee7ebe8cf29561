/*
 * Opens videos.db and answers lookups of videos by tag. SQLiteOpenHelper calls onCreate only when
 * the database file does not exist yet, on the first getReadableDatabase call. Because the version
 * stays 1 and onUpgrade does nothing, edits to the asset never reach a database that already
 * exists.
 */
package com.evririo.kannadasongs.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evririo.kannadasongs.model.DataAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The bundled video data: the database is created from assets/videos.sql, one statement per ";",
 * and read one tag at a time.
 */
public class ReadSqlliteData extends SQLiteOpenHelper {

    private final Context context;

    public ReadSqlliteData(Context context) {
        super(context, "videos.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner scanner = new Scanner(context.getAssets().open("videos.sql"), "UTF-8")) {
            // Each token is one statement without its semicolon, and the whitespace after it is
            // consumed too. The file may therefore end in a semicolon and a newline, but a
            // semicolon inside a quoted value would split that statement.
            scanner.useDelimiter(";\\s*");
            while (scanner.hasNext()) {
                db.execSQL(scanner.next());
            }
        } catch (IOException e) {
            // Turns the read failure into an unchecked exception, because onCreate cannot declare
            // IOException.
            throw new IllegalStateException("assets/videos.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The videos of one tag in the order they were inserted; an unknown tag gives an empty list.
     */
    public ArrayList<DataAdapter> getDatafromDataBaseID(String tag) {
        ArrayList<DataAdapter> dataAdapters = new ArrayList<>();
        // The tag is bound as an argument; ORDER BY rowid keeps the order of the INSERT statements
        // in the asset.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT videoid, title FROM videos WHERE tag = ? ORDER BY rowid", new String[]{tag});
        while (cursor.moveToNext()) {
            DataAdapter dataAdapter = new DataAdapter();
            dataAdapter.setThumbnail(cursor.getString(0));
            dataAdapter.setTxtTitle(cursor.getString(1));
            dataAdapters.add(dataAdapter);
        }
        cursor.close();
        return dataAdapters;
    }
}
