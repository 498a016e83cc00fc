/*
 * Holds one row's data in public fields that TopicAdapter reads at bind time: image is a drawable
 * resource id, and color is a string Color.parseColor accepts.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

/**
 * One row of the topic list: its title, its icon and its colour as a hex string.
 */
public class TopicItem {
    public String title;
    public int image;
    public String color;

    public TopicItem(String title, int image, String color) {
        this.title = title;
        this.image = image;
        this.color = color;
    }
}
