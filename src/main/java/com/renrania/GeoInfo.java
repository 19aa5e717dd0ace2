/*
 * Mutable holder for one IP-based location lookup: Utils.getGeoInfo fills the IP, region, city and
 * country fields, and UpdateServices reads them back into its update request.
 */
package com.renrania;

public class GeoInfo {

    private String ip;
    private String state;
    private String city;
    private String country;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
