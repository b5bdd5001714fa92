/*
 * Holds one tweet as a feed entry: its date, text, author handle and twitter4j media entities,
 * plus optional small and large image addresses. It fulfils Item by returning the stored date, so
 * it can be handled with other Item subtypes through getDate.
 */
package luna.android.models;

import java.util.Date;

import twitter4j.MediaEntity;

public class TwitterItem extends Item {

    public Date date;
    public String tweet;
    public String twitterHandle;

    /**
     * The array is stored as given, not copied, so later changes the caller makes to it show up
     * here too.
     */
    public MediaEntity[] media;

    public String imgUrl;
    public String largeImgUrl;

    /**
     * This constructor leaves imgUrl and largeImgUrl null, so readers of those getters must handle
     * null.
     */
    public TwitterItem(Date date, String tweet, String twitterHandle, MediaEntity[] media) {
        this.date = date;
        this.tweet = tweet;
        this.twitterHandle = twitterHandle;
        this.media = media;
    }

    /**
     * Use this form when image addresses are already known; every value is stored as passed, with
     * no checks.
     */
    public TwitterItem(Date date, String tweet, String twitterHandle, MediaEntity[] media,
                       String imgUrl, String largeImgUrl) {
        this.date = date;
        this.tweet = tweet;
        this.twitterHandle = twitterHandle;
        this.media = media;
        this.imgUrl = imgUrl;
        this.largeImgUrl = largeImgUrl;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLargeImgUrl() {
        return largeImgUrl;
    }

    public MediaEntity[] getMedia() {
        return media;
    }

    public String getTweet() {
        return tweet;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLargeImgUrl(String largeImgUrl) {
        this.largeImgUrl = largeImgUrl;
    }

    public void setMedia(MediaEntity[] media) {
        this.media = media;
    }

    public void setTweet(String tweet) {
        this.tweet = tweet;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }


}
