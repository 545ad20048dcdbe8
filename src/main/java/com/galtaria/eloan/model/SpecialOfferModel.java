/*
 * Serializable description of one special-price product offer: title, link, date, online date,
 * product config id, product code, activity id and activity image. All of these are Strings with
 * plain getters and setters.
 */
package com.galtaria.eloan.model;

import java.io.Serializable;

/**
 * 特价产品对象
 */
public class SpecialOfferModel implements Serializable {
    /**
     * Every field starts null and is never validated, so any string, an empty one included, is
     * accepted.
     */
    private String title; //标题
    private String url;  //链接
    private String date; //日期
    /**
     * Kept separate from date; nothing in this class relates the two.
     */
    private String onlineDate; //上线时间
    private String prodconfId;
    private String productcode;
    private String activityId;
    /**
     * Held as text; this class neither loads nor checks it.
     */
    private String activityImg;


    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getProdconfId() {
        return prodconfId;
    }

    public void setProdconfId(String prodconfId) {
        this.prodconfId = prodconfId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    @Override
    public String toString() {
        // Prints six of the eight fields; onlineDate and activityImg are left out, so this output
        // alone does not show them.
        return "SpecialOfferModel{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", date='" + date + '\'' +
                "prodconfId='" + prodconfId + '\'' +
                ", productcode='" + productcode + '\'' +
                ", activityId='" + activityId + '\'' +
                '}';
    }
}
