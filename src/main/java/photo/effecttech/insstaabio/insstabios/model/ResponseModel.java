/*
 * Wraps a list of bio items in the field items and defines Items, which is both an element of that
 * list and a Room table row. Both classes are Serializable, so an item can travel in an Intent
 * extra, as the fragment does when it opens the edit and preview screens.
 */
package photo.effecttech.insstaabio.insstabios.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseModel implements Serializable {

    private ArrayList<Items> items;

    /**
     * Returns the field itself, so a caller that changes the list changes this response too.
     */
    public ArrayList<Items> getArrayList ()
    {
        return items;
    }

    public void setArrayList (ArrayList<Items> items)
    {
        this.items = items;
    }

    /**
     * With no table name given, Room names the table after the class, Items. It reaches each
     * private field through its getter and setter, which is why every field here has both.
     */
    @Entity
    public static class Items implements Serializable {
        @PrimaryKey
        private int id;
        private String postby;
        private String lang;
        private String category;
        private String boy;
        private String girl;

        private String tag;


        private String biotext;

        private String date;

        /**
         * The favourite flag is kept as a String, not a boolean.
         */
        private String isFav;

        public String getIsFav ()
        {
            return isFav;
        }

        public void setIsFav (String isFav)
        {
            this.isFav = isFav;
        }
        public String getDate ()
        {
            return date;
        }

        public void setDate (String date)
        {
            this.date = date;
        }

        public String getBiotext ()
        {
            return biotext;
        }

        public void setBiotext (String biotext)
        {
            this.biotext = biotext;
        }

        public String getPostby ()
        {
            return postby;
        }

        public void setPostby (String postby)
        {
            this.postby = postby;
        }

        public int getId ()
        {
            return id;
        }

        public void setId (int id)
        {
            this.id = id;
        }

        public String getTag ()
        {
            return tag;
        }

        public void setTag (String tag)
        {
            this.tag = tag;
        }

        public String getGirl ()
        {
            return girl;
        }

        public void setGirl (String girl)
        {
            this.girl = girl;
        }

        public String getLang ()
        {
            return lang;
        }

        public void setLang (String lang)
        {
            this.lang = lang;
        }

        public String getCategory ()
        {
            return category;
        }

        public void setCategory (String category)
        {
            this.category = category;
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
            // Lists every field except isFav.
            return "ClassPojo [date = "+date+", biotext = "+biotext+", postby = "+postby+", id = "+id+", tag = "+tag+", girl = "+girl+", lang = "+lang+", category = "+category+", boy = "+boy+"]";
        }
    }
}
