/*
 * Holds one post's date, title and link in public fields with matching getters. getDate overrides
 * Item's, so a post can be handled like the other Item kinds.
 */
package luna.android.models;

import java.util.Date;

/**
 * A Reddit image post in the feed.
 */
public class RedditItem extends Item {

    public Date date;
    public String title;
    public String url;

    public RedditItem(Date date, String title, String url) {
        this.date = date;
        this.title = title;
        this.url = url;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
