/*
 * Serializable type that declares no fields, so its instances carry no data.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 路边停车车流
 */
public class RoadSideParkFlow implements Serializable {
    private static final long serialVersionUID = 1L;
}
