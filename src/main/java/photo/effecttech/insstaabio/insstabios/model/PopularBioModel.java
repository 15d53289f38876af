/*
 * Plain Serializable holder for one trending bio with four string fields. Gson fills it by field
 * name, so bio_text, id, girl and boy must match the keys in the trending JSON asset.
 */
package photo.effecttech.insstaabio.insstabios.model;

import java.io.Serializable;

public class PopularBioModel implements Serializable {

    private String bio_text;

    private String id;

    private String girl;

    private String boy;

    public String getBio_text ()
    {
        return bio_text;
    }

    public void setBio_text (String bio_text)
    {
        this.bio_text = bio_text;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getGirl ()
    {
        return girl;
    }

    public void setGirl (String girl)
    {
        this.girl = girl;
    }

    public String getBoy ()
    {
        return boy;
    }

    public void setBoy (String boy)
    {
        this.boy = boy;
    }

    @Override
    public String toString()
    {
        // Includes all four fields and prints null for any that are unset.
        return "ClassPojo [bio_text = "+bio_text+", id = "+id+", girl = "+girl+", boy = "+boy+"]";
    }
}
