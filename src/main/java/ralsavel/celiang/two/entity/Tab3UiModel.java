package ralsavel.celiang.two.entity;

/**
 * One button of BntAdapter: icon resource and title.
 */
public class Tab3UiModel {
    public int icon;
    public String title;
}
