/*
 * Shows a list of bitmaps as pages of a collage grid in a RecyclerView, one item per page. A
 * caller hands over the bitmap list with setImageBeanList, then calls setState with one of seven
 * layout keys; setState cuts the list into pages sized to that layout's cell count and stores them
 * in holderImages under keys 0, 1, 2 and so on. getItemCount reports the page count, and
 * onBindViewHolder scales each bitmap of a page with modifyBitmap, centres it in its grid cell
 * through layout margins, and puts a close button on its corner. A close click hides that cell and
 * removes the original bitmap from both the page list and the caller's list, so the adapter and
 * its caller share one mutable list. An optional background drawable, set through setWaterBg and
 * clearWaterBg, is applied to every page at each bind.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every page of holderImages becomes one item, bound into a PuzzleView holder that has nine image
 * and close-button pairs, enough for the largest layout.
 */
public class AdapterPuzzle extends RecyclerView.Adapter<AdapterPuzzle.PuzzleView> {
    private static final String TAG = "AdapterPuzzle";
    /**
     * The setState and onBindViewHolder switches compare these keys by string value. Any equal
     * string selects the layout, and any other string builds no pages at all.
     */
    public static final String OneTwoView="OneTwoView";
    public static final String TwoOneView="TwoOneView";
    public static final String TwoTwoView="TwoTwoView";
    public static final String ThreeOneView="ThreeOneView";
    public static final String ThreeTwoView="ThreeTwoView";
    public static final String TowThreeView="TowThreeView";
    public static final String ThreeThreeView="ThreeThreeView";
    private LayoutInflater layoutInflater;
    /**
     * Maps a page index to the bitmaps on that page. Keys run from 0 with no gaps, because
     * setState uses a running counter and size() as keys and setHolderImages appends at size().
     * getItemCount and onBindViewHolder rely on that.
     */
    private HashMap<Integer, List<Bitmap>> holderImages;
    /**
     * The default key only chooses how pages are drawn. holderImages stays empty, and so the item
     * count stays 0, until setState has run.
     */
    private String state =OneTwoView;
    /**
     * The caller's own list, held by reference from setImageBeanList. Close clicks remove bitmaps
     * from it. It stays null until setImageBeanList is called, so setState must not run before
     * that.
     */
    private List<Bitmap> imageBeanList;
    // Sticker edges per page: page position -> sticker position -> {left, right} / {top, bottom}.
    public HashMap<Integer, HashMap<Integer, List<Integer>>> pointx = new HashMap<>(), pointy = new HashMap<>();
    /**
     * Holds both side margins at once: the dimension value is doubled here so that it can be taken
     * off the screen width in one step.
     */
    private int itemMargins = 0;
    private int itemHeight = 0;
    /**
     * Width of one page in pixels. Every horizontal cell centre and the width limit in
     * modifyBitmap are fractions of this value.
     */
    private int itemWeight = 0;
    /**
     * Gap kept on each side of an image inside its cell. modifyBitmap takes it off twice per axis.
     */
    private int imageMargin = 0;
    /**
     * Width and height of the square close button in pixels, read from the close_btn_size
     * dimension. It is a size, not a margin.
     */
    private int closeMargin = 0;
    /**
     * Drawable applied to puzzle_water_view at every bind. setWaterBg and clearWaterBg set it
     * together with isAddWater.
     */
    private Drawable waterBg;
    private boolean isAddWater=false;
    private Context context;

