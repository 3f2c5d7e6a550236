/*
 * Mutable holder of fourteen string parameters. Each field has a getter and a setter except
 * typeName, which has only a setter. Every field starts as the empty string, so a getter returns
 * "" rather than null until a setter stores something else.
 */
package com.caltedor.myapplication.ui.home.bean;

public class MakeParamsBean {
    /**
     * The "" initializers are the only defaults, and passing null to a setter replaces them, so
     * once any setter has run a caller cannot assume the values are non-null.
     */
    private String type = "";
    private String typeName = "";
    private String name = "";
    /**
     * area, rent, pay and distance are kept as text, so any arithmetic on them needs parsing
     * first. An unset one arrives as "", which numeric parsing such as Integer.parseInt rejects
     * with an exception.
     */
    private String area = "";
    private String rent = "";
    private String pay = "";
    private String projectType = "";
    private String district_id = "";
    private String landmark_id = "";
    private String line_id = "";
    private String station_name = "";
    private String distance = "";
    /**
     * x and y are likewise strings, and nothing here checks that they hold numbers or that both
     * are set together.
     */
    private String x = "";
    private String y = "";

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRent() {
        return rent;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPay() {
        return pay;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setLandmark_id(String landmark_id) {
        this.landmark_id = landmark_id;
    }

    public String getLandmark_id() {
        return landmark_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getX() {
        return x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getY() {
        return y;
    }
}
