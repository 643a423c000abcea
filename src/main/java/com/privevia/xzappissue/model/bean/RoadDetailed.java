/*
 * Describes one road segment of a highway trip, with fee, road name and time all held as strings,
 * and is listed inside HighwayTollInfo's road field.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;

public class RoadDetailed implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 883431868055488801L;
    /**
     * Unlike the long fees elsewhere, this is kept as text; summing it needs parsing first.
     */
    public String fee;
    public String roadName;
    public String transTime;

    public String getFee() {
        return fee;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    @Override
    public String toString() {
        return "RoadDetailed{" +
                "fee='" + fee + '\'' +
                ", roadName='" + roadName + '\'' +
                ", transTime='" + transTime + '\'' +
                '}';
    }
}
