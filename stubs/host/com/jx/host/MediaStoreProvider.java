// Host stand-in for the device's MediaStore provider (authority "media"), which Robolectric does
// not have: the images table is answered from the picture files (jpg, jpeg, png) actually on the
// device's external storage (and its public folders), with their id, path, name, type, size and date added (the file's
// time), sorted as asked by date added; a picture's content uri opens its file. The thumbnails table is
// empty. Register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
package com.jx.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Every picture on the storage, in path order; a picture's id is its place in this list + 1.
     */
    private static List<File> pictures() {
        List<File> files = new ArrayList<>();
        // On a device both are the shared storage; the host keeps the public folders apart.
        File storage = Environment.getExternalStorageDirectory();
        File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
        collect(storage, files);
        if (!shared.getAbsolutePath().startsWith(storage.getAbsolutePath())) {
            collect(shared, files);
        }
        Collections.sort(files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, files);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(child);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        // The device keeps no thumbnails: asked for them, it answers no rows.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(columns);
        List<File> files = pictures();
        // content://media/external/images/media/<id> asks for one picture.
        String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= files.size(); i++) {
            if (id == null || id.equals(String.valueOf(i))) ids.add(i);
        }
        if (sortOrder != null && sortOrder.startsWith(MediaStore.Images.Media.DATE_ADDED)) {
            final int sign = sortOrder.toUpperCase().endsWith("DESC") ? -1 : 1;
            Collections.sort(ids, (a, b) -> sign * Long.compare(files.get(a - 1).lastModified(), files.get(b - 1).lastModified()));
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i : ids) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], i, files.get(i - 1));
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, long id, File file) {
        String name = file.getName().toLowerCase();
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Images.Media.MIME_TYPE:
                return name.endsWith(".png") ? "image/png" : "image/jpeg";
            case MediaStore.Images.Media.SIZE:
                return file.length();
            case MediaStore.Images.Media.DATE_ADDED:
                return file.lastModified() / 1000;
            default:
                return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = pictures();
        int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
        if (index < 0 || index >= files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
