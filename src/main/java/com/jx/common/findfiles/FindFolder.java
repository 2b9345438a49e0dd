/*
 * Gathers every directory beneath a path, at any depth, into the inherited List, keeping only
 * those objCallTarget accepts when it is set.
 */
package com.jx.common.findfiles;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * find folders from target path
 */
public class FindFolder extends FileBase
{
    @Override
    public List<File> FindTarget(String path) {
        if(!TextUtils.isEmpty(path)) {
            // Cleared because the recursive walk appends to this same List, which is also what the
            // caller gets back.
            List.clear();
            return TraverseFile(new File(path));
        }
        return null;
    }

    @Override
    public void scanTarget(File dir) {

    }

    private List<File> TraverseFile(File dir){
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.isDirectory())
                {
                    if (null != objCallTarget) {
                        if (objCallTarget.isTarget(file)) {
                            List.add(file);
                        }
                    }
                    else
                    {
                        List.add(file);
                    }
                    // Recursion happens even for a rejected directory, so matches nested inside it
                    // are still found; each parent is added before its subdirectories.
                    TraverseFile(file);
                    return false;
                }
                else
                {
                    return false;
                }
            }
        });

        return List;
    }
}
