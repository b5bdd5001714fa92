/*
 * Serializable holder for one astronaut: a name, an age kept as text, a Joda LocalDate launch
 * date, an image address and a Twitter handle. The constructor sets every field, and each field
 * can then be read or replaced through plain getters and setters or directly, since all are
 * public.
 */
package luna.android.models;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * Java serialization writes every field, so any field added here must itself be serializable or
 * writing an instance fails.
 */
public class Astronaut implements Serializable {

    public String name;
    public String age;
    public LocalDate launched;
    public String imgUrl;
    public String twitterHandle;

    public Astronaut(String name, String age, LocalDate launched, String imgUrl, String twitterHandle) {
        this.name = name;
        this.age = age;
        this.launched = launched;
        this.imgUrl = imgUrl;
        this.twitterHandle = twitterHandle;
    }

    public String getAge() {
        return age;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public LocalDate getLaunched() {
        return launched;
    }

    public String getName() {
        return name;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLaunched(LocalDate launched) {
        this.launched = launched;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }
}
