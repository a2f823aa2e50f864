/*
 * Collects form input for a submission with a getter and setter for every field. The images come
 * as a urlList list and a separate urls string, with descriptive text and contact details. Cost
 * and price are strings. There are three int region ids with an area string, an address, an int
 * sourceType, an age string and an agreement flag. No setter updates any field other than its own,
 * so a caller that fills related fields must keep them in step itself.
 */
package com.fennotor.bean.source;

import java.io.Serializable;
import java.util.List;

public class SourceSubmitBean implements Serializable {

    /**
     * The urlList and urls fields are stored separately. Calling setUrlList leaves urls as it was,
     * and calling setUrls leaves urlList as it was.
     */
    private List<String> urlList;
    private String urls;
    private String sourceName;
    private String info;
    private String name;
    private String call;
    private String tel;
    private String relation;
    private String callIntroducer;
    /**
     * Cost and price are strings, so numeric checks or comparisons need parsing. Text that cannot
     * be parsed is still accepted here.
     */
    private String cost;
    private String price;
    /**
     * The three region ids default to 0 until set, so a 0 cannot be told apart from an id that was
     * never assigned. The area string is not derived from them.
     */
    private int areaId;
    private int cityId;
    private int countyId;
    private String area;
    private String address;
    private int sourceType;
    private String age;
    /**
     * The agreement flag defaults to false, so an instance built without calling
     * setAgreement(true) returns false from isAgreement.
     */
    private boolean agreement;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCallIntroducer() {
        return callIntroducer;
    }

    public void setCallIntroducer(String callIntroducer) {
        this.callIntroducer = callIntroducer;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }
}
