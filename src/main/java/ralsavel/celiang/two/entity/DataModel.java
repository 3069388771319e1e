package ralsavel.celiang.two.entity;

/**
 * One article: its title, image URL and content (plain text or HTML).
 */
public class DataModel {
    public String title;
    public String img;
    public String content;
}