    /**
     * Reads all sizes once, from the context's resources. The page width comes from the screen
     * width at construction time, so a later change in screen width is not seen by this adapter
     * instance.
     */
    public AdapterPuzzle(Context context) {
        layoutInflater = LayoutInflater.from(context);
        holderImages = new HashMap<>();
        imageMargin = context.getResources().getDimensionPixelSize(R.dimen.puzzle_image_margin);
        itemMargins = context.getResources().getDimensionPixelSize(R.dimen.puzzle_view_margin) * 2;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.puzzle_view_height);
        // For example, a 1080-pixel-wide screen with a 20-pixel puzzle_view_margin gives
        // itemMargins 40 and itemWeight 1040.
        itemWeight = context.getResources().getDisplayMetrics().widthPixels - itemMargins;
        closeMargin = context.getResources().getDimensionPixelSize(R.dimen.close_btn_size);
    }

    /**
     * Sets the layout key and rebuilds every page from imageBeanList. It does not notify the
     * RecyclerView, so the caller has to refresh it afterwards. The key and the cleared map are
     * both set before the switch. A key that matches no case therefore leaves zero pages, and a
     * null key throws NullPointerException at the switch after those two changes are already made.
     */
    public void setState(String state) {
        List<Bitmap> imageBeans = new ArrayList<>();
        int holderPosition = 0;
        this.state = state;
        // The same map object is cleared and refilled rather than replaced, so a map reference
        // obtained earlier from getHolderImages still sees the new pages.
        holderImages.clear();
        // Split the images into pages holding as many images as the layout has cells
        switch (state){
            // Both two-cell layouts use two images per page. Five images trace like this: at i=2,
            // [0,1] is stored as page 0; at i=4, [2,3] is stored as page 1; the put after the loop
            // stores [4] as page 2.
            case OneTwoView:
            case TwoOneView:
                for (int i = 0; i < imageBeanList.size(); i++) {
                    // The i != 0 test stops the first pass, where 0 % n is also 0, from storing an
                    // empty page 0.
                    if (i != 0&& i % 2 == 0) {
                        holderImages.put(holderPosition, imageBeans);
                        holderPosition ++;
                        imageBeans = new ArrayList<>();
                    }
                    imageBeans.add(imageBeanList.get(i));
                }
                // At this point holderImages.size() equals holderPosition, so the last, possibly
                // partial, page gets the next key. This put runs even when the list is empty,
                // which leaves a single empty page and an item count of 1.
                holderImages.put(holderImages.size(), imageBeans);
                break;
            // Six images per page, matching the six cells that onBindViewHolder fills for both of
            // these layouts. A larger page size would make extra images overwrite the last cell,
            // because its else branch takes every higher index.
            case ThreeTwoView:
            case TowThreeView:
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i != 0&& i % 6 == 0) {
                        holderImages.put(holderPosition, imageBeans);
                        holderPosition ++;
                        imageBeans = new ArrayList<>();
                    }
                    imageBeans.add(imageBeanList.get(i));
                }
                holderImages.put(holderImages.size(), imageBeans);
                break;
            // Four per page. With exactly four images the test never fires inside the loop, and
            // the final put stores them all as page 0.
            case TwoTwoView:
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i != 0&& i % 4 == 0) {
                        holderImages.put(holderPosition, imageBeans);
                        holderPosition ++;
                        imageBeans = new ArrayList<>();
                    }
                    imageBeans.add(imageBeanList.get(i));
                }
                holderImages.put(holderImages.size(), imageBeans);
                break;
            // Three per page, one for each row of the single-column ThreeOneView layout.
            case ThreeOneView:
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i != 0&& i % 3 == 0) {
                        holderImages.put(holderPosition, imageBeans);
                        holderPosition ++;
                        imageBeans = new ArrayList<>();
                    }
                    imageBeans.add(imageBeanList.get(i));
                }
                holderImages.put(holderImages.size(), imageBeans);
                break;
            // Nine per page, which uses all nine cell pairs of PuzzleView.
            case ThreeThreeView:
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i != 0&& i % 9 == 0) {
                        holderImages.put(holderPosition, imageBeans);
                        holderPosition ++;
                        imageBeans = new ArrayList<>();
                    }
                    imageBeans.add(imageBeanList.get(i));
                }
                holderImages.put(holderImages.size(), imageBeans);
                break;
        }
    }

    public String getState(){
        return state;
    }

    /**
     * Stores the reference, not a copy. No pages change until setState runs again, and close
     * clicks later remove bitmaps from this same list.
     */
    public void setImageBeanList(List<Bitmap> bitmapList) {
        this.imageBeanList = bitmapList;
    }

    /**
     * Returns the same list object, including any removals made by close buttons.
     */
    public List<Bitmap> getImageBeanList() {
        return imageBeanList;
    }

    /**
     * Returns the live page map. Changing it changes what getItemCount and onBindViewHolder see.
     */
    public HashMap<Integer, List<Bitmap>> getHolderImages() {
        return holderImages;
    }

    /**
     * Raises the flag even when the drawable passed in is null. The new background only appears on
     * pages bound after this call, because nothing is notified here.
     */
    public void setWaterBg(Drawable waterBg) {
        isAddWater=true;
        this.waterBg = waterBg;
    }

    /**
     * Pages bound after this call get a null background, which removes a background that was set
     * earlier.
     */
    public void clearWaterBg() {
        isAddWater=false;
        this.waterBg = null;
    }

    public Drawable getWaterBg() {
        return waterBg;
    }

    /**
     * Reports whether setWaterBg was called after the most recent clearWaterBg. It does not check
     * that the stored drawable is non-null.
     */
    public boolean isAddWater() {
        return isAddWater;
    }

    public int getImageMargin() {
        return imageMargin;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWeight() {
        return itemWeight;
    }

    /**
     * Appends an empty page under the next free key, so getItemCount grows by one. Binding that
     * page shows no cells, because ClearImage hides everything and the loop has nothing to place.
     */
    public void setHolderImages() {
        holderImages.put(holderImages.size(), new ArrayList<Bitmap>());
    }

    @Override
    public PuzzleView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed so the layout's own parameters are resolved.
        View view = layoutInflater.inflate(R.layout.item_puzzle, parent, false);
        return new PuzzleView(view);
    }

    @Override
    public void onBindViewHolder(final PuzzleView holder, final int position) {
        // Set on every bind, so a recycled holder never keeps a background that is no longer
        // current.
        holder.puzzle_water_view.setBackground(waterBg);
        // Never null for positions below getItemCount, because page keys start at 0 and have no
        // gaps. The final local is captured by the close listeners, so they edit this exact page
        // list.
        final List<Bitmap> bitmapList = holderImages.get(position);
        // Hiding everything first keeps a holder that last showed more images from leaving old
        // cells visible. Hidden views keep their previous bitmaps and listeners, but they cannot
        // be seen or clicked.
        ClearImage(holder);
        switch (state){
            // Two columns, one row: cell centres sit at one quarter and three quarters of the
            // width, both at half the height.
            case OneTwoView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    // The original bitmap is kept for removal. The lists hold originals, while the
                    // scaled item shown in the view is a separate bitmap that would not match
                    // them.
                    final Bitmap source = bitmapList.get(i);
                    Bitmap item = modifyBitmap(bitmapList.get(i), 2, 1);
                    // -2 is WRAP_CONTENT, so the view takes the scaled bitmap's size. Only the
                    // left and top margins are set, and they give the view's top-left corner.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    // The close button gets the same left and top margins as the image, so it
                    // covers the image's top-left corner.
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    // Both cells share the vertical centre. With itemHeight 600 and a scaled
                    // height of 320, y = 300 - 160 = 140.
                    int y = ((itemHeight) / 2) - (item.getHeight() / 2);
                    if (i == 0) {
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageBitmap(item);
                        // With itemWeight 1040 and a scaled width of 500, x = 260 - 250 = 10. A
                        // bitmap that fills its cell width therefore starts exactly one
                        // imageMargin inside the cell.
                        int x = itemWeight / 4 - item.getWidth() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        // The listener hides the cell and drops this cell's bitmap itself from
                        // both the page list and the caller's imageBeanList. The adapter is not
                        // notified, so other pages keep their layout until setState runs again.
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageBitmap(item);
                        // The multiplication runs before the division. With itemWeight 1040, the
                        // centre is 780.
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setLayoutParams(params);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing a bitmap only hides this cell. If the page is bound
                                // again it has one bitmap, which is drawn in the first cell.
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // One column, two rows: the images are stacked, both centred horizontally, at one
            // quarter and three quarters of the height.
            case TwoOneView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    // The arguments are columns, then rows, so (1, 2) lets a bitmap use the full
                    // page width but only half the height.
                    Bitmap item = modifyBitmap(bitmapList.get(i), 1, 2);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    // Both cells share the horizontal centre. With itemWeight 1040 and a scaled
                    // width of 300, x = 520 - 150 = 370.
                    int x = ((itemWeight) / 2) - item.getWidth() / 2;
                    if (i == 0) {
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageBitmap(item);
                        // With itemHeight 600 and a scaled height of 280, y = 150 - 140 = 10,
                        // which puts a height-limited image one imageMargin below the top.
                        int y = (itemHeight) / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageBitmap(item);
                        // Centre of the lower half: with itemHeight 600, 450 minus half the image
                        // height.
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setLayoutParams(params);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // Two columns by two rows: index 0 top left, 1 top right, 2 bottom left, 3 bottom
            // right.
            case TwoTwoView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    Bitmap item = modifyBitmap(bitmapList.get(i), 2, 2);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    if (i == 0) {
                        // Here the division runs before the multiplication, while the right-column
                        // branches multiply first. With itemWeight 1042 this gives centres of 260
                        // and 781, against exact values of 260.5 and 781.5.
                        int x = (itemWeight / 4) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 4) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        holder.imageView1.setImageBitmap(item);
                        holder.imageView1.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                // The page list loses the bitmap at once. A later rebind of this
                                // page shifts every remaining image into the next lower cell, so
                                // [A, B, C] with B removed is drawn as A in cell 1 and C in cell
                                // 2.
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 1) {
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        int y = (itemHeight / 4) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setImageBitmap(item);
                        holder.imageView2.setLayoutParams(params);
                        holder.imageView2.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 2) {
                        int x = (itemWeight / 4) * 1 - item.getWidth() / 2;
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView3.setLayoutParams(params);
                        holder.imageView3.setImageBitmap(item);
                        holder.imageView3.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close3.setLayoutParams(mParams);
                        holder.close3.setVisibility(View.VISIBLE);
                        holder.close3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close3.setVisibility(View.GONE);
                                holder.imageView3.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView4.setLayoutParams(params);
                        holder.imageView4.setImageBitmap(item);
                        holder.imageView4.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close4.setLayoutParams(mParams);
                        holder.close4.setVisibility(View.VISIBLE);
                        holder.close4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close4.setVisibility(View.GONE);
                                holder.imageView4.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // One column of three rows: the cell centres are at one sixth, one half and five
            // sixths of the height, so 100, 300 and 500 when itemHeight is 600.
            case ThreeOneView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    // (1, 3) allows the full page width but a third of the height. With itemHeight
                    // 600 and imageMargin 10, the height limit is 180 pixels.
                    Bitmap item = modifyBitmap(bitmapList.get(i), 1, 3);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    // All three cells share the horizontal centre at half the page width.
                    int x = (itemWeight / 2) - item.getWidth() / 2;
                    if (i == 0) {
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        holder.imageView1.setImageBitmap(item);
                        holder.imageView1.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 1) {
                        int y = (itemHeight / 2) - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setLayoutParams(params);
                        holder.imageView2.setImageBitmap(item);
                        holder.imageView2.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView3.setLayoutParams(params);
                        holder.imageView3.setImageBitmap(item);
                        holder.imageView3.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close3.setLayoutParams(mParams);
                        holder.close3.setVisibility(View.VISIBLE);
                        holder.close3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close3.setVisibility(View.GONE);
                                holder.imageView3.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // Two columns by three rows, filled row by row: index i goes to column i % 2 and row i
            // / 2. The column centres are at 1/4 and 3/4 of the width, and the row centres at 1/6,
            // 1/2 and 5/6 of the height.
            case ThreeTwoView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    // (2, 3) means half the width and a third of the height per cell. With
                    // itemWeight 1040, itemHeight 600 and imageMargin 10, the limits are 500 by
                    // 180.
                    Bitmap item = modifyBitmap(bitmapList.get(i), 2, 3);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    if (i == 0) {
                        int x = (itemWeight / 4) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        holder.imageView1.setImageBitmap(item);
                        holder.imageView1.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 1) {
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setLayoutParams(params);
                        holder.imageView2.setImageBitmap(item);
                        holder.imageView2.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 2) {
                        // Index 2 starts the middle row in the left column. Its y uses the page's
                        // half height.
                        int x = (itemWeight / 4) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 2) - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView3.setLayoutParams(params);
                        holder.imageView3.setImageBitmap(item);
                        holder.imageView3.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close3.setLayoutParams(mParams);
                        holder.close3.setVisibility(View.VISIBLE);
                        holder.close3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close3.setVisibility(View.GONE);
                                holder.imageView3.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 3) {
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        int y = (itemHeight / 2) - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView4.setLayoutParams(params);
                        holder.imageView4.setImageBitmap(item);
                        holder.imageView4.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close4.setLayoutParams(mParams);
                        holder.close4.setVisibility(View.VISIBLE);
                        holder.close4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close4.setVisibility(View.GONE);
                                holder.imageView4.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 4) {
                        int x = (itemWeight / 4) * 1 - item.getWidth() / 2;
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView5.setLayoutParams(params);
                        holder.imageView5.setImageBitmap(item);
                        holder.imageView5.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close5.setLayoutParams(mParams);
                        holder.close5.setVisibility(View.VISIBLE);
                        holder.close5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close5.setVisibility(View.GONE);
                                holder.imageView5.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        int x = itemWeight * 3 / 4 - item.getWidth() / 2;
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView6.setLayoutParams(params);
                        holder.imageView6.setImageBitmap(item);
                        holder.imageView6.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close6.setLayoutParams(mParams);
                        holder.close6.setVisibility(View.VISIBLE);
                        holder.close6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close6.setVisibility(View.GONE);
                                holder.imageView6.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // Three columns by two rows, filled row by row: index i goes to column i % 3 and row i
            // / 3. The column centres are at 1/6, 1/2 and 5/6 of the width, and the row centres at
            // 1/4 and 3/4 of the height.
            case TowThreeView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    // (3, 2) means a third of the width and half the height per cell. With
                    // itemWeight 1040, itemHeight 600 and imageMargin 10, the limits are about
                    // 326.7 by 280.
                    Bitmap item = modifyBitmap(bitmapList.get(i), 3, 2);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    if (i == 0) {
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageBitmap(item);
                        int x = (itemWeight / 6) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 4) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 1) {
                        int x = (itemWeight / 2) - item.getWidth() / 2;
                        int y = (itemHeight / 4) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setImageBitmap(item);
                        holder.imageView2.setLayoutParams(params);
                        holder.imageView2.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 2) {
                        int x = itemWeight * 5 / 6 - item.getWidth() / 2;
                        int y = (itemHeight / 4) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView3.setLayoutParams(params);
                        holder.imageView3.setImageBitmap(item);
                        holder.imageView3.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close3.setLayoutParams(mParams);
                        holder.close3.setVisibility(View.VISIBLE);
                        holder.close3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close3.setVisibility(View.GONE);
                                holder.imageView3.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 3) {
                        // Index 3 begins the lower row and goes back to the left column at one
                        // sixth of the width.
                        int x = (itemWeight / 6) * 1 - item.getWidth() / 2;
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView4.setLayoutParams(params);
                        holder.imageView4.setImageBitmap(item);
                        holder.imageView4.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close4.setLayoutParams(mParams);
                        holder.close4.setVisibility(View.VISIBLE);
                        holder.close4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close4.setVisibility(View.GONE);
                                holder.imageView4.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 4) {
                        int x = itemWeight / 2 - item.getWidth() / 2;
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView5.setLayoutParams(params);
                        holder.imageView5.setImageBitmap(item);
                        holder.imageView5.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close5.setLayoutParams(mParams);
                        holder.close5.setVisibility(View.VISIBLE);
                        holder.close5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close5.setVisibility(View.GONE);
                                holder.imageView5.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        int x = itemWeight * 5 / 6 - item.getWidth() / 2;
                        int y = itemHeight * 3 / 4 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView6.setLayoutParams(params);
                        holder.imageView6.setImageBitmap(item);
                        holder.imageView6.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close6.setLayoutParams(mParams);
                        holder.close6.setVisibility(View.VISIBLE);
                        holder.close6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close6.setVisibility(View.GONE);
                                holder.imageView6.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;
            // Three by three grid, filled row by row: index i goes to column i % 3 and row i / 3.
            // Both axes use centres at 1/6, 1/2 and 5/6.
            case ThreeThreeView:
                for (int i = 0; i < bitmapList.size(); i++) {
                    final Bitmap source = bitmapList.get(i);
                    // With itemWeight 1040, itemHeight 600 and imageMargin 10, the cell limits are
                    // about 326.7 by 180. A 1200 by 800 bitmap then scales by 0.225 to about 270
                    // by 180.
                    Bitmap item = modifyBitmap(bitmapList.get(i), 3, 3);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(closeMargin, closeMargin);
                    if (i == 0) {
                        int x = (itemWeight / 6) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView1.setLayoutParams(params);
                        holder.imageView1.setImageBitmap(item);
                        holder.imageView1.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close1.setLayoutParams(mParams);
                        holder.close1.setVisibility(View.VISIBLE);
                        holder.close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close1.setVisibility(View.GONE);
                                holder.imageView1.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 1) {
                        int x = (itemWeight / 2) - item.getWidth() / 2;
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView2.setLayoutParams(params);
                        holder.imageView2.setImageBitmap(item);
                        holder.imageView2.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close2.setLayoutParams(mParams);
                        holder.close2.setVisibility(View.VISIBLE);
                        holder.close2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close2.setVisibility(View.GONE);
                                holder.imageView2.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 2) {
                        int x = itemWeight * 5 / 6 - item.getWidth() / 2;
                        int y = (itemHeight / 6) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView3.setLayoutParams(params);
                        holder.imageView3.setImageBitmap(item);
                        holder.imageView3.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close3.setLayoutParams(mParams);
                        holder.close3.setVisibility(View.VISIBLE);
                        holder.close3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close3.setVisibility(View.GONE);
                                holder.imageView3.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 3) {
                        int x = (itemWeight / 6) * 1 - item.getWidth() / 2;
                        int y = (itemHeight / 2) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView4.setLayoutParams(params);
                        holder.imageView4.setImageBitmap(item);
                        holder.imageView4.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close4.setLayoutParams(mParams);
                        holder.close4.setVisibility(View.VISIBLE);
                        holder.close4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close4.setVisibility(View.GONE);
                                holder.imageView4.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 4) {
                        // The centre cell: for that 270 by 180 image, x = 520 - 135 = 385 and y =
                        // 300 - 90 = 210.
                        int x = itemWeight / 2 - item.getWidth() / 2;
                        int y = itemHeight / 2 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView5.setLayoutParams(params);
                        holder.imageView5.setImageBitmap(item);
                        holder.imageView5.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close5.setLayoutParams(mParams);
                        holder.close5.setVisibility(View.VISIBLE);
                        holder.close5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close5.setVisibility(View.GONE);
                                holder.imageView5.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 5) {
                        int x = itemWeight * 5 / 6 - item.getWidth() / 2;
                        int y = (itemHeight / 2) * 1 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView6.setLayoutParams(params);
                        holder.imageView6.setImageBitmap(item);
                        holder.imageView6.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close6.setLayoutParams(mParams);
                        holder.close6.setVisibility(View.VISIBLE);
                        holder.close6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close6.setVisibility(View.GONE);
                                holder.imageView6.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 6) {
                        int x = (itemWeight / 6) * 1 - item.getWidth() / 2;
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView7.setLayoutParams(params);
                        holder.imageView7.setImageBitmap(item);
                        holder.imageView7.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close7.setLayoutParams(mParams);
                        holder.close7.setVisibility(View.VISIBLE);
                        holder.close7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close7.setVisibility(View.GONE);
                                holder.imageView7.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else if (i == 7) {
                        int x = itemWeight / 2 - item.getWidth() / 2;
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView8.setLayoutParams(params);
                        holder.imageView8.setImageBitmap(item);
                        holder.imageView8.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close8.setLayoutParams(mParams);
                        holder.close8.setVisibility(View.VISIBLE);
                        holder.close8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close8.setVisibility(View.GONE);
                                holder.imageView8.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    } else {
                        int x = itemWeight * 5 / 6 - item.getWidth() / 2;
                        int y = itemHeight * 5 / 6 - item.getHeight() / 2;
                        params.setMargins(x, y, 0, 0);
                        holder.imageView9.setLayoutParams(params);
                        holder.imageView9.setImageBitmap(item);
                        holder.imageView9.setVisibility(View.VISIBLE);
                        mParams.setMargins(x, y, 0, 0);
                        holder.close9.setLayoutParams(mParams);
                        holder.close9.setVisibility(View.VISIBLE);
                        holder.close9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.close9.setVisibility(View.GONE);
                                holder.imageView9.setVisibility(View.GONE);
                                bitmapList.remove(source);
                                imageBeanList.remove(source);
                            }
                        });
                    }
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return holderImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the nine image views and nine close buttons, numbered in the order the bind code fills
     * cells, plus the view that takes the page background. Each view is looked up once, when the
     * holder is created.
     */
    public static class PuzzleView extends RecyclerView.ViewHolder {
        ImageView imageView1;
        ImageView close1;
        ImageView imageView2;
        ImageView close2;
        ImageView imageView3;
        ImageView close3;
        ImageView imageView4;
        ImageView close4;
        ImageView imageView5;
        ImageView close5;
        ImageView imageView6;
        ImageView close6;
        ImageView imageView7;
        ImageView close7;
        ImageView imageView8;
        ImageView close8;
        ImageView imageView9;
        ImageView close9;
        public ImageView puzzle_water_view;

        public PuzzleView(View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(R.id.image1);
            close1 = itemView.findViewById(R.id.image1_close);
            imageView2 = itemView.findViewById(R.id.image2);
            close2 = itemView.findViewById(R.id.image2_close);
            imageView3 = itemView.findViewById(R.id.image3);
            close3 = itemView.findViewById(R.id.image3_close);
            imageView4 = itemView.findViewById(R.id.image4);
            close4 = itemView.findViewById(R.id.image4_close);
            imageView5 = itemView.findViewById(R.id.image5);
            close5 = itemView.findViewById(R.id.image5_close);
            imageView6 = itemView.findViewById(R.id.image6);
            close6 = itemView.findViewById(R.id.image6_close);
            imageView7 = itemView.findViewById(R.id.image7);
            close7 = itemView.findViewById(R.id.image7_close);
            imageView8 = itemView.findViewById(R.id.image8);
            close8 = itemView.findViewById(R.id.image8_close);
            imageView9 = itemView.findViewById(R.id.image9);
            close9 = itemView.findViewById(R.id.image9_close);
            puzzle_water_view = itemView.findViewById(R.id.puzzle_water_view);
        }
    }

    // Scales the bitmap to fit one cell of a grid with the given column and row counts
    private Bitmap modifyBitmap(Bitmap bitmap, float row, float line) {
        int[] bitmapSize = new int[]{bitmap.getWidth(), bitmap.getHeight()};
        // Because `row` is a float, this division keeps fractions. The cell centres in
        // onBindViewHolder use integer division.
        float maxX = ((itemWeight) / row) - 2 * imageMargin;
        float maxY = (itemHeight / line) - 2 * imageMargin;
        Matrix matrix = new Matrix();
        // The smaller ratio makes the image fit both limits. A bitmap smaller than its cell gives
        // a scale above 1 and is enlarged.
        float scale = Math.min(maxX / bitmapSize[0], maxY / bitmapSize[1]);
        matrix.postScale(scale, scale);
        // The last argument turns on filtering while scaling. The page lists keep the unscaled
        // originals, so the result is used only for display.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapSize[0], bitmapSize[1], matrix, true);
    }

    /**
     * Hides all eighteen cell views without touching their bitmaps, layout parameters or click
     * listeners. onBindViewHolder calls it before filling cells, and each visibility helper below
     * calls it first as well.
     */
    private void ClearImage(final PuzzleView holder) {
        holder.imageView1.setVisibility(View.GONE);
        holder.imageView2.setVisibility(View.GONE);
        holder.imageView3.setVisibility(View.GONE);
        holder.imageView4.setVisibility(View.GONE);
        holder.imageView5.setVisibility(View.GONE);
        holder.imageView6.setVisibility(View.GONE);
        holder.imageView7.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.GONE);
        holder.imageView9.setVisibility(View.GONE);
        holder.close1.setVisibility(View.GONE);
        holder.close2.setVisibility(View.GONE);
        holder.close3.setVisibility(View.GONE);
        holder.close4.setVisibility(View.GONE);
        holder.close5.setVisibility(View.GONE);
        holder.close6.setVisibility(View.GONE);
        holder.close7.setVisibility(View.GONE);
        holder.close8.setVisibility(View.GONE);
        holder.close9.setVisibility(View.GONE);
    }

    /**
     * Shows the first two image and close-button pairs. It sets no bitmaps or positions, so those
     * views keep whatever the last bind gave them.
     */
    private void TwoImage(final PuzzleView holder) {
        ClearImage(holder);
        holder.imageView1.setVisibility(View.VISIBLE);
        holder.close1.setVisibility(View.VISIBLE);
        holder.imageView2.setVisibility(View.VISIBLE);
        holder.close2.setVisibility(View.VISIBLE);
        holder.imageView3.setVisibility(View.GONE);
        holder.close3.setVisibility(View.GONE);
        holder.imageView4.setVisibility(View.GONE);
        holder.close4.setVisibility(View.GONE);
        holder.imageView5.setVisibility(View.GONE);
        holder.close5.setVisibility(View.GONE);
        holder.imageView6.setVisibility(View.GONE);
        holder.close6.setVisibility(View.GONE);
        holder.imageView7.setVisibility(View.GONE);
        holder.close7.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.GONE);
        holder.close8.setVisibility(View.GONE);
        holder.imageView9.setVisibility(View.GONE);
        holder.close9.setVisibility(View.GONE);
    }

    /**
     * Shows cells one to three with their close buttons and hides the rest. Content and placement
     * still come from the last bind of the holder.
     */
    private void ThreeImage(final PuzzleView holder) {
        ClearImage(holder);
        holder.imageView1.setVisibility(View.VISIBLE);
        holder.close1.setVisibility(View.VISIBLE);
        holder.imageView2.setVisibility(View.VISIBLE);
        holder.close2.setVisibility(View.VISIBLE);
        holder.imageView3.setVisibility(View.VISIBLE);
        holder.close3.setVisibility(View.VISIBLE);
        holder.imageView4.setVisibility(View.GONE);
        holder.close4.setVisibility(View.GONE);
        holder.imageView5.setVisibility(View.GONE);
        holder.close5.setVisibility(View.GONE);
        holder.imageView6.setVisibility(View.GONE);
        holder.close6.setVisibility(View.GONE);
        holder.imageView7.setVisibility(View.GONE);
        holder.close7.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.GONE);
        holder.close8.setVisibility(View.GONE);
        holder.imageView9.setVisibility(View.GONE);
        holder.close9.setVisibility(View.GONE);
    }

    /**
     * Makes the first four pairs visible, as a two-by-two page uses them, with pairs five to nine
     * hidden.
     */
    private void FourImage(final PuzzleView holder) {
        ClearImage(holder);
        holder.imageView1.setVisibility(View.VISIBLE);
        holder.close1.setVisibility(View.VISIBLE);
        holder.imageView2.setVisibility(View.VISIBLE);
        holder.close2.setVisibility(View.VISIBLE);
        holder.imageView3.setVisibility(View.VISIBLE);
        holder.close3.setVisibility(View.VISIBLE);
        holder.imageView4.setVisibility(View.VISIBLE);
        holder.close4.setVisibility(View.VISIBLE);
        holder.imageView5.setVisibility(View.GONE);
        holder.close5.setVisibility(View.GONE);
        holder.imageView6.setVisibility(View.GONE);
        holder.close6.setVisibility(View.GONE);
        holder.imageView7.setVisibility(View.GONE);
        holder.close7.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.GONE);
        holder.close8.setVisibility(View.GONE);
        holder.imageView9.setVisibility(View.GONE);
        holder.close9.setVisibility(View.GONE);
    }

    /**
     * Makes the first six pairs visible, the count of a six-cell page, with pairs seven to nine
     * hidden.
     */
    private void SixImage(final PuzzleView holder) {
        ClearImage(holder);
        holder.imageView1.setVisibility(View.VISIBLE);
        holder.close1.setVisibility(View.VISIBLE);
        holder.imageView2.setVisibility(View.VISIBLE);
        holder.close2.setVisibility(View.VISIBLE);
        holder.imageView3.setVisibility(View.VISIBLE);
        holder.close3.setVisibility(View.VISIBLE);
        holder.imageView4.setVisibility(View.VISIBLE);
        holder.close4.setVisibility(View.VISIBLE);
        holder.imageView5.setVisibility(View.VISIBLE);
        holder.close5.setVisibility(View.VISIBLE);
        holder.imageView6.setVisibility(View.VISIBLE);
        holder.close6.setVisibility(View.VISIBLE);
        holder.imageView7.setVisibility(View.GONE);
        holder.close7.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.GONE);
        holder.close8.setVisibility(View.GONE);
        holder.imageView9.setVisibility(View.GONE);
        holder.close9.setVisibility(View.GONE);
    }

    /**
     * After clearing, shows all nine pairs, so every cell and close button of a full
     * three-by-three page is visible.
     */
    private void NineImage(final PuzzleView holder) {
        ClearImage(holder);
        holder.imageView1.setVisibility(View.VISIBLE);
        holder.close1.setVisibility(View.VISIBLE);
        holder.imageView2.setVisibility(View.VISIBLE);
        holder.close2.setVisibility(View.VISIBLE);
        holder.imageView3.setVisibility(View.VISIBLE);
        holder.close3.setVisibility(View.VISIBLE);
        holder.imageView4.setVisibility(View.VISIBLE);
        holder.close4.setVisibility(View.VISIBLE);
        holder.imageView5.setVisibility(View.VISIBLE);
        holder.close5.setVisibility(View.VISIBLE);
        holder.imageView6.setVisibility(View.VISIBLE);
        holder.close6.setVisibility(View.VISIBLE);
        holder.imageView7.setVisibility(View.VISIBLE);
        holder.close7.setVisibility(View.VISIBLE);
        holder.imageView8.setVisibility(View.VISIBLE);
        holder.close8.setVisibility(View.VISIBLE);
        holder.imageView9.setVisibility(View.VISIBLE);
        holder.close9.setVisibility(View.VISIBLE);
    }

}
