/* Stand-in for the maker's framework (not served). */
package com.zsxf.framework.bean;

public class VideoInfoBean {
    private String videoId;
    private String categoryId;
    private String title;
    private String link;
    private String sourceLink;
    private String coverImage;
    private String upVote;
    private String duration;

    public String getVideoId() { return videoId; }
    public String getCategoryId() { return categoryId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getSourceLink() { return sourceLink; }
    public void setSourceLink(String sourceLink) { this.sourceLink = sourceLink; }
    public String getCoverImage() { return coverImage; }
    public String getUpVote() { return upVote; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
}
