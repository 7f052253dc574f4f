package model;

import java.io.Serializable;

/**
 * One playable link: its name, url (headers after a "|"), DRM licence url and scheme, subtitle,
 * logo and stream type.
 */
public final class LinkItem implements Serializable {
    public String name;
    public String url;
    public String licenseUrl;
    public String drmScheme;
    public String subtitle;
    public String logo;
    public int type;
}
