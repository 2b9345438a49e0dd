/*
 * Describes one image within a named folder. It keeps the original, edited and copy image bytes,
 * the four corner points of a quadrilateral, the corrected width and height in pixels, a filter
 * style, a progress value and selection, edited and rotated flags. Every accessor reads or writes
 * one field directly. clone makes a field-by-field copy that shares the byte arrays.
 */
package com.jx.jzscanner.Bean;

public class ImageBean implements Cloneable{
    /**
     * Starts at 0 and only changes through setId.
     */
    private long id;
    //图片所属文件夹
    private String fileName;
    //文件名称
    private String name;
    //原图片数据
    private byte[] ori;
    //编辑后的图片数据
    private byte[] edited;
    //图片状态(原图编辑图)
    private int sit = 0;
    //图片左上角x轴
    private int left_top_x = 0;
    //图片左上角y轴
    private int left_top_y = 0;
    //图片右上角x轴
    private int right_top_x = 0;
    //图片右上角y轴
    private int right_top_y = 0;
    //图片右下角x轴
    private int right_bottom_x = 0;
    //图片右下角y轴
    private int right_bottom_y = 0;
    //图片左下角x轴
    private int left_bottom_x = 0;
    //图片左下角y轴
    private int left_bottom_y = 0;
    //矫正后图片的宽像素
    private int widthPixel = 0;
    //矫正后图片的高像素
    private int heightPixel = 0;
    //滤镜样式
    private int filterStyle = 1;
    //当前图片处理进度
    private int currentP;
    //选中状态 true是选中 false是未选中
    private boolean isSelect = false;
    //是否已编辑 true是已编辑 false是未编辑
    private boolean isEditor = false;
    //是否已旋转 true是已旋转 false是未旋转
    private boolean isRotate = false;
    //copy图片
    private byte[] copyImg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the array itself, so writing into it alters this bean's data.
     */
    public byte[] getOri() {
        return ori;
    }

    /**
     * Stores the given array reference without copying; later changes by the caller show up here.
     */
    public void setOri(byte[] ori) {
        this.ori = ori;
    }

    public byte[] getEdited() {
        return edited;
    }

    public void setEdited(byte[] edited) {
        this.edited = edited;
    }

    /**
     * Starts at 0; the setter accepts any int.
     */
    public int getSit() {
        return sit;
    }

    public void setSit(int sit) {
        this.sit = sit;
    }

    /**
     * The eight corner coordinates run top-left, top-right, bottom-right, bottom-left, as x and y
     * pairs, and all start at 0 until set.
     */
    public int getLeft_top_x() {
        return left_top_x;
    }

    public void setLeft_top_x(int left_top_x) {
        this.left_top_x = left_top_x;
    }

    public int getLeft_top_y() {
        return left_top_y;
    }

    public void setLeft_top_y(int left_top_y) {
        this.left_top_y = left_top_y;
    }

    public int getRight_top_x() {
        return right_top_x;
    }

    public void setRight_top_x(int right_top_x) {
        this.right_top_x = right_top_x;
    }

    public int getRight_top_y() {
        return right_top_y;
    }

    public void setRight_top_y(int right_top_y) {
        this.right_top_y = right_top_y;
    }

    public int getRight_bottom_x() {
        return right_bottom_x;
    }

    public void setRight_bottom_x(int right_bottom_x) {
        this.right_bottom_x = right_bottom_x;
    }

    public int getRight_bottom_y() {
        return right_bottom_y;
    }

    public void setRight_bottom_y(int right_bottom_y) {
        this.right_bottom_y = right_bottom_y;
    }

    public int getLeft_bottom_x() {
        return left_bottom_x;
    }

    public void setLeft_bottom_x(int left_bottom_x) {
        this.left_bottom_x = left_bottom_x;
    }

    public int getLeft_bottom_y() {
        return left_bottom_y;
    }

    public void setLeft_bottom_y(int left_bottom_y) {
        this.left_bottom_y = left_bottom_y;
    }

    /**
     * Defaults to 1, the same starting filter as ScanSetBean.
     */
    public int getFilterStyle() {
        return filterStyle;
    }

    public void setFilterStyle(int filterStyle) {
        this.filterStyle = filterStyle;
    }

    public int getWidthPixel() {
        return widthPixel;
    }

    public void setWidthPixel(int widthPixel) {
        this.widthPixel = widthPixel;
    }

    public int getHeightPixel() {
        return heightPixel;
    }

    public void setHeightPixel(int heightPixel) {
        this.heightPixel = heightPixel;
    }

    /**
     * Has no initializer, so it starts at 0.
     */
    public int getCurrentP() {
        return currentP;
    }

    public void setCurrentP(int currentP) {
        this.currentP = currentP;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public boolean isRotate() {
        return isRotate;
    }

    public void setRotate(boolean rotate) {
        isRotate = rotate;
    }

    /**
     * A third array kept apart from ori and edited, and it is also shared by reference.
     */
    public byte[] getCopyImg() {
        return copyImg;
    }

    public void setCopyImg(byte[] copyImg) {
        this.copyImg = copyImg;
    }

    @Override
    public Object clone() {
        ImageBean stu = null;
        try{
            stu = (ImageBean)super.clone();   //浅复制
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }
}
