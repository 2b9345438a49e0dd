/*
 * Holds an id and three integer settings for folder sorting, folder management and image sorting,
 * defaulting to 1, 0 and 0, with setters that store any value unchecked.
 */
package com.jx.jzscanner.Bean;

public class FolderSortBean {
    private long id;
    //排序
    private int folderSort = 1;
    //文件夹管理
    private int folderManager = 0;
    //图片排序
    private int imagesSort = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getFolderSort() {
        return folderSort;
    }

    public void setFolderSort(int folderSort) {
        this.folderSort = folderSort;
    }

    public int getFolderManager() {
        return folderManager;
    }

    public void setFolderManager(int folderManager) {
        this.folderManager = folderManager;
    }

    public int getImagesSort() {
        return imagesSort;
    }

    public void setImagesSort(int imagesSort) {
        this.imagesSort = imagesSort;
    }
}
