/*
 * Plain public-field holder for one news entry's id, title, link_event and content.
 */
package evrirel;

public class NewsItem {
    public int id;
    public String title;
    public String link_event;
    public String content;
}
