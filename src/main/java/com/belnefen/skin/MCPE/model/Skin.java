package com.belnefen.skin.MCPE.model;

/**
 * One skin of the feed: its name and the address of its image.
 */
public class Skin {
    public String skin_url;
    private final String nama_skin;

    public Skin(String nama_skin, String skin_url) {
        this.nama_skin = nama_skin;
        this.skin_url = skin_url;
    }

    public String getSkin_url() {
        return skin_url;
    }

    public String getNama_skin() {
        return nama_skin;
    }
}
