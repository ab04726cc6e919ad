/*
 * Read-only holder for a province that carries only its name.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 省份
 */
public class ProvinceResponse {
    private String name;

    public String getName() {
        return name;
    }
}
