/*
 * A mutable set of nine int switches with plain getters and setters, and a toString that prints
 * every one of them. All default to 1 except statusXZ, which starts at 0. Setters accept any int
 * with no range check, so the code that reads a flag decides what each value means.
 */
package com.caltedor.myapplication.ui.home;

public class OpenStatus {

    /**
     * These defaults apply to any instance built with the no-argument constructor, so a flag the
     * caller never sets keeps 1, or 0 for statusXZ.
     */
    private int statusTL = 1;
    private int statusXZ = 0;
    private int statusJJ = 1;//经纪人是否开放
    private int statusVR = 1;//VR是否开放
    private int statusContract = 1;//合同是否开放
    private int statusLOGO = 1;//列表没有租售&租 右下角的logo
    private int statusLLL = 1;//那啥啥啥测试
    private int statusShowShare = 1;//楼宇详情分享按钮
    private int statusSpecialOpen = 1;//theOne


    /**
     * Names each field with its current value; for example, a fresh instance prints statusTL=1,
     * statusXZ=0.
     */
    @Override
    public String toString() {
        return "OpenStatus{" +
                "statusTL=" + statusTL +
                ", statusXZ=" + statusXZ +
                ", statusJJ=" + statusJJ +
                ", statusVR=" + statusVR +
                ", statusContract=" + statusContract +
                ", statusLOGO=" + statusLOGO +
                ", statusLLL=" + statusLLL +

                ", statusShowShare=" + statusShowShare +
                ", statusSpecialOpen=" + statusSpecialOpen +

                '}';
    }

    public int getStatusTL() {
        return statusTL;
    }

    public void setStatusTL(int statusTL) {
        this.statusTL = statusTL;
    }

    public int getStatusXZ() {
        return statusXZ;
    }

    public void setStatusXZ(int statusXZ) {
        this.statusXZ = statusXZ;
    }

    public int getStatusJJ() {
        return statusJJ;
    }

    public void setStatusJJ(int statusJJ) {
        this.statusJJ = statusJJ;
    }

    public int getStatusVR() {
        return statusVR;
    }

    public void setStatusVR(int statusVR) {
        this.statusVR = statusVR;
    }

    public int getStatusContract() {
        return statusContract;
    }

    public void setStatusContract(int statusContract) {
        this.statusContract = statusContract;
    }

    public int getStatusLOGO() {
        return statusLOGO;
    }

    public void setStatusLOGO(int statusLOGO) {
        this.statusLOGO = statusLOGO;
    }

    public int getStatusLLL() {
        return statusLLL;
    }

    public void setStatusLLL(int statusLLL) {
        this.statusLLL = statusLLL;
    }

    public int getStatusShowShare() {
        return statusShowShare;
    }

    public void setStatusShowShare(int statusShowShare) {
        this.statusShowShare = statusShowShare;
    }

    public int getStatusSpecialOpen() {
        return statusSpecialOpen;
    }

    public void setStatusSpecialOpen(int statusSpecialOpen) {
        this.statusSpecialOpen = statusSpecialOpen;
    }
}
