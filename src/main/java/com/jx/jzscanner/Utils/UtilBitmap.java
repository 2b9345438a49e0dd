/*
 * Static bitmap helpers: decoding image files downsampled and turned upright by EXIF orientation,
 * JPEG encoding under a 680 KB cap, saving to a DCIM subfolder or MyApplication.rootPath,
 * compositing pages into grids, tiling watermarks, stacking images vertically, and sharing files
 * through chooser intents. readBitmap chains a bounds-only decode, readPictureDegree,
 * calculateInSampleSize and rotaingImageView. puzzleBitmap renders a background view with
 * createViewAsBitmap, scales each page image with modifyBitmap, places it with mergeWithSinglePic,
 * optionally runs imageWaterMark and encodes through getByteFromBitmap. The share methods pick
 * media-store, FileProvider or file URIs by API level and pass FileProvider URIs to
 * sharePermissions. No state is kept between calls, but several methods recycle or draw into the
 * bitmaps they are given, so callers must track which inputs stay usable.
 */
package com.jx.jzscanner.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jx.jzscanner.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilBitmap {
    /**
     * Throws even when reached through reflection, so the class serves purely as a holder of
     * static methods.
     */
    private UtilBitmap() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Encodes image as JPEG and, while the result is over 680 KB, re-encodes at quality j,
     * lowering j by 10 after each pass; the final bytes are decoded into a new Bitmap and image
     * itself is left untouched. Because j starts at 100, the first retry repeats quality 100 and
     * later ones use 90, 80 and so on. Should j drop below zero, Bitmap.compress throws
     * IllegalArgumentException, which the catch turns into a null result, as it does for any other
     * exception.
     */
    private static Bitmap compressImage(Bitmap image) {
        try{
            int j = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Size in KB by integer division, so anything up to 680 * 1024 + 1023 = 697,343 bytes
            // passes the check.
            while ((baos.toByteArray().length / 1024) > 680) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, j, baos);
                j -= 10;
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // The decoded bitmap carries the JPEG loss of the last quality used and, decoded
            // without options, is immutable.
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

            baos.flush();
            baos.close();
            isBm.close();

            return bitmap;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Writes bit as JPEG at quality 100 to fileName inside a subfolder of the public DCIM
     * directory, creating the folder first. fileName is used as given, so it must carry its own
     * extension, and an existing file of that name is overwritten. Returns false when the folder
     * cannot be made or opening or writing throws IOException, otherwise true.
     */
    public static boolean saveMyBitmap(String fileName, Bitmap bit) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"JZscan");
        if (!appDir.exists()) {
            boolean isCreated = appDir.mkdirs();
            if (!isCreated) {
                Log.w("saveMyBitmap","创建文件夹失败");
                return false;
            }
        }
        String fullFileName = appDir.getAbsolutePath() + "/" + fileName;
        Log.w("saveMyBitmap",fullFileName);
        File file = new File(fullFileName);

        // try-with-resources closes the stream again after the explicit close; a second close of a
        // FileOutputStream has no effect.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Same steps as saveMyBitmap, but the folder is MyApplication.rootPath, so the image is not
     * placed under DCIM.
     */
    public static boolean saveNotDCIMBitmap(String fileName, Bitmap bit){
        File appDir = new File(MyApplication.rootPath);
        if (!appDir.exists()) {
            boolean isCreated = appDir.mkdirs();
            if (!isCreated) {
                Log.w("saveNotDCIMBitmap","创建文件夹失败");
                return false;
            }
        }

        String fullFileName = appDir.getAbsolutePath() + "/" + fileName;
        Log.w("saveNotDCIMBitmap",fullFileName);

        File file = new File(fullFileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            return true;

        }catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Removes a fixed folder under the external storage root with everything in it; when the
     * folder does not exist, RecursionDeleteFile finds neither a file nor a directory and does
     * nothing.
     */
    public static void deleteCacheFile() {

        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/laopai/");
        RecursionDeleteFile(appDir);

    }

    /**
     * Depth-first delete: children go before their directory because File.delete fails on a
     * non-empty directory. The results of delete are ignored, so a file that cannot be removed
     * leaves its parent directories in place and no error reaches the caller.
     */
    private static void RecursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // listFiles returns null when the directory cannot be read; then, as for an empty
            // directory, just the directory itself is tried.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }


    /**
     * Same quality loop as compressImage (680 KB cap, qualities 100, 100, 90, ...) but returns the
     * encoded bytes instead of a decoded bitmap. Only IOException is caught, so an
     * IllegalArgumentException from a quality below zero reaches the caller.
     */
    public static byte[] getByteFromBitmap(Bitmap bitmap){
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while ((baos.toByteArray().length / 1024) > 680) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
                i -= 10;
            }

            baos.flush();
            baos.close();

            // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
            // returns the data after close.
            return baos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Decodes the bytes at full resolution (inSampleSize 1). The soft reference is created and
     * read back at once and its content returned; decodeStream yields null for bytes that are not
     * a decodable image.
     */
    public static Bitmap getBitmapFromByte(byte[] temp){
        try{
            SoftReference<Bitmap> bmp = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            InputStream is = new ByteArrayInputStream(temp);
            bmp  = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is, null, opts));
            is.close();
            return bmp.get();
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }


    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * The cast throws ClassCastException for any Drawable that is not a BitmapDrawable, such as a
     * shape or vector drawable.
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }


    /**
     * Decodes an image file scaled down toward about 1280 by 1024 and turned upright by its EXIF
     * orientation. The first decode, with inJustDecodeBounds, returns null and only fills outWidth
     * and outHeight; the second decodes pixels with the computed sample size; rotaingImageView
     * then rotates and recycles the decoded bitmap when a rotated copy is made.
     */
    public static Bitmap readBitmap(Context context,String image_path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(image_path,options);
        options.inJustDecodeBounds = false;

        // The rotation is read before sampling because calculateInSampleSize swaps its targets for
        // a quarter turn (90 or 270 degrees).
        int degree = readPictureDegree(image_path);
        options.inSampleSize = calculateInSampleSize(context, options, degree);
        // Example: a 4000 x 3000 landscape file with no rotation gets sample size 3; BitmapFactory
        // rounds this down to the power of two 2 and returns 2000 x 1500 pixels.
        bitmap = BitmapFactory.decodeFile(image_path, options);
        return  rotaingImageView(degree, bitmap);
    }

    // Target size swaps when the picture is rotated by 90 or 270 degrees
    private static int calculateInSampleSize(Context mContext, BitmapFactory.Options options, int degree) {
        // These sizes come from the bounds-only decode in readBitmap and describe the file before
        // any rotation.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize =1;
        float target_height = 1280f;
        float target_width = 1024f;

        if(degree == 90 ||degree == -90 || degree == 270) {
            target_height = 1024f;
            target_width = 1280f;
        }

        // Both sides are tested against target_height, then the longer side is divided by its own
        // target and floored. Example: a 3000-high, 2000-wide image at 0 degrees gives floor(3000
        // / 1280) = 2. A 1200-wide, 800-high image at 90 degrees passes the test (1200 > 1024) but
        // gives floor(1200 / 1280) = 0, which BitmapFactory treats like 1, so it decodes at full
        // size.
        if(height > target_height || width > target_height) {
            if(height > width ) {
                sampleSize = (int) Math.floor(height / target_height);
            }else  {
                sampleSize = (int)Math.floor(width / target_width);
            }
        }
        return sampleSize;
    }


    /**
     * Maps the EXIF orientation tag to 90, 180 or 270; normal, missing, mirrored and transposed
     * orientations all give 0, and a file ExifInterface cannot read also gives 0 after its stack
     * trace is printed.
     */
    public static int readPictureDegree(String image_path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(image_path);
            int orientations = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientations) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a copy rotated by angle with filtering; a 90 or 270 turn swaps width and height.
     * Once a different bitmap has been created the input is recycled, so callers must not touch
     * orignal_bitmap afterwards unless the same object came back. If the copy cannot be allocated
     * (OutOfMemoryError), the input is returned unrotated, and when createBitmap hands back the
     * source itself nothing is recycled.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap orignal_bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap_temp =null;
        try{
            bitmap_temp = Bitmap.createBitmap(orignal_bitmap, 0, 0, orignal_bitmap.getWidth(), orignal_bitmap.getHeight(), matrix, true);
        }catch (OutOfMemoryError oom) {
        }
        if(bitmap_temp==null)
            bitmap_temp = orignal_bitmap;
        if (orignal_bitmap != bitmap_temp) {
            orignal_bitmap.recycle();
        }
        return bitmap_temp;
    }

    /**
     * Picks a base directory for selected images: when external storage is mounted or built in,
     * the app's external Pictures folder if UtilsVersion.isAndroidQ() holds, else its external
     * cache; if that comes back null, the internal cache. The "image_select" subfolder is appended
     * to the path but not created here.
     */
    public static String getImageCacheDir(Context context) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (UtilsVersion.isAndroidQ()) {
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath() + File.separator + "image_select";
    }


    /**
     * Draws the view at its laid-out size into a new mutable ARGB_8888 bitmap; a view not yet laid
     * out has width or height 0, and createBitmap then throws IllegalArgumentException.
     */
    public static Bitmap createViewAsBitmap(View v) {
        Bitmap bm=Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        v.draw(c);
        return bm;
    }


    /**
     * Like createViewAsBitmap with a caller-chosen size: the view draws from the top-left corner,
     * so content beyond width or height is cut off and area it does not cover stays transparent.
     */
    public static Bitmap xxx(View v,int width,int height) {
        Bitmap bm=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        v.draw(c);
        return bm;
    }
    /**
     * Returns a new bitmap the size of big with big drawn at the origin and small at (marginLeft,
     * marginTop). The destination rect has small's own size, so small is drawn unscaled and
     * whatever falls outside big's bounds is clipped. The result is RGB_565, which has no alpha
     * channel, and neither input is recycled.
     */
    public static Bitmap mergeWithSinglePic(Bitmap big, Bitmap small, int marginLeft, int marginTop) {
        int bigWidth = big.getWidth();
        int bigHeight = big.getHeight();
        int smallWidth = small.getWidth();
        int smallHeight = small.getHeight();
        Bitmap result = Bitmap.createBitmap(bigWidth, bigHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(big, 0, 0, null);
        Rect rect = new Rect(marginLeft, marginTop, marginLeft+smallWidth, marginTop+smallHeight);
        canvas.drawBitmap(small, null, rect, null);

        return result;
    }

    /**
     * Same as mergeWithSinglePic with two overlays at their own positions and sizes; image2 is
     * drawn last, so it covers image1 where the two overlap.
     */
    public static Bitmap mergeWithTwoPic(Bitmap bgPaper,Bitmap image1,int image1_Left, int image1_Top,Bitmap image2,int image2_Left, int image2_Top){
        int bgWidth = bgPaper.getWidth();
        int bgHeight = bgPaper.getHeight();

        int img1Width = image1.getWidth();
        int img1Height = image1.getHeight();
        int img2Width = image2.getWidth();
        int img2Height = image2.getHeight();

        Bitmap result = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bgPaper, 0, 0, null);

        Rect img1_Rect = new Rect(image1_Left, image1_Top, image1_Left + img1Width, image1_Top + img1Height);
        Rect img2_Rect = new Rect(image2_Left, image2_Top, image2_Left + img2Width, image2_Top + img2Height);

        canvas.drawBitmap(image1, null, img1_Rect, null);
        canvas.drawBitmap(image2, null, img2_Rect, null);

        return result;
    }


    /**
     * Scales uniformly by the smaller of the two ratios, so the whole bitmap fits inside reqWidth
     * x reqHeight with its aspect kept; ratios above 1 enlarge. Example: 2000 x 1000 into 500 x
     * 500 gives ratios 0.25 and 0.5, hence scale 0.25 and a 500 x 250 result. bm is not recycled.
     */
    public static Bitmap zoomBitmap(Bitmap bm,int reqWidth,int reqHeight) {
        int width  = bm.getWidth();
        int height = bm.getHeight();
        float scale_w = ((float) reqWidth)/width;
        float scale_h = ((float) reqHeight)/height;
        float scale   = Math.min(scale_w,scale_h);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0,width, height, matrix, true);
        return newbmp;
    }


    /**
     * The one-argument form compresses (compressImage, at most 680 KB as JPEG) and returns a
     * mutable copy, so a watermark can be drawn into it; if compressing fails, bm is returned.
     */
    public static Bitmap zoomBitmap(Bitmap bm) {
        Bitmap compressed = compressImage(bm);
        // The intermediate bitmap from compressImage is not recycled here; only its copy is
        // returned.
        return compressed == null ? bm : compressed.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Saves into DCIM/JZscan at the page's stored pixel size, given in portrait order and swapped
     * for a landscape bitmap; without a stored size, at the bitmap's own size.
     */
    public static boolean saveDCIMImage(String fileName, int widthPixel, int heightPixel, Bitmap bitmap) {
        if (widthPixel > 0 && heightPixel > 0) {
            // A square bitmap counts as landscape. Example: a stored size of 1080 x 1920 with a
            // 4000 x 3000 bitmap saves a 1920 x 1080 image. Scaling uses no filtering, and the
            // aspect changes whenever the stored ratio differs from the bitmap's.
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                return saveMyBitmap(fileName, Bitmap.createScaledBitmap(bitmap, heightPixel, widthPixel, false));
            }
            return saveMyBitmap(fileName, Bitmap.createScaledBitmap(bitmap, widthPixel, heightPixel, false));
        }
        return saveMyBitmap(fileName, bitmap);
    }

    /**
     * Tiles bitmap_2 down the left edge (x = 0) of bitmap_1, drawing into bitmap_1 and returning
     * that same object, so bitmap_1 must be mutable or the Canvas constructor throws
     * IllegalStateException. The tile is not scaled; drawing goes on while the y offset is below
     * twice the source height plus one tile, and tiles past the bottom are clipped. Example:
     * height 1000 and a 300-high tile draw at y = 0, 300, ..., 2100, of which those at 0 to 900
     * land on the image.
     */
    public static Bitmap imageWaterMark(Bitmap bitmap_1, Bitmap bitmap_2) {
        int sourceHeight = bitmap_1.getHeight();
        Canvas canvas = new Canvas(bitmap_1);
        int drawHeight = sourceHeight * 2;
        int num = 0;
        while (num < drawHeight + bitmap_2.getHeight()) {
            canvas.drawBitmap(bitmap_2, 0, num, null);
            num += bitmap_2.getHeight();
        }
        return bitmap_1;
    }


    /**
     * Builds one JPEG byte array per page in a grid layout chosen by State. For each key n from 0
     * to bitmapData.size() - 1, the page's bitmaps are scaled into cells by modifyBitmap, centred
     * on cell centres computed from wight and height, merged onto a fresh render of addImageBg,
     * optionally watermarked, then encoded. Keys must run 0..size-1, since get(n) for a missing
     * key returns null and the loop then throws NullPointerException. An unknown State gives an
     * empty list, and a page with no bitmaps adds nothing, so the list can be shorter than the
     * map.
     */
    public static List<byte[]> puzzleBitmap(boolean isAddWater,Bitmap water,String State, View addImageBg, HashMap<Integer,List<Bitmap>> bitmapData, int wight, int height, int image_margin) {
        List<byte[]> bytes = new ArrayList<>();
        switch (State) {
            case "OneTwoView":
                // Two columns, one row. Example: wight 1000, height 600, margin 10 and a 960 x
                // 1280 image give a 480 x 580 box, scale min(0.5, 0.453) and a 435 x 580 image
                // placed at left 250 - 217 = 33, top 300 - 290 = 10.
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    // The background view is rendered again for every page, so each page starts
                    // unmarked. Cells are centred with wight and height while the canvas takes the
                    // view's size, so they line up with it only when the two agree.
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height, image_margin,2, 1);
                        int top = height / 2 - bitmap.getHeight() / 2;
                        int left = 0;
                        // Every index after the first goes to the right cell, so a third image
                        // would overlap the second.
                        if (i == 0) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                        } else {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                        }
                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        // The watermark is drawn once, after the last image, so it lies over all
                        // the images placed. mergeWithSinglePic returns a mutable bitmap, which
                        // imageWaterMark needs for its Canvas.
                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }

                    if (is_puzzle) {
                        // Each page is encoded under the 680 KB JPEG cap and appended in key
                        // order.
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // One column, two rows: images are centred horizontally and vertically at a quarter
            // and three quarters of height, any index past 0 in the lower cell.
            case "TwoOneView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height, image_margin,1, 2);
                        int top = 0;
                        int left = wight / 2 - bitmap.getWidth() / 2;
                        if (i == 0) {
                            top = height / 4 - bitmap.getHeight() / 2;
                        } else {
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                        }
                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }
                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // One column, three rows centred at one sixth, one half and five sixths of height;
            // index 2 and any later one take the bottom row.
            case "ThreeOneView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height, image_margin, 1, 3);
                        int top = 0;
                        int left = wight / 2 - bitmap.getWidth() / 2;
                        if (i == 0) {
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 1){
                            top = height / 2 - bitmap.getHeight() / 2;
                        } else {
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        }
                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }
                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // Two by two, filled row by row: 0 top-left, 1 top-right, 2 bottom-left, and 3 or any
            // later index bottom-right.
            case "TwoTwoView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height,image_margin,2, 2);
                        int top = 0;
                        int left = 0;
                        if (i == 0) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                            top = height / 4 - bitmap.getHeight() / 2;
                        } else if (i == 1) {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                            top = height / 4 - bitmap.getHeight() / 2;
                        } else if (i == 2) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                        } else {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                        }
                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }
                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // Two columns, three rows filled row by row; index 5 and any later one take the
            // bottom-right cell.
            case "ThreeTwoView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height,image_margin,2, 3);
                        int top = 0;
                        int left = 0;
                        if (i == 0) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 1) {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 2) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                            top = height / 2 - bitmap.getHeight() / 2;
                        } else if (i == 3) {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                            top = height / 2 - bitmap.getHeight() / 2;
                        } else if (i == 4) {
                            left = wight / 4 - bitmap.getWidth() / 2;
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        } else {
                            left = wight * 3 / 4 - bitmap.getWidth() / 2;
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        }

                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }
                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // Three columns, two rows: indices 0 to 2 across the top at one sixth, one half and
            // five sixths of wight, 3 to 5 across the bottom, later ones in the bottom-right cell.
            case "TowThreeView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height,image_margin,3, 2);
                        int top = 0;
                        int left = 0;
                        if (i == 0) {
                            top = height / 4 - bitmap.getHeight() / 2;
                            left = wight / 6 - bitmap.getWidth() / 2;
                        } else if (i == 1) {
                            top = height / 4 - bitmap.getHeight() / 2;
                            left = wight / 2 - bitmap.getWidth() / 2;
                        } else if (i == 2) {
                            top = height / 4 - bitmap.getHeight() / 2;
                            left = wight * 5 / 6 - bitmap.getWidth() / 2;
                        } else if (i == 3) {
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                            left = wight / 6 - bitmap.getWidth() / 2;
                        } else if (i == 4) {
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                            left = wight / 2 - bitmap.getWidth() / 2;
                        } else {
                            top = height * 3 / 4 - bitmap.getHeight() / 2;
                            left = wight * 5 / 6 - bitmap.getWidth() / 2;
                        }
                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }
                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;

            // Three by three, filled row by row, with index 8 and any later one in the
            // bottom-right cell.
            case "ThreeThreeView":
                for (int n=0;n<bitmapData.size();n++) {
                    List<Bitmap> bitmaps = bitmapData.get(n);
                    Bitmap bgBitmap = createViewAsBitmap(addImageBg);
                    boolean is_puzzle = false;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        is_puzzle = true;
                        Bitmap bitmap = modifyBitmap(bitmaps.get(i), wight, height,image_margin,3, 3);
                        int top = 0;
                        int left = 0;
                        if (i == 0) {
                            left = wight / 6 - bitmap.getWidth() / 2;
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 1) {
                            left = wight / 2 - bitmap.getWidth() / 2;
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 2) {
                            left = wight * 5 / 6 - bitmap.getWidth() / 2;
                            top = height / 6 - bitmap.getHeight() / 2;
                        } else if (i == 3) {
                            left = wight / 6 - bitmap.getWidth() / 2;
                            top = height / 2- bitmap.getHeight() / 2;
                        } else if (i == 4) {
                            left = wight / 2 - bitmap.getWidth() / 2;
                            top = height / 2- bitmap.getHeight() / 2;
                        } else if (i == 5) {
                            left = wight * 5 / 6 - bitmap.getWidth() / 2;
                            top = height / 2 - bitmap.getHeight() / 2;
                        } else if (i == 6) {
                            left = wight / 6 - bitmap.getWidth() / 2;
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        } else if (i == 7){
                            left = wight / 2 - bitmap.getWidth() / 2;
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        } else {
                            left = wight * 5 / 6 - bitmap.getWidth() / 2;
                            top = height * 5 / 6 - bitmap.getHeight() / 2;
                        }

                        bgBitmap = mergeWithSinglePic(bgBitmap, bitmap, left, top);

                        if (isAddWater && i == bitmaps.size() - 1) {
                            bgBitmap = imageWaterMark(bgBitmap, water);
                        }
                    }

                    if (is_puzzle) {
                        bytes.add(getByteFromBitmap(bgBitmap));
                    }
                }
                break;
        }


        return bytes;
    }

    // Scales the bitmap to fit one cell of a w x h grid, minus the margin on both sides
    private static Bitmap modifyBitmap(Bitmap bitmap, int width, int height,int image_margin,float w,float h) {
        int[] screen=new int[]{bitmap.getWidth(),bitmap.getHeight()};
        float b = image_margin*2;
        Matrix matrix=new Matrix();
        float scaleX = (width/w-b)/screen[0];
        float scaleY = (height/h-b)/screen[1];
        float sc=Math.min(scaleX, scaleY);
        matrix.postScale(sc,sc);
        bitmap = Bitmap.createBitmap(bitmap,0,0,screen[0],screen[1], matrix,true);
        return bitmap;
    }

    /**
     * Scales bitmap_2 to fit inside bitmap_1 with its aspect kept, then tiles it at x = 0 from the
     * top while the offset is below the source height plus one tile, drawing into bitmap_1, which
     * must be mutable. Example: a 1000 x 2000 target and a 500 x 500 mark give scale min(2, 4) =
     * 2, a 1000 x 1000 tile drawn at y = 0, 1000 and 2000, the last one wholly clipped.
     */
    public static Bitmap viewWaterMark(Bitmap bitmap_1, Bitmap bitmap_2) {
        bitmap_2 = zoomBitmap(bitmap_2, bitmap_1.getWidth(), bitmap_1.getHeight());

        int sourceHeight = bitmap_1.getHeight();
        Canvas canvas = new Canvas(bitmap_1);
        int drawHeight = sourceHeight;
        int num = 0;
        while (num < drawHeight + bitmap_2.getHeight()) {
            canvas.drawBitmap(bitmap_2, 0, num, null);
            num += bitmap_2.getHeight();
        }
        return bitmap_1;
    }


    /**
     * Stacks the bitmaps top to bottom in argument order on a new ARGB_8888 bitmap as wide as the
     * widest. When widths differ, every narrower bitmap is resized to that width, its height
     * scaled by integer division. Every input is recycled, so callers must not use them
     * afterwards. Example: 1000 x 800 and 500 x 400 give width 1000, the second becomes 1000 x
     * 800, and the result is 1000 x 1600. With no arguments the size stays 0 x 0 and createBitmap
     * throws IllegalArgumentException.
     */
    public static Bitmap combineImage(Bitmap... bitmaps) {
        int allHeight = 0, width = 0, diff_width = 0;
        for (Bitmap bitmap : bitmaps) {
            // diff_width counts each bitmap, after the first, whose width differs from the widest
            // seen so far; it is above zero exactly when the widths are not all equal.
            if (width != bitmap.getWidth()) {
                if (width != 0) {
                    diff_width++;
                }
                width = width < bitmap.getWidth() ? bitmap.getWidth() : width;
            }
        }

        if (diff_width > 0) {
            for (Bitmap bitmap : bitmaps) {
                allHeight += bitmap.getHeight() * width / bitmap.getWidth();
            }
        } else {
            for (Bitmap bitmap : bitmaps) {
                allHeight += bitmap.getHeight();
            }
        }

        Bitmap targetBitmap = Bitmap.createBitmap(width, allHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        int height = 0;

        for (int i = 0; i < bitmaps.length; i++) {
            if (diff_width > 0 ) {
                if (width != bitmaps[i].getWidth()) {
                    // Same formula as the height pass above, so the offsets add up exactly to
                    // allHeight.
                    int tempHeight = (bitmaps[i].getHeight()) * width / bitmaps[i].getWidth();
                    Bitmap temp = resizeBitmap(bitmaps[i], width, tempHeight);
                    canvas.drawBitmap(temp, 0, height, null);
                    height += tempHeight;
                    // temp is the resized copy and is freed as soon as it is drawn; the source
                    // bitmap is recycled just after in either branch.
                    temp.recycle();
                } else {
                    canvas.drawBitmap(bitmaps[i], 0, height, null);
                    height += bitmaps[i].getHeight();
                }
            } else {
                canvas.drawBitmap(bitmaps[i], 0, height, null);
                height += bitmaps[i].getHeight();
            }
            bitmaps[i].recycle();
        }

        return targetBitmap;
    }


    /**
     * Scales each axis on its own to reach the exact size, so the aspect changes when the two
     * factors differ. Example: 500 x 400 to 1000 x 800 uses 2 on both axes; to 1000 x 400 it uses
     * 2 and 1.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        float scale_width = ((float) newWidth) / bitmap.getWidth();
        float scale_height = ((float) newHeight) / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale_width, scale_height);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Builds rootPath/fileName.jpeg, creating the root folder if needed and deleting any file
     * already at that path so a later write finds none; the results of mkdirs and delete are
     * ignored.
     */
    private String makeFilePath(String fileName) {
        String filePath;
        String rootPath = MyApplication.rootPath;
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        filePath = rootPath + File.separator + fileName + ".jpeg";
        File file1 = new File(filePath);
        if (file1.exists()) {
            file1.delete();
        }
        return filePath;
    }

    /**
     * Shares several image files through a chooser with ACTION_SEND_MULTIPLE. API 24 to 29 use
     * media-store content URIs from getImageContentUri, API 30 and later FileProvider URIs under
     * the package name plus ".FileProvider" with read grants from sharePermissions, and older
     * versions plain file URIs. FileProvider.getUriForFile throws IllegalArgumentException for a
     * file outside the paths configured for that authority.
     */
    public static void systemShareImage(Context context, ArrayList<File> files) {
        Intent intent = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 30) {
            for (File file : files) {
                uris.add(getImageContentUri(context, file));
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            for (File file : files) {
                Uri uri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".FileProvider", file);
                sharePermissions(context, intent, uri);
                uris.add(uri);
            }
        } else {
            for (File file : files) {
                uris.add(Uri.fromFile(file));
            }
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Single-file form of systemShareImage, using ACTION_SEND and the same choice of URI per API
     * level.
     */
    public static void systemShareSingleImage(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 30) {
            uri = getImageContentUri(context, new File(filePath));
        } else if (Build.VERSION.SDK_INT >= 30) {
            uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".FileProvider", new File(filePath));
            sharePermissions(context, intent, uri);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    // Looks the file up in the media store and inserts it when it is not indexed yet
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
                }
            } finally {
                cursor.close();
            }
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Shares one file of any type via ACTION_SEND, setting the URI both as data and as
     * EXTRA_STREAM. setFlags replaces all earlier flags: the read and write grants with a
     * FileProvider URI from API 24 on, FLAG_ACTIVITY_NEW_TASK with a file URI before.
     * sharePermissions runs after action, data and type are set, so it grants to the apps that
     * resolve this intent.
     */
    public static void openSystemSharePdf(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".FileProvider", file);
            intent.setDataAndType(uri, "*/*");
            sharePermissions(context, intent, uri);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        context.startActivity(Intent.createChooser(intent, "分享到："));
    }

    /**
     * Several files of any type through ACTION_SEND_MULTIPLE: FileProvider URIs with per-package
     * read grants from API 24 on, file URIs before.
     */
    public static void openSystemShareManyPdfs(Context context, ArrayList<File> files) {
        Intent intent = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 24) {
            for (File file : files) {
                Uri uri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".FileProvider", file);
                sharePermissions(context, intent, uri);
                uris.add(uri);
            }
        } else {
            for (File file : files) {
                uris.add(Uri.fromFile(file));
            }
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    // Grants read access on the uri to every app that can handle the intent
    private static void sharePermissions(Context context,Intent intent,Uri uri){
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
