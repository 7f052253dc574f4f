package model;

/**
 * One event: its sport (category), title and subtitle, the two teams with their flags, the date
 * and time as the server gives them, and its links JSON.
 */
public final class Event {
    public String category;
    public String title;
    public String subtitle;
    public String teamAName;
    public String teamBName;
    public String teamAFlag;
    public String teamBFlag;
    public String date;
    public String time;
    public String links;
}
