/*
 * Builds the folder list for the picture picker. A MediaStore query runs on a new thread, and each
 * row whose file exists becomes a DisplayImage added both to the all-pictures folder and to the
 * folder for its directory. Folders are kept in a LinkedHashMap in order of first appearance, so
 * with newest-first rows each folder is placed by its newest picture. The callback is invoked on
 * that background thread, not on the main thread.
 */
package com.jx.jzscanner.ImportPic;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jx.jzscanner.Bean.display.DisplayFolder;
import com.jx.jzscanner.Bean.display.DisplayImage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's pictures from MediaStore, newest first, off the main thread: the first folder
 * holds every picture, the others the pictures of each directory.
 */
public class ImageModel {

    /**
     * Receives the finished folder list, and is called from the worker thread.
     */
    public interface DataCallback {
        void onSuccess(ArrayList<DisplayFolder> data);
    }

    public static void loadImageForSDCard(final Context context, final DataCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED};
                Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                ArrayList<DisplayFolder> folders = new ArrayList<>();
                DisplayFolder all = new DisplayFolder("全部图片");
                Map<String, DisplayFolder> byDir = new LinkedHashMap<>();
                // A null cursor skips the scan, but the callback is still called.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // Rows whose file is gone are left out.
                        if (path == null || !new File(path).exists()) continue;
                        // Each image carries both its file path and a content Uri built from the
                        // row id.
                        DisplayImage displayImage = new DisplayImage(path, ContentUris.withAppendedId(imageUri, id));
                        all.addImage(displayImage);
                        File parent = new File(path).getParentFile();
                        // Folders are keyed by the last directory name only, so two directories
                        // with the same name in different places share one folder. A path with no
                        // parent goes under "".
                        String dirName = parent == null ? "" : parent.getName();
                        DisplayFolder folder = byDir.get(dirName);
                        if (folder == null) {
                            folder = new DisplayFolder(dirName);
                            byDir.put(dirName, folder);
                        }
                        folder.addImage(displayImage);
                    }
                    cursor.close();
                }
                // The all-pictures folder and the per-directory folders are added only when its
                // image list is non-null; otherwise the callback receives an empty list.
                if (all.getImages() != null) {
                    folders.add(all);
                    folders.addAll(byDir.values());
                }
                callback.onSuccess(folders);
            }
        }).start();
    }
}
