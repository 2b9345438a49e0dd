/*
 * Holds the stickers for the puzzle screen as one shared instance with static state. Two parallel
 * static lists store each Sticker and a string key taken from its bitmap; the instance also keeps
 * queues of indices for deletion and moves. getInstance must be called before the static
 * addSticker methods, since they read Instance's adapter along with the static context and frame
 * layout. Key lookups and removals act on the most recently added match.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.jx.jzscanner.Adapter.AdapterPuzzle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickerView {

    /**
     * Created on the first getInstance call and emptied by removeAll.
     */
    public static HashMap<Integer, HashMap<String, Sticker>> Images;
    /**
     * ListSticker and ListName run in parallel: the key at index i in ListName belongs to the
     * sticker at index i, and every add and remove changes both at the same index.
     */
    private static List<Sticker> ListSticker;
    private static List<String> ListName;
    private static Context mContext;
    private static FrameLayout mFrameLayout;
    public static Sticker last;

    private AdapterPuzzle mAdapterPuzzle;

    //贴图删除队列
    private List<Integer> deletelist;
    /**
     * Index queue, emptied by removeMovelist and by setmFrameLayout.
     */
    private List<Integer>  movelist;
    /**
     * Reachable only through getInstance; the context and frame layout are stored in static
     * fields, shared by all static methods.
     */
    private StickerView(Context context, FrameLayout pFrameLayout,AdapterPuzzle adapterPuzzle) {
        deletelist = new ArrayList<>();
        movelist = new ArrayList<>();
        this.mContext = context;
        this.mFrameLayout = pFrameLayout;
        this.mAdapterPuzzle = adapterPuzzle;
    }

    public List<Integer> getDeletelist() {
        return deletelist;
    }

    public List<Integer> getMovelist() {
        return movelist;
    }

    public void removeDeletelist(){
        deletelist.clear();
    }

    public void removeMovelist(){
        movelist.clear();
    }

    private static StickerView Instance;

    /**
     * Only the first call builds the instance and the static collections. Later calls return that
     * same instance and take only the context, so use the setters to rebind the rest.
     */
    public static StickerView getInstance(Context context, FrameLayout pFrameLayout, AdapterPuzzle adapter) {
        // The instance and the three static collections are created only while Instance is null;
        // after that only mContext is replaced.
        if (Instance == null) {
            synchronized (StickerView.class) {
                Instance = new StickerView(context, pFrameLayout, adapter);
                ListSticker = new ArrayList<>();
                ListName = new ArrayList<>();
                Images = new HashMap<>();
            }
        }
        mContext = context;
        return Instance;
    }

    /**
     * Switching to a new frame layout empties both index queues and all sticker collections, since
     * earlier stickers were built with the previous layout.
     */
    public void setmFrameLayout(FrameLayout pFrameLayout){
        this.mFrameLayout=pFrameLayout;
        removeDeletelist();
        removeMovelist();

        removeAll();
    }
    public void setmAdapterPuzzle(AdapterPuzzle mAdapterPuzzle) {
        this.mAdapterPuzzle = mAdapterPuzzle;
    }

    /**
     * Uses the static context and frame layout and the instance's current adapter. The key is the
     * bitmap's string form ("" + pBitmap), which getSticker and removeSticker later search for.
     */
    public static View addSticker(Bitmap pBitmap, PointF point, float h, int index) {
        Sticker clip = new Sticker(mContext, pBitmap, point, mFrameLayout, h, Instance.mAdapterPuzzle, index);
        ListSticker.add(clip);
        ListName.add("" + pBitmap);
        return clip;
    }

    /**
     * Same registration as the other overload, but builds the Sticker from given transform
     * matrices and handle heights instead of a single height and index.
     */
    public static View addSticker(Bitmap pBitmap, PointF point, Matrix mMatrix, Matrix mScaleOrigin, Matrix mScaleDest, int stickerScaleHeight, int stickerRotateHeight) {
        Sticker clip = new Sticker(mContext, pBitmap, point, mFrameLayout, mMatrix, mScaleOrigin, mScaleDest, Instance.mAdapterPuzzle, stickerScaleHeight, stickerRotateHeight);
        ListSticker.add(clip);
        ListName.add("" + pBitmap);
        return clip;
    }

    public static Sticker getSticker(String pHashCode) {
        // lastIndexOf means that if one key was added twice, the newest sticker is returned; an
        // unknown key gives null.
        int index = ListName.lastIndexOf(pHashCode);
        if (index != -1) {
            return ListSticker.get(index);
        }
        return null;
    }

    public static void removeSticker(String pHashCode) {
        // Removes only the newest entry for the key, from both lists at the same index; an unknown
        // key changes nothing.
        int index = ListName.lastIndexOf(pHashCode);
        if (index != -1) {
            ListSticker.remove(index);
            ListName.remove(index);
        }
    }

    /**
     * Clears only the static collections; deletelist and movelist are left as they are.
     */
    public static void removeAll() {
        ListSticker.clear();
        ListName.clear();
        Images.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect later lookups.
     */
    public static List<Sticker> getList() {
        return ListSticker;
    }
}
