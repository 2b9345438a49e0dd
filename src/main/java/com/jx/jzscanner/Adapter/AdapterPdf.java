/*
 * Previews each ImageBean as a PDF page in a RecyclerView. Each row decodes the edited bytes, or
 * the original bytes when there is no edit, and shows them in one of two layouts: a horizontal
 * (short) page or a vertical (long) page, each with its own watermark view. pageWay picks the
 * layout and pagePSit picks where the page number goes; the caller sets both before binding. The
 * watermark drawable, the padding flag and the size fields are shared by all rows. getByteList
 * copies the current bytes into two parallel lists, which the caller then reads through getOriList
 * and getEditList.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilBitmap;

import java.util.ArrayList;
import java.util.List;

public class AdapterPdf extends RecyclerView.Adapter<AdapterPdf.PdfViewHolder> {
    private Context context;
    private List<ImageBean> imageBeanList;
    /**
     * setWaterBg sets this to true and clearWaterBg sets it to false. Binding always applies
     * waterBg, which is null after clearWaterBg.
     */
    private boolean isAddWater = false;//是否存在水印
    /**
     * Holds the margin for both sides, so it is twice puzzle_view_margin. It is also used as
     * padding when isPadding is on.
     */
    private int itemMargins = 0;//item水平方向外边距
    private int itemHeight = 0;//item高度
    private int itemWeight = 0;//item宽度
    private int itemLongHeight = 0;//长边缩放后高度
    private int itemShortHeight = 0;//短边缩放后高度
    /**
     * 0 picks the layout for each image by its shape, 1 forces the horizontal layout, and any
     * other value forces the vertical one.
     */
    private int pageWay;
    /**
     * 1, 2 and 3 put the page number on the left, in the center or on the right; any other value
     * shows no number.
     */
    private int pagePSit;
    private Drawable waterBg;
    private List<byte[]> oriList;
    private List<byte[]> editList;
    private boolean isPadding = false;

    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }

    public void setPadding(boolean padding) {
        isPadding = padding;
    }


    public void setWaterBg(Drawable waterBg) {
        isAddWater = true;
        this.waterBg = waterBg;
    }

    public boolean isAddWater() {
        return isAddWater;
    }

    public Drawable getWaterBg() {
        return waterBg;
    }

    public void clearWaterBg() {
        isAddWater = false;
        this.waterBg = null;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWeight() {
        return itemWeight;
    }

    public void setPageWay(int pageWay) {
        this.pageWay = pageWay;
    }

    public void setPagePSit(int pagePSit) {
        this.pagePSit = pagePSit;
    }

    public AdapterPdf(Context context) {
        this.context = context;
        imageBeanList = new ArrayList<>();
        itemMargins = context.getResources().getDimensionPixelSize(R.dimen.puzzle_view_margin) * 2;//两边各留有边距
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.puzzle_view_height);
        // Row width is the screen width minus both margins, e.g. a 1080-pixel screen with
        // itemMargins 48 gives 1032.
        itemWeight = context.getResources().getDisplayMetrics().widthPixels - itemMargins;
        itemLongHeight = context.getResources().getDimensionPixelSize(R.dimen.puzzle_view_height);
        itemShortHeight = context.getResources().getDimensionPixelSize(R.dimen.pdf_view_short_height);
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdf_edit, parent, false);
        return new PdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PdfViewHolder holder, int position) {
        //布局填充
        clearView(holder);//清空布局
        // Rows are recycled, so clearView first hides every optional view. The holder's current
        // position then picks both the bean and the page number.
        int position1 = holder.getAdapterPosition();//获取当前位置
        holder.iv_display_pdf_water_mark_long.setBackground(waterBg);
        holder.iv_display_pdf_water_mark_short.setBackground(waterBg);
        //编辑后图片，未编辑时使用原图
        Bitmap itemBitmap = UtilBitmap.getBitmapFromByte(imageBeanList.get(position1).getEdited() == null ? ((imageBeanList.get(position1).getOri())) : imageBeanList.get(position1).getEdited());
        //不划分页式
        if (pageWay == 0) {
            // An image wider than it is tall goes to the horizontal layout, e.g. 1600 by 1200.
            // Square or taller images use the vertical one, e.g. 1200 by 1200.
            if (itemBitmap.getWidth() > itemBitmap.getHeight()) {
                //横向图片填充
                holder.pdf_bg_Horizontal.setVisibility(View.VISIBLE);
                holder.iv_display_pdf_water_mark_short.setVisibility(View.VISIBLE);
                holder.realImage_short.setVisibility(View.VISIBLE);
                holder.realImage_short.setImageBitmap(itemBitmap);
            } else {
                //纵向布局填充
                holder.pdf_bg_Vertical.setVisibility(View.VISIBLE);
                holder.iv_display_pdf_water_mark_long.setVisibility(View.VISIBLE);
                holder.realImage_long.setVisibility(View.VISIBLE);

                holder.realImage_long.setImageBitmap(itemBitmap);
            }
        } else if (pageWay == 1) {//横向
            holder.pdf_bg_Horizontal.setVisibility(View.VISIBLE);
            holder.iv_display_pdf_water_mark_short.setVisibility(View.VISIBLE);
            holder.realImage_short.setVisibility(View.VISIBLE);
            holder.realImage_short.setImageBitmap(itemBitmap);

        } else {//纵向
            holder.pdf_bg_Vertical.setVisibility(View.VISIBLE);
            holder.iv_display_pdf_water_mark_long.setVisibility(View.VISIBLE);
            holder.realImage_long.setVisibility(View.VISIBLE);
            holder.realImage_long.setImageBitmap(itemBitmap);
        }
        // Page numbers are 1-based, so the first row shows "1".
        if (pagePSit == 1) {
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText(String.format("%d", position1 + 1));
        } else if (pagePSit == 2) {
            holder.tv_center.setVisibility(View.VISIBLE);
            holder.tv_center.setText(String.format("%d", position1 + 1));
        } else if (pagePSit == 3) {
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText(String.format("%d", position1 + 1));
        }
    }

    /**
     * 清空布局
     *
     * @param holder
     */
    private void clearView(final PdfViewHolder holder) {
        // When isPadding is set, both image views get the margin as padding on all four sides;
        // otherwise their padding is left as it is.
        if (isPadding) {
            holder.realImage_short.setPadding(itemMargins, itemMargins, itemMargins, itemMargins);
            holder.realImage_long.setPadding(itemMargins, itemMargins, itemMargins, itemMargins);
        }
        holder.realImage_short.setVisibility(View.GONE);
        holder.realImage_long.setVisibility(View.GONE);
        holder.pdf_bg_Vertical.setVisibility(View.GONE);
        holder.pdf_bg_Horizontal.setVisibility(View.GONE);
        holder.tv_left.setVisibility(View.GONE);
        holder.tv_center.setVisibility(View.GONE);
        holder.tv_right.setVisibility(View.GONE);
        holder.iv_display_pdf_water_mark_short.setVisibility(View.GONE);
        holder.iv_display_pdf_water_mark_long.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return imageBeanList.size();
    }

    /**
     * Rebuilds both lists from the current beans in the same order, so index i in each list
     * belongs to the same page. Edit entries are null where getEdited returned null.
     */
    public void getByteList() {
        oriList = new ArrayList<>();
        editList = new ArrayList<>();
        for (ImageBean imageBean : imageBeanList) {
            oriList.add(imageBean.getOri());
            editList.add(imageBean.getEdited());
        }
    }

    /**
     * Null until getByteList has run. Later changes to the beans are not seen until getByteList
     * runs again.
     */
    public List<byte[]> getOriList() {
        return oriList;
    }

    public List<byte[]> getEditList() {
        return editList;
    }

    public static class PdfViewHolder extends RecyclerView.ViewHolder {
        ImageView realImage_short;
        ImageView realImage_long;
        ImageView iv_display_pdf_water_mark_long;
        ImageView iv_display_pdf_water_mark_short;
        TextView tv_left;
        TextView tv_center;
        TextView tv_right;
        View pdf_bg_Vertical;
        View pdf_bg_Horizontal;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            realImage_short = itemView.findViewById(R.id.iv_display_pdf_image_short);
            realImage_long = itemView.findViewById(R.id.iv_display_pdf_image_long);
            iv_display_pdf_water_mark_long = itemView.findViewById(R.id.iv_display_pdf_water_mark_long);
            tv_left = itemView.findViewById(R.id.pdf_page_left);
            tv_center = itemView.findViewById(R.id.pdf_page_center);
            tv_right = itemView.findViewById(R.id.pdf_page_right);
            pdf_bg_Vertical = itemView.findViewById(R.id.pdf_bg_Vertical);
            pdf_bg_Horizontal = itemView.findViewById(R.id.pdf_bg_Horizontal);
            iv_display_pdf_water_mark_short = itemView.findViewById(R.id.iv_display_pdf_water_mark_short);
        }

    }
}
