/*
 * Describes one highway trip: entry and exit station names and times as strings, an int openRoad
 * kept raw, the trip's total fee as a long, and the list of per-road segments as RoadDetailed. The
 * fields are public and the getters hand back the stored references, including the road list
 * itself, so a caller that changes the list changes this object. toString nests each segment's own
 * toString through the list.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;
import java.util.List;

public class HighwayTollInfo implements Serializable {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -1117410395308855565L;
    public String enStationName;
    public String enTime;
    public String exStationName;
    public String exTime;
    public int openRoad;
    /**
     * Nothing here checks that it matches the segment fees, which RoadDetailed keeps as strings.
     */
    public long totalFee;
    public List<RoadDetailed> road;

    public String getEnStationName() {
        return enStationName;
    }

    public String getEnTime() {
        return enTime;
    }

    public String getExStationName() {
        return exStationName;
    }

    public String getExTime() {
        return exTime;
    }

    public int getOpenRoad() {
        return openRoad;
    }

    public List<RoadDetailed> getRoad() {
        return road;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public void setEnStationName(String enStationName) {
        this.enStationName = enStationName;
    }

    public void setEnTime(String enTime) {
        this.enTime = enTime;
    }

    public void setExStationName(String exStationName) {
        this.exStationName = exStationName;
    }

    public void setExTime(String exTime) {
        this.exTime = exTime;
    }

    public void setOpenRoad(int openRoad) {
        this.openRoad = openRoad;
    }

    public void setRoad(List<RoadDetailed> road) {
        this.road = road;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        return "HighwayTollInfo{" +
                "enStationName='" + enStationName + '\'' +
                ", enTime='" + enTime + '\'' +
                ", exStationName='" + exStationName + '\'' +
                ", exTime='" + exTime + '\'' +
                ", openRoad=" + openRoad +
                ", totalFee=" + totalFee +
                ", road=" + road +
                '}';
    }
}
