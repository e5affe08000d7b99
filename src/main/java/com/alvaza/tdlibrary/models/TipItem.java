/*
 * Carries one tip's title, text, image and optional video link as public fields, and is
 * Serializable like TipItemExtra, which holds lists of it. Each constructor sets a different
 * subset of fields. Only the first takes a section, and the others use __NONE__. One sets the
 * integer image field while the others set the string one, and only the last sets youtubeLink. Any
 * field a constructor skips stays null or 0.
 */
package com.alvaza.tdlibrary.models;

import com.alvaza.tdlibrary.uiv2.ActivityTips;

import java.io.Serializable;

public class TipItem implements Serializable {
    public String title;
    public String content;
    public String imageResource;
    public int imageResourceForExtra;

    public ActivityTips.SelectedSection selectedSection;

    public String youtubeLink;

    public TipItem(ActivityTips.SelectedSection section, String title, String content, String imageResource){
        selectedSection = section;
        this.title = title;
        this.content = content;
        this.imageResource = imageResource;
    }

    public TipItem(String title, String content, int imageResourceForExtra)
    {
        selectedSection = ActivityTips.SelectedSection.__NONE__;

        this.title = title;
        this.content = content;
        this.imageResourceForExtra = imageResourceForExtra;
    }

    public TipItem(String title, String content, String imageResource){
        selectedSection = ActivityTips.SelectedSection.__NONE__;

        this.title = title;
        this.content = content;
        this.imageResource = imageResource;
    }


    public TipItem(String title, String content, String imageResource, String youtubeLink)
    {
        selectedSection = ActivityTips.SelectedSection.__NONE__;

        this.title = title;
        this.content = content;
        this.imageResource = imageResource;
        this.youtubeLink = youtubeLink;
    }
}
