package com.tencent.map.geolocation;

/**
 * Stand-in for the maker's location SDK point of interest: a named place and its address.
 */
public class TencentPoi {

    private final String name;
    private final String address;

    public TencentPoi(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
