/*
 * Pairs a folder name with a list of display images; the list can be handed in whole or built up
 * one image at a time through addImage.
 */
package com.jx.jzscanner.Bean.display;

import com.jx.jzscanner.Utils.UtilsString;

import java.util.ArrayList;

public class DisplayFolder {
    private String name;
    private ArrayList<DisplayImage> displayImages;

    /**
     * The image list stays null here until setImages or addImage supplies one.
     */
    public DisplayFolder(String name) {
        this.name = name;
    }

    public DisplayFolder(String name, ArrayList<DisplayImage> displayImages) {
        this.name = name;
        this.displayImages = displayImages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Can return null if no list was given and no image was added.
     */
    public ArrayList<DisplayImage> getImages() {
        return displayImages;
    }

    public void setImages(ArrayList<DisplayImage> displayImages) {
        this.displayImages = displayImages;
    }

    /**
     * Skips a null image or one whose path UtilsString.isNotEmptyString rejects. It creates the
     * list on first use and allows duplicates.
     */
    public void addImage(DisplayImage displayImage) {
        if (displayImage != null && UtilsString.isNotEmptyString(displayImage.getPath())){
            if (displayImages == null){
                displayImages = new ArrayList<>();
            }
            displayImages.add(displayImage);
        }
    }
}
