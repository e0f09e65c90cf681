/*
 * Plain holder for one grid cell, pairing a display name with an int image value. Both fields are
 * public and set together in the constructor.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 社区页宫格项：名称和图标
 */
public class SubjectGridEntity {
    public String name;
    /**
     * Kept as a bare int. Nothing here checks or resolves it.
     */
    public int image;

    public SubjectGridEntity(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
