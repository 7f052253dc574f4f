package model;

/**
 * One entry of an M3U playlist with its logo, request header options and licence (api).
 */
public final class M3uEntry {
    public String name;
    public String logo;
    public String url;
    public String userAgent;
    public String referer;
    public String cookie;
    public String origin;
    public String api;
}
