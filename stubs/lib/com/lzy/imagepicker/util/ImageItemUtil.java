// Stand-in for the lzy ImagePicker fork's ImageItemUtil (not served): converts between the app's
// lists of image paths/URLs and the picker's ImageItem lists.
package com.lzy.imagepicker.util;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageItemUtil {

    public static ArrayList<ImageItem> String2ImageItem(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (paths == null) return items;
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            if (path != null) {
                int slash = path.lastIndexOf('/');
                item.name = slash >= 0 ? path.substring(slash + 1) : path;
                File file = new File(path);
                if (file.isFile()) {
                    item.size = file.length();
                    item.addTime = file.lastModified();
                }
            }
            items.add(item);
        }
        return items;
    }

    public static ArrayList<String> ImageItem2String(List<ImageItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        if (items == null) return paths;
        for (ImageItem item : items) {
            if (item != null) paths.add(item.path);
        }
        return paths;
    }
}
