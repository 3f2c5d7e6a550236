package com.caltedor.myapplication.ui.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search-history row of a user (greenDAO table HISTORY_SEARCH_BEAN). type "1" is a building
 * found by name (map holds its points); other types open the building by buildingId.
 */
@Entity
public class HistorySearchBean {
    @Id(autoincrement = true)
    private Long id;
    private String map;
    private int userId;
    private String name;
    private String type;
    private int buildingId;
    @Generated(hash = 1525441212)
    public HistorySearchBean(Long id, String map, int userId, String name,
            String type, int buildingId) {
        this.id = id;
        this.map = map;
        this.userId = userId;
        this.name = name;
        this.type = type;
        this.buildingId = buildingId;
    }
    @Generated(hash = 1185296853)
    public HistorySearchBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMap() {
        return this.map;
    }
    public void setMap(String map) {
        this.map = map;
    }
    public int getUserId() {
        return this.userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public int getBuildingId() {
        return this.buildingId;
    }
    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }
}
