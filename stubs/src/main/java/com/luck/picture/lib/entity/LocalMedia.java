// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector, not served by the registry).
// One picked file: its path, the path of its compressed and cropped forms (the same file here,
// as this stand-in neither compresses nor crops), and its MIME type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;

    public LocalMedia(String path, String compressPath, String cutPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.cutPath = cutPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
