/*
 * Gson fills each field from the JSON key of the same name, so field names must stay as the server
 * spells them. Any key a reply omits stays null, so any getter may return null.
 */
package com.app.naya11.bean;

/**
 * A row of the my-teams list or of the player stats list, filled by Gson from the server's snake_case keys.
 */
public class BeanMyTeamList {
    private String id;
    private String team_number;
    private String captain;
    private String vicecaptain;
    private String batsman;
    private String wkeeper;
    private String allrounder;
    private String boller;
    private String provider_name;
    private String captain_image;
    private String vicecaptain_image;
    private String designationid;
    private String name;
    private String team_name;
    private String image;
    /**
     * points, rank, selection_percentage, captain_selected and vicecaptain_selected hold numbers
     * as text, such as "47.5". The stats filters order them as numbers, so "3" must sort below
     * "22", which plain text order would not do.
     */
    private String points;
    private String rank;
    private String selection_percentage;
    private String captain_selected;
    private String vicecaptain_selected;

    /**
     * Getters only, each returning the stored text unchanged.
     */
    public String getId() { return id; }
    public String getTeam_number() { return team_number; }
    public String getCaptain() { return captain; }
    public String getVicecaptain() { return vicecaptain; }
    public String getBatsman() { return batsman; }
    public String getWkeeper() { return wkeeper; }
    public String getAllrounder() { return allrounder; }
    public String getBoller() { return boller; }
    public String getProvider_name() { return provider_name; }
    public String getCaptain_image() { return captain_image; }
    public String getVicecaptain_image() { return vicecaptain_image; }
    public String getDesignationid() { return designationid; }
    public String getName() { return name; }
    public String getTeam_name() { return team_name; }
    public String getImage() { return image; }
    public String getPoints() { return points; }
    public String getRank() { return rank; }
    public String getSelection_percentage() { return selection_percentage; }
    public String getCaptain_selected() { return captain_selected; }
    public String getVicecaptain_selected() { return vicecaptain_selected; }
}
